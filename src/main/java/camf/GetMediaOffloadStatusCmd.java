/*
 * Names one recording, by an optional id string, as an immutable protobuf message that also keeps
 * unrecognized wire fields. Adapter2's decode fills a Builder from tag 1 and then constructs the
 * message. encode and encodedSize cover tag 1 and the stored unknown bytes in the same order, so a
 * change to one must be mirrored in the other. newBuilder copies the id and unknown bytes back
 * into a Builder for edits, and CREATOR routes Android parceling through ADAPTER.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;

import okio.ByteString;

/**
 * Gets the current status of offload for a recording
 */
public final class GetMediaOffloadStatusCmd extends AndroidMessage<GetMediaOffloadStatusCmd, GetMediaOffloadStatusCmd.Builder> {
  public static final ProtoAdapter<GetMediaOffloadStatusCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<GetMediaOffloadStatusCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final String recordingId;

  public GetMediaOffloadStatusCmd(String recordingId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The id is not validated, and a null id simply means the field is absent.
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
    if (!(other instanceof GetMediaOffloadStatusCmd)) return false;
    GetMediaOffloadStatusCmd o = (GetMediaOffloadStatusCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recordingId, o.recordingId);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in the inherited field, with 0 meaning not yet set. A
    // message whose true hash is 0 is therefore recomputed on every call.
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
    // Only a present id is printed. The field's leading ", " lines up with the 0 to 2 range passed
    // below.
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    return TextEditor.replaceAndAppend(builder, 0, 2, "GetMediaOffloadStatusCmd{", '}');
  }

  public static final class Builder extends Message.Builder<GetMediaOffloadStatusCmd, Builder> {
    public String recordingId;


    @Override
    public GetMediaOffloadStatusCmd build() {
      return new GetMediaOffloadStatusCmd(recordingId, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaOffloadStatusCmd.class, "type.googleapis.com/camf.GetMediaOffloadStatusCmd");
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value.
          case 1: builder.recordingId = STRING.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetMediaOffloadStatusCmd(builder.recordingId, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
      GetMediaOffloadStatusCmd value = (GetMediaOffloadStatusCmd) o;
      // A null id writes nothing for tag 1, and encodedSize counts it as 0 bytes, so the two stay
      // consistent.
      STRING.encodeWithTag(writer, 1, value.recordingId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
      GetMediaOffloadStatusCmd value = (GetMediaOffloadStatusCmd) o;
      return STRING.encodedSizeWithTag(1, value.recordingId)
          + value.unknownFields().size();
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((GetMediaOffloadStatusCmd) o).newBuilder();
      // Only the unknown fields are removed; the id stays in the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
