/*
 * Wraps one optional WifiStatus value under tag 1 as an immutable protobuf message that can also
 * be parceled on Android. Adapter.decode builds the instance from a Builder, encode writes status
 * and then the unknown fields, and encodedSize counts the same bytes. Redaction also runs status
 * through WifiStatus.ADAPTER, as well as clearing the unknown fields.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class StartStopWifiRsp extends AndroidMessage<StartStopWifiRsp, StartStopWifiRsp.Builder> {
	public static final ProtoAdapter<StartStopWifiRsp> ADAPTER = new Adapter();
	/**
	 * CREATOR takes ADAPTER and relies on it already being initialized, which the textual order of
	 * these static fields ensures.
	 */
	public static final Parcelable.Creator<StartStopWifiRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);
	
	public final WifiStatus status;
	
	public StartStopWifiRsp(WifiStatus status, okio.ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.status = status;
	}
	
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.status = status;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopWifiRsp)) return false;
		StartStopWifiRsp o = (StartStopWifiRsp) other;
		// Equality covers unknownFields() and status, and hashCode must combine the same values.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(status, o.status);
	}
	
	@Override
	public int hashCode() {
		// The hash is stored in hashCode once computed, and a zero result is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// A null status prints no fields, so only the class-name prefix and the brace remain.
		if (status != null) builder.append(", status=").append(status);
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopWifiRsp{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopWifiRsp> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopWifiRsp.class,
					"type.googleapis.com/camf.StartStopWifiRsp");
		}
		
		@Override
		public StartStopWifiRsp decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					// Tag 1 must match encode and encodedSize. A repeated tag overwrites, so the last value
					// wins.
					case 1:
						// Any exception thrown by WifiStatus.ADAPTER.decode propagates out of this
						// decode, because no handler wraps the call.
						builder.status = WifiStatus.ADAPTER.decode(reader);
						break;
					default:
						reader.readUnknownField(tag);
				}
			}
			// Unknown tags gathered by readUnknownField are attached here, so they take part in
			// equality and are written again by encode.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return new StartStopWifiRsp(builder.status, builder.buildUnknownFields());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer, StartStopWifiRsp value) throws IOException {
			WifiStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
			writer.writeBytes(value.unknownFields());
		}
		
		@Override
		public int encodedSize(StartStopWifiRsp value) {
			// A null status adds 0 bytes, leaving only the unknown-field length.
			return WifiStatus.ADAPTER.encodedSizeWithTag(1, value.status)
					+ value.unknownFields().size();
		}

		@Override
		public StartStopWifiRsp redact(StartStopWifiRsp value) {
			Builder builder = value.newBuilder();
			// A non-null status is replaced by the form WifiStatus.ADAPTER.redact returns, before
			// the unknown fields are cleared; a null status stays null.
			if (builder.status != null) builder.status = WifiStatus.ADAPTER.redact(builder.status);
			builder.clearUnknownFields();
			return builder.build();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopWifiRsp, Builder> {
		public WifiStatus status;

		@Override
		public StartStopWifiRsp build() {
			return new StartStopWifiRsp(status, buildUnknownFields());
		}
	}
}
