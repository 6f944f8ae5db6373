/*
 * Wraps one optional DvrState value under tag 1 as an immutable protobuf message that can also be
 * parceled on Android. Adapter.decode fills a Builder, keeping unknown enum numbers as unknown
 * fields, and then constructs the instance. encode writes state and then the unknown fields, and
 * encodedSize must count exactly those bytes.
 */
package camf;

import android.os.Parcelable;

import com.tellevel.proto.ab3.DvrState;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class StartStopRecordingRsp extends AndroidMessage<StartStopRecordingRsp, StartStopRecordingRsp.Builder> {
	public static final ProtoAdapter<StartStopRecordingRsp> ADAPTER = new Adapter();
	/**
	 * CREATOR depends on ADAPTER being initialized first, which the textual order of these static
	 * fields guarantees.
	 */
	public static final Parcelable.Creator<StartStopRecordingRsp> CREATOR = AndroidMessage.newCreator(
			ADAPTER);
	
	/**
	 * state holds a DvrState value or null. encode and encodedSize skip null, and toString leaves
	 * it out.
	 */
	public final DvrState state;
	
	static {
		// Reading the default value initializes the enum together with this class.
		DvrState defaultState = DvrState.DVR_STATE_NOT_SET;
	}
	
	public StartStopRecordingRsp(DvrState state, okio.ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.state = state;
	}
	
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.state = state;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopRecordingRsp)) return false;
		StartStopRecordingRsp o = (StartStopRecordingRsp) other;
		// Equality covers unknownFields() and state, and hashCode must combine the same values.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(state, o.state);
	}
	
	@Override
	public int hashCode() {
		// The hash is stored in hashCode after the first computation, and a zero result is recomputed
		// each call.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (state != null ? state.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (state != null) builder.append(", state=").append(state);
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopRecordingRsp{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopRecordingRsp> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopRecordingRsp.class,
					"type.googleapis.com/camf.StartStopRecordingRsp");
		}
		
		@Override
		public StartStopRecordingRsp decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					case 1:
						try {
							builder.state = DvrState.ADAPTER.decode(reader);
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							// A number with no DvrState constant is stored as a VARINT unknown
							// field under tag 1 and state stays null. Because encode writes
							// unknownFields() afterwards, the raw number is emitted again on
							// re-encode.
							builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
						}
						break;
					default:
						reader.readUnknownField(tag);
				}
			}
			// The reader's unknown fields are merged with any enum values the catch stored, before
			// the instance is built.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return new StartStopRecordingRsp(builder.state, builder.buildUnknownFields());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer,
		                   StartStopRecordingRsp value) throws IOException {
			DvrState.ADAPTER.encodeWithTag(writer, 1, value.state);
			writer.writeBytes(value.unknownFields());
		}
		
		@Override
		public int encodedSize(StartStopRecordingRsp value) {
			// Null state costs 0 bytes, and the result grows by the length of the unknown fields.
			return DvrState.ADAPTER.encodedSizeWithTag(1, value.state) + value.unknownFields()
					.size();
		}

		@Override
		public StartStopRecordingRsp redact(StartStopRecordingRsp value) {
			// Redaction clears only the unknown fields, and state passes through unchanged.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopRecordingRsp, Builder> {
		public DvrState state;

		@Override
		public StartStopRecordingRsp build() {
			return new StartStopRecordingRsp(state, buildUnknownFields());
		}
	}
}
