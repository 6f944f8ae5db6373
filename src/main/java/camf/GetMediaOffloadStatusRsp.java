/*
 * Reports a recording's offload state as an immutable protobuf message. It has three optional
 * fields: the recording id (tag 1), an OffloadStatus (tag 2) and a deleted flag (tag 3), plus any
 * unrecognized fields. Adapter2 decodes into a Builder tag by tag and then calls the constructor.
 * encode writes tags 1, 2 and 3 in that order followed by the unknown bytes, matching the sum that
 * encodedSize computes. Redaction runs the OffloadStatus through its own adapter and drops the
 * unknown fields.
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

public final class GetMediaOffloadStatusRsp extends AndroidMessage<GetMediaOffloadStatusRsp, GetMediaOffloadStatusRsp.Builder> {
  public static final ProtoAdapter<GetMediaOffloadStatusRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<GetMediaOffloadStatusRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final String recordingId;

  public final OffloadStatus offloadStatus;

  /**
   * Boxed, so null stands for a flag that is not set, apart from an explicit false.
   */
  public final Boolean isDeleted;

  public GetMediaOffloadStatusRsp(String recordingId, OffloadStatus offloadStatus,
      Boolean isDeleted, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingId = recordingId;
    this.offloadStatus = offloadStatus;
    this.isDeleted = isDeleted;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recordingId = recordingId;
    builder.offloadStatus = offloadStatus;
    builder.isDeleted = isDeleted;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMediaOffloadStatusRsp)) return false;
    GetMediaOffloadStatusRsp o = (GetMediaOffloadStatusRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recordingId, o.recordingId)
        && Internal.equals(offloadStatus, o.offloadStatus)
        && Internal.equals(isDeleted, o.isDeleted);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, where 0 means not computed. Each field folds in as result *
    // 37 + hash, with nulls counting as 0. With unknown hash u and only the id set, hashing to r,
    // the result is (u * 37 + r) * 37 * 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
      result = result * 37 + (offloadStatus != null ? offloadStatus.hashCode() : 0);
      result = result * 37 + (isDeleted != null ? isDeleted.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds its own ", name=value" entry, so any subset of fields can print. The
    // first entry's separator fills the 0 to 2 range passed below.
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    if (offloadStatus != null) builder.append(", offload_status=").append(offloadStatus);
    if (isDeleted != null) builder.append(", is_deleted=").append(isDeleted);
    return TextEditor.replaceAndAppend(builder, 0, 2, "GetMediaOffloadStatusRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetMediaOffloadStatusRsp, Builder> {
    public String recordingId;

    public OffloadStatus offloadStatus;

    public Boolean isDeleted;


    @Override
    public GetMediaOffloadStatusRsp build() {
      // build passes the current values straight to the constructor, which does no checks, so any
      // combination of nulls is accepted.
      return new GetMediaOffloadStatusRsp(recordingId, offloadStatus, isDeleted, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaOffloadStatusRsp.class, "type.googleapis.com/camf.GetMediaOffloadStatusRsp");
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: builder.recordingId = STRING.decode(reader); break;
          // The nested OffloadStatus is read by its own adapter. A repeated tag 2 replaces the
          // previous value rather than merging into it.
          case 2: builder.offloadStatus = OffloadStatus.ADAPTER.decode(reader); break;
          case 3: builder.isDeleted = BOOL.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetMediaOffloadStatusRsp(builder.recordingId, builder.offloadStatus, builder.isDeleted,
          builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
      GetMediaOffloadStatusRsp value = (GetMediaOffloadStatusRsp) o;
      // Null fields are skipped by encodeWithTag, so an unset field costs no bytes. encodedSize
      // below must list the same three adapters and tags.
      STRING.encodeWithTag(writer, 1, value.recordingId);
      OffloadStatus.ADAPTER.encodeWithTag(writer, 2, value.offloadStatus);
      BOOL.encodeWithTag(writer, 3, value.isDeleted);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
      GetMediaOffloadStatusRsp value = (GetMediaOffloadStatusRsp) o;
      return STRING.encodedSizeWithTag(1, value.recordingId)
          + OffloadStatus.ADAPTER.encodedSizeWithTag(2, value.offloadStatus)
          + BOOL.encodedSizeWithTag(3, value.isDeleted)
          + value.unknownFields().size();
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((GetMediaOffloadStatusRsp) o).newBuilder();
      // Redacts the nested status only when it is present; the id and the deleted flag pass
      // through unchanged.
      if (builder.offloadStatus != null) builder.offloadStatus = OffloadStatus.ADAPTER.redact(builder.offloadStatus);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
