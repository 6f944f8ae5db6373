/*
 * Holds one optional recording id string as an immutable protobuf message, along with any
 * unrecognized fields read off the wire. Adapter2 turns bytes into an instance by filling a
 * Builder field by field and then calling the constructor. encode and encodedSize walk the same
 * tag 1 plus the kept unknown bytes, so the two must stay in step. newBuilder copies the state
 * back out for edits, and CREATOR reuses ADAPTER for Android parceling.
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

public final class GetMediaInfoCmd extends AndroidMessage<GetMediaInfoCmd, GetMediaInfoCmd.Builder> {
  public static final ProtoAdapter<GetMediaInfoCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<GetMediaInfoCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final String recordingId;

  public GetMediaInfoCmd(String recordingId, ByteString unknownFields) {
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
    if (!(other instanceof GetMediaInfoCmd)) return false;
    GetMediaInfoCmd o = (GetMediaInfoCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recordingId, o.recordingId);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero means not yet computed. For unknown
    // fields hashing to u and an id hashing to r, the result is u * 37 + r. A null id counts as 0.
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
    // Every field entry starts with ", ", so the first entry's separator sits at positions 0 to 2.
    // That is the range passed along with the class prefix and the closing brace.
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    return TextEditor.replaceAndAppend(builder, 0, 2, "GetMediaInfoCmd{", '}');
  }

  public static final class Builder extends Message.Builder<GetMediaInfoCmd, Builder> {
    public String recordingId;


    @Override
    public GetMediaInfoCmd build() {
      return new GetMediaInfoCmd(recordingId, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaInfoCmd.class, "type.googleapis.com/camf.GetMediaInfoCmd");
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // nextTag returns -1 once the message's bytes are used up. If tag 1 appears more than once,
      // the last value read wins.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: builder.recordingId = STRING.decode(reader); break;
          default: {
            // Unrecognized tags are kept by the reader, so endMessageAndGetUnknownFields can hand
            // them back and encode can write them out again.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetMediaInfoCmd(builder.recordingId, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
      GetMediaInfoCmd value = (GetMediaInfoCmd) o;
      STRING.encodeWithTag(writer, 1, value.recordingId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
      GetMediaInfoCmd value = (GetMediaInfoCmd) o;
      return STRING.encodedSizeWithTag(1, value.recordingId)
          + value.unknownFields().size();
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((GetMediaInfoCmd) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
