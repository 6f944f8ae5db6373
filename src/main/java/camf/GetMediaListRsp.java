/*
 * Wraps a repeated list of recording id strings as an immutable protobuf message. Adapter2's
 * decode appends one id per tag-1 record into the Builder's mutable list, and the constructor then
 * stores a read-only list built from it. encode writes the list back under tag 1 together with the
 * kept unknown bytes, and encodedSize adds up the same pieces. newBuilder gives the builder a list
 * it can change, so the message's own list is never handed out for edits.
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
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class GetMediaListRsp extends AndroidMessage<GetMediaListRsp, GetMediaListRsp.Builder> {
  public static final ProtoAdapter<GetMediaListRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<GetMediaListRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final List<String> recordingIds;

  public GetMediaListRsp(List<String> recordingIds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingIds = Internal.immutableCopyOf("recording_id", recordingIds);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a list it can add to, while the message's own list is read-only.
    builder.recordingIds = Internal.copyOf(recordingIds);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMediaListRsp)) return false;
    GetMediaListRsp o = (GetMediaListRsp) other;
    return unknownFields().equals(o.unknownFields())
        && recordingIds.equals(o.recordingIds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list hash depends on element order, so [a, b] and [b, a] differ in both hashCode and
      // equals.
      result = result * 37 + recordingIds.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing. Otherwise each id is sanitized on its own and the whole list
    // is bracketed here, and the first entry's ", " occupies the 0 to 2 range passed below.
    if (!recordingIds.isEmpty()) {
      builder.append(", recording_id=");
      List<String> quoted = new ArrayList<>(recordingIds.size());
      for (String recordingId : recordingIds) {
        quoted.add(Internal.sanitize(recordingId));
      }
      builder.append("[" + String.join(", ", quoted) + "]");
    }
    return TextEditor.replaceAndAppend(builder, 0, 2, "GetMediaListRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetMediaListRsp, Builder> {
    public List<String> recordingIds;

    public Builder() {
      // Starts as a mutable list so decode can add ids one at a time.
      recordingIds = Internal.newMutableList();
    }

    @Override
    public GetMediaListRsp build() {
      return new GetMediaListRsp(recordingIds, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaListRsp.class, "type.googleapis.com/camf.GetMediaListRsp");
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // Each tag-1 record adds one id, so the wire order becomes the list order and duplicate
          // ids are kept.
          case 1: builder.recordingIds.add(STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetMediaListRsp(builder.recordingIds, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
      GetMediaListRsp value = (GetMediaListRsp) o;
      // asRepeated writes one tag-1 record per element, which mirrors how decode reads them back
      // one by one.
      STRING.asRepeated().encodeWithTag(writer, 1, value.recordingIds);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
      GetMediaListRsp value = (GetMediaListRsp) o;
      return STRING.asRepeated().encodedSizeWithTag(1, value.recordingIds)
          + value.unknownFields().size();
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((GetMediaListRsp) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
