/*
 * Carries one optional boolean, record, under tag 1 as an immutable protobuf message that can also
 * be parceled on Android. Adapter.decode reads tags until the message ends and builds the
 * instance, encode writes record and then the unknown fields, and encodedSize counts the same
 * bytes.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class StartStopRecordingCmd extends AndroidMessage<StartStopRecordingCmd, StartStopRecordingCmd.Builder> {
	public static final ProtoAdapter<StartStopRecordingCmd> ADAPTER = new Adapter();
	/**
	 * CREATOR takes ADAPTER as its argument, so it must stay declared after ADAPTER, because
	 * static fields initialize in textual order.
	 */
	public static final Parcelable.Creator<StartStopRecordingCmd> CREATOR = AndroidMessage.newCreator(
			ADAPTER);
	
	/**
	 * A null record leaves tag 1 out of the encoding, while false is written as key byte 0x08
	 * followed by value byte 0, so false and absent stay distinct after a round trip.
	 */
	public final Boolean record;
	
	public StartStopRecordingCmd(Boolean record, okio.ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.record = record;
	}
	
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.record = record;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopRecordingCmd)) return false;
		StartStopRecordingCmd o = (StartStopRecordingCmd) other;
		// Equality covers unknownFields() and record, and hashCode must use the same values.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(record, o.record);
	}
	
	@Override
	public int hashCode() {
		// The cached hash is recomputed whenever it is zero. If unknownFields().hashCode() were 0, record true
		// gives 0*37+1231 = 1231.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (record != null ? record.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Only a non-null record is printed, so with it null the text carries no fields.
		if (record != null) builder.append(", record=").append(record);
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopRecordingCmd{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopRecordingCmd> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopRecordingCmd.class,
					"type.googleapis.com/camf.StartStopRecordingCmd");
		}
		
		@Override
		public StartStopRecordingCmd decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			// The token from beginMessage must be handed back to endMessageAndGetUnknownFields
			// once nextTag reports -1 at the message end.
			long token = reader.beginMessage();
			int tag;
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					case 1:
						// Tag 1 must match encode and encodedSize. A repeated tag overwrites, so the last
						// value wins.
						builder.record = ProtoAdapter.BOOL.decode(reader);
						break;
					default:
						reader.readUnknownField(tag);
				}
			}
			// Unknown tags read through readUnknownField come back here and become part of
			// equality and hashCode.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return new StartStopRecordingCmd(builder.record, builder.buildUnknownFields());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer,
		                   StartStopRecordingCmd value) throws IOException {
			ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.record);
			writer.writeBytes(value.unknownFields());
		}
		
		@Override
		public int encodedSize(StartStopRecordingCmd value) {
			// record true with no unknown fields takes 2 bytes, one key byte for tag 1 and one
			// value byte.
			return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.record) + value.unknownFields()
					.size();
		}

		@Override
		public StartStopRecordingCmd redact(StartStopRecordingCmd value) {
			// Redaction drops only the unknown fields, and record is kept.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopRecordingCmd, Builder> {
		public Boolean record;

		@Override
		public StartStopRecordingCmd build() {
			return new StartStopRecordingCmd(record, buildUnknownFields());
		}
	}
}
