/*
 * Defines an immutable protobuf message with two optional fields, an unsigned 32-bit command id
 * under tag 1 and a boolean start flag under tag 2, and it can also be parceled on Android through
 * the same wire format. The nested Adapter builds an instance in decode by filling a Builder,
 * writes it back in encode, and encodedSize must count exactly the bytes encode emits. newBuilder
 * copies every field plus the unknown fields, so a caller can edit a copy and build a new instance
 * while the original's final fields stay unchanged.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class StartStopPlaybackCmd extends AndroidMessage<StartStopPlaybackCmd, StartStopPlaybackCmd.Builder> {
	public static final ProtoAdapter<StartStopPlaybackCmd> ADAPTER = new Adapter();
	/**
	 * CREATOR parcels through ADAPTER, so it must stay declared after ADAPTER: static fields
	 * initialize in textual order, and reversing them would hand newCreator a null adapter.
	 */
	public static final Parcelable.Creator<StartStopPlaybackCmd> CREATOR = AndroidMessage.newCreator(
			ADAPTER);
	
	/**
	 * A null field means the tag was absent, so encode writes nothing for it and toString leaves
	 * it out.
	 */
	public final Integer commandId;
	
	public final Boolean startPlayback;
	
	public StartStopPlaybackCmd(Integer commandId, Boolean startPlayback, okio.ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.commandId = commandId;
		this.startPlayback = startPlayback;
	}
	
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.commandId = commandId;
		builder.startPlayback = startPlayback;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopPlaybackCmd)) return false;
		StartStopPlaybackCmd o = (StartStopPlaybackCmd) other;
		// Equality covers unknownFields() as well as both fields, and hashCode combines the same values, so
		// change the two together.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(commandId, o.commandId)
				&& Internal.equals(startPlayback, o.startPlayback);
	}
	
	@Override
	public int hashCode() {
		// A computed hash is stored in hashCode and reused, but a result of zero is recomputed on every
		// call. If unknownFields().hashCode() were 0, commandId 5 with startPlayback true gives
		// (0*37+5)*37+1231 = 1416.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (commandId != null ? commandId.hashCode() : 0);
			result = result * 37 + (startPlayback != null ? startPlayback.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (commandId != null) builder.append(", command_id=").append(commandId);
		if (startPlayback != null) builder.append(", start_playback=").append(startPlayback);
		// Each appended part starts with the two-character separator ", ", and the call receives
		// offsets 0 and 2 together with the class-name prefix and the closing brace; with both
		// fields null the builder it gets is empty.
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopPlaybackCmd{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopPlaybackCmd> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopPlaybackCmd.class,
					"type.googleapis.com/camf.StartStopPlaybackCmd");
		}
		
		@Override
		public StartStopPlaybackCmd decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			// nextTag returns -1 at the end of this message, so the loop reads only the bytes
			// opened by beginMessage, and the same token is later handed to
			// endMessageAndGetUnknownFields.
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					// These tag numbers must match encode and encodedSize. If a tag repeats, the later value
					// overwrites the earlier one.
					case 1:
						builder.commandId = ProtoAdapter.UINT32.decode(reader);
						break;
					case 2:
						builder.startPlayback = ProtoAdapter.BOOL.decode(reader);
						break;
					default:
						// The reader keeps unrecognised tags and returns them from
						// endMessageAndGetUnknownFields, so encode can replay them.
						reader.readUnknownField(tag);
				}
			}
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return new StartStopPlaybackCmd(builder.commandId, builder.startPlayback, builder.buildUnknownFields());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer, StartStopPlaybackCmd value) throws IOException {
			ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.commandId);
			ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.startPlayback);
			writer.writeBytes(value.unknownFields());
		}
		
		@Override
		public int encodedSize(StartStopPlaybackCmd value) {
			// With no unknown fields, commandId 5 and startPlayback true each take one key byte
			// and one value byte, 4 bytes in all; commandId 300 needs a two-byte varint, which
			// gives 5.
			return (ProtoAdapter.UINT32.encodedSizeWithTag(1, value.commandId)
					+ ProtoAdapter.BOOL.encodedSizeWithTag(2, value.startPlayback))
					+ value.unknownFields().size();
		}

		@Override
		public StartStopPlaybackCmd redact(StartStopPlaybackCmd value) {
			// Redaction here drops only the unknown fields, and both known fields are kept as they
			// are.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopPlaybackCmd, Builder> {
		public Integer commandId;
		
		public Boolean startPlayback;

		@Override
		public StartStopPlaybackCmd build() {
			return new StartStopPlaybackCmd(commandId, startPlayback, buildUnknownFields());
		}
	}
}
