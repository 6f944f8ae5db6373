/*
 * Holds a string recordingId and two unsigned 32-bit numbers, beginOffset and partialLength, at
 * tags 1 to 3 as an immutable protobuf message. The Builder or the adapter's decode fills the
 * three values and hands them to the constructor. encodedSize and encode cover the same tags in
 * the same order, followed by the unknown fields, so that an enclosing message counts the right
 * length.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;

public final class FetchPartialVideoFrameCmd extends AndroidMessage<FetchPartialVideoFrameCmd, FetchPartialVideoFrameCmd.Builder> {
  /**
   * Initialized before CREATOR, because static fields initialize in order and newCreator needs it.
   */
  public static final ProtoAdapter<FetchPartialVideoFrameCmd> ADAPTER = new ProtoAdapter_FetchPartialVideoFrameCmd();

  public static final Parcelable.Creator<FetchPartialVideoFrameCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final String recordingId;

  /**
   * Held as Integer but written as uint32, so a negative value goes out in its unsigned 32-bit
   * form as 5 varint bytes; decoding those bytes gives the negative Integer back.
   */
  public final Integer beginOffset;

  public final Integer partialLength;

  public FetchPartialVideoFrameCmd(String recordingId, Integer beginOffset, Integer partialLength,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingId = recordingId;
    this.beginOffset = beginOffset;
    this.partialLength = partialLength;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recordingId = recordingId;
    builder.beginOffset = beginOffset;
    builder.partialLength = partialLength;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchPartialVideoFrameCmd)) return false;
    FetchPartialVideoFrameCmd o = (FetchPartialVideoFrameCmd)other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recordingId, o.recordingId)
        && Internal.equals(beginOffset, o.beginOffset)
        && Internal.equals(partialLength, o.partialLength);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
      // With u for the unknown fields' hash, recordingId null, beginOffset 10 and partialLength
      // 20, the result is ((u*37)*37+10)*37+20, since an Integer's hash is its value.
      result = result * 37 + (beginOffset != null ? beginOffset.hashCode() : 0);
      result = result * 37 + (partialLength != null ? partialLength.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only recordingId is sanitized; the two numbers are appended directly.
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    if (beginOffset != null) builder.append(", begin_offset=").append(beginOffset);
    if (partialLength != null) builder.append(", partial_length=").append(partialLength);
    return TextEditor.replaceAndAppend(builder, 0, 2, "FetchPartialVideoFrameCmd{", '}');
  }

  public static final class Builder extends Message.Builder<FetchPartialVideoFrameCmd, Builder> {
    public String recordingId;

    public Integer beginOffset;

    public Integer partialLength;

    @Override
    public FetchPartialVideoFrameCmd build() {
      return new FetchPartialVideoFrameCmd(recordingId, beginOffset, partialLength, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FetchPartialVideoFrameCmd extends ProtoAdapter {
    public ProtoAdapter_FetchPartialVideoFrameCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, FetchPartialVideoFrameCmd.class, "type.googleapis.com/camf.FetchPartialVideoFrameCmd");
    }

    @Override
    public int encodedSize(Object object) {
      FetchPartialVideoFrameCmd value = (FetchPartialVideoFrameCmd) object;
      // For example, recordingId "abc", beginOffset 0 and partialLength 300 take 5, 2 and 3 bytes,
      // 10 in all before the unknown fields; a null field adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.beginOffset)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.partialLength)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      FetchPartialVideoFrameCmd value = (FetchPartialVideoFrameCmd) object;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.beginOffset);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.partialLength);
      // Unknown fields follow tag 3, so re-encoding moves any that appeared earlier in the input
      // to the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1 at the end of this message; a repeated tag keeps only its
      // last value.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.recordingId = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.beginOffset = ProtoAdapter.UINT32.decode(reader); break;
          case 3: builder.partialLength = ProtoAdapter.UINT32.decode(reader); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Collects the tags skipped by readUnknownField, using the token from beginMessage, and must
      // run after the loop ends.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new FetchPartialVideoFrameCmd(builder.recordingId, builder.beginOffset, builder.partialLength,
          builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // The id and both numbers are kept; only the unknown fields are removed.
      Builder builder = ((FetchPartialVideoFrameCmd) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
