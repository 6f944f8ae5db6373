package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import bytes.UnknownFields;
import app.collect.Internal;
import app.text.TextEditor;

import java.io.IOException;

public final class FetchPartialVideoFrameCmd extends AndroidMessage<FetchPartialVideoFrameCmd, FetchPartialVideoFrameCmd.Builder> {
  public static final ProtoAdapter<FetchPartialVideoFrameCmd> ADAPTER = new ProtoAdapter_FetchPartialVideoFrameCmd();

  public static final Parcelable.Creator<FetchPartialVideoFrameCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final String recordingId;

  public final Integer beginOffset;

  public final Integer partialLength;

  /**
   * Values are stored as given. Nothing here checks that beginOffset or partialLength is
   * non-negative, or that both are present.
   */
  public FetchPartialVideoFrameCmd(String recordingId, Integer beginOffset, Integer partialLength,
      UnknownFields unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingId = recordingId;
    this.beginOffset = beginOffset;
    this.partialLength = partialLength;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchPartialVideoFrameCmd)) return false;
    FetchPartialVideoFrameCmd o = (FetchPartialVideoFrameCmd)other;
    return a().equals(o.a())
        && Internal.equal(recordingId, o.recordingId)
        && Internal.equal(beginOffset, o.beginOffset)
        && Internal.equal(partialLength, o.partialLength);
  }

  @Override
  public int hashCode() {
    // Example: with a starting value of 0, recordingId null, beginOffset 100 and partialLength 50,
    // the steps give 0, 100, then 100 * 37 + 50 = 3750. A stored 0 counts as not yet computed.
    int result = b;
    if (result == 0) {
      result = a().hashCode();
      result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
      result = result * 37 + (beginOffset != null ? beginOffset.hashCode() : 0);
      result = result * 37 + (partialLength != null ? partialLength.hashCode() : 0);
      b = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only recordingId passes through Internal.sanitize, while the two integers are appended as
    // they are.
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    if (beginOffset != null) builder.append(", begin_offset=").append(beginOffset);
    if (partialLength != null) builder.append(", partial_length=").append(partialLength);
    return TextEditor.replaceAndAppend(builder, 0, 2, "FetchPartialVideoFrameCmd{", '}');
  }

  public static final class Builder extends Message.Builder<FetchPartialVideoFrameCmd, Builder> {
    public String recordingId;

    public Integer beginOffset;

    public Integer partialLength;
  }

  public static final class ProtoAdapter_FetchPartialVideoFrameCmd extends ProtoAdapter {
    public ProtoAdapter_FetchPartialVideoFrameCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, FetchPartialVideoFrameCmd.class, "type.googleapis.com/camf.FetchPartialVideoFrameCmd");
    }

    @Override
    public int encodedSize(Object object) {
      FetchPartialVideoFrameCmd value = (FetchPartialVideoFrameCmd) object;
      // This must follow encode's tags and adapters exactly, or the counted size disagrees with
      // the bytes written.
      return ProtoAdapter.n.encodedSizeWithTag(1, value.recordingId)
          + ProtoAdapter.f.encodedSizeWithTag(2, value.beginOffset)
          + ProtoAdapter.f.encodedSizeWithTag(3, value.partialLength)
          + value.a().j();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      FetchPartialVideoFrameCmd value = (FetchPartialVideoFrameCmd) object;
      ProtoAdapter.n.encodeWithTag(writer, 1, value.recordingId);
      ProtoAdapter.f.encodeWithTag(writer, 2, value.beginOffset);
      ProtoAdapter.f.encodeWithTag(writer, 3, value.partialLength);
      writer.a(value.a());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.c();
      // Tags may arrive in any order. A repeated tag keeps the last value, and an absent tag
      // leaves its field null.
      for (int tag; (tag = reader.f()) != -1; ) {
        switch (tag) {
          case 1: builder.recordingId = ProtoAdapter.n.decode(reader); break;
          case 2: builder.beginOffset = ProtoAdapter.f.decode(reader); break;
          case 3: builder.partialLength = ProtoAdapter.f.decode(reader); break;
          default: reader.i(tag);
        }
      }
      builder.b(reader.d(token));
      return new FetchPartialVideoFrameCmd(builder.recordingId, builder.beginOffset, builder.partialLength,
          builder.c());
    }
  }
}
