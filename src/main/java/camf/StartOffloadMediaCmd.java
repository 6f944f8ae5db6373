/*
 * Wire protobuf message carrying one optional string, recordingId, as field 1. The Adapter
 * computes its size, writes it, reads it back and strips unknown data in redact; Builder collects
 * the value for build and decode, and newBuilder copies an instance into a fresh Builder for
 * changes. Tags other than 1 are kept as unknown bytes and re-emitted after field 1, so they are
 * not lost. CREATOR makes the message usable in Android parcels through ADAPTER.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import app.text.TextEditor;

import java.io.IOException;

public final class StartOffloadMediaCmd extends AndroidMessage<StartOffloadMediaCmd, StartOffloadMediaCmd.Builder> {
  public static final ProtoAdapter<StartOffloadMediaCmd> ADAPTER = new Adapter();

  public static final Parcelable.Creator<StartOffloadMediaCmd> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  public final String recordingId;

  public StartOffloadMediaCmd(String recordingId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingId = recordingId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recordingId = recordingId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartOffloadMediaCmd)) return false;
    StartOffloadMediaCmd o = (StartOffloadMediaCmd) other;
    // Unknown bytes are compared first, then recordingId, with Internal.equals treating two nulls
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recordingId, o.recordingId);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, but a value of 0 reads as not yet computed,
    // so a hash that truly is 0 gets recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    // Fields are appended with a leading ", ", and the range 0 to 2 passed to
    // TextEditor.replaceAndAppend is where that separator sits; the prefix and '}' are passed
    // alongside.
    return TextEditor.replaceAndAppend(builder, 0, 2, "StartOffloadMediaCmd{", '}');
  }

  public static final class Adapter extends ProtoAdapter<StartOffloadMediaCmd> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StartOffloadMediaCmd.class, "type.googleapis.com/camf.StartOffloadMediaCmd");
    }

    @Override
    public int encodedSize(StartOffloadMediaCmd value) {
      // Example: recordingId "abc" gives 1 tag byte + 1 length byte + 3 bytes = 5, plus unknown
      // bytes; a null recordingId contributes 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartOffloadMediaCmd value) throws IOException {
      // Field 1 goes first and unknown bytes last, so re-encoding can reorder fields that arrived
      // interleaved.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartOffloadMediaCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the first value.
          case 1: builder.recordingId = ProtoAdapter.STRING.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Must pair with the beginMessage token; it closes the nested read and returns everything
      // readUnknownField buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new StartOffloadMediaCmd(builder.recordingId, builder.buildUnknownFields());
    }

    @Override
    public StartOffloadMediaCmd redact(StartOffloadMediaCmd value) {
      // recordingId survives redaction; only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builds immutable instances of {@link StartOffloadMediaCmd}.
   */
  public static final class Builder extends Message.Builder<StartOffloadMediaCmd, Builder> {
    public String recordingId;

    public Builder() {
    }

    @Override
    public StartOffloadMediaCmd build() {
      return new StartOffloadMediaCmd(recordingId, buildUnknownFields());
    }
  }
}
