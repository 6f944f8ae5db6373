/*
 * Holds a single optional PlaybackStatus enum under tag 1 as an immutable protobuf message that
 * can also be parceled on Android. Adapter.decode fills a Builder and then builds the instance,
 * encode writes the field followed by any unknown fields, and encodedSize must agree byte for byte
 * with encode. newBuilder copies the field and the unknown fields, so edits produce a new instance
 * rather than changing this one.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class StartStopPlaybackRsp extends AndroidMessage<StartStopPlaybackRsp, StartStopPlaybackRsp.Builder> {
	public static final ProtoAdapter<StartStopPlaybackRsp> ADAPTER = new Adapter();
	/**
	 * CREATOR is built from ADAPTER and so must come after it, because static fields initialize in
	 * textual order.
	 */
	public static final Parcelable.Creator<StartStopPlaybackRsp> CREATOR = AndroidMessage.newCreator(
			ADAPTER);
	
	public final PlaybackStatus playbackStatus;
	
	static {
		// Reading the default value initializes the enum together with this class.
		PlaybackStatus defaultStatus = PlaybackStatus.PLAYBACK_STATUS_NOT_SET;
	}
	
	public StartStopPlaybackRsp(PlaybackStatus playbackStatus, okio.ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.playbackStatus = playbackStatus;
	}
	
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.playbackStatus = playbackStatus;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopPlaybackRsp)) return false;
		StartStopPlaybackRsp o = (StartStopPlaybackRsp) other;
		// Equality covers unknownFields() and playbackStatus, and hashCode must combine the same two.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(playbackStatus, o.playbackStatus);
	}
	
	@Override
	public int hashCode() {
		// The hash is stored in hashCode once computed, and a zero result is recomputed each call.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (playbackStatus != null ? playbackStatus.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (playbackStatus != null) builder.append(", playback_status=").append(playbackStatus);
		// With playbackStatus null nothing is appended, so the builder passed on is empty.
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopPlaybackRsp{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopPlaybackRsp> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopPlaybackRsp.class,
					"type.googleapis.com/camf.StartStopPlaybackRsp");
		}
		
		@Override
		public StartStopPlaybackRsp decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					case 1:
						try {
							builder.playbackStatus = PlaybackStatus.ADAPTER.decode(reader);
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							// An enum number this build does not know is kept as a VARINT unknown
							// field under tag 1, and playbackStatus stays null; encode later
							// replays it through unknownFields(), so the value survives a decode
							// and encode round trip.
							builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
						}
						break;
					default:
						reader.readUnknownField(tag);
				}
			}
			// This merges the unknown fields the reader collected in the default branch with any
			// that the catch above added to the builder.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return new StartStopPlaybackRsp(builder.playbackStatus, builder.buildUnknownFields());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer,
		                   StartStopPlaybackRsp value) throws IOException {
			PlaybackStatus.ADAPTER.encodeWithTag(writer, 1, value.playbackStatus);
			writer.writeBytes(value.unknownFields());
		}
		
		@Override
		public int encodedSize(StartStopPlaybackRsp value) {
			// A null status adds 0 bytes, so an instance with no status and no unknown fields
			// encodes to 0 bytes.
			return PlaybackStatus.ADAPTER.encodedSizeWithTag(1, value.playbackStatus) + value.unknownFields()
					.size();
		}

		@Override
		public StartStopPlaybackRsp redact(StartStopPlaybackRsp value) {
			// Only the unknown fields are dropped, and playbackStatus is kept.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopPlaybackRsp, Builder> {
		public PlaybackStatus playbackStatus;

		@Override
		public StartStopPlaybackRsp build() {
			return new StartStopPlaybackRsp(playbackStatus, buildUnknownFields());
		}
	}
}
