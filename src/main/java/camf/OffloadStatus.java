/*
 * Reports an offload state from the OffloadStatus2 enum together with a byte count, both optional
 * and null when unset. OffloadStatusAdapter encodes the enum at tag 1 and the count as INT64 at
 * tag 2. On decode it fills an OffloadStatusBuilder before constructing the immutable message. An
 * enum number that OffloadStatus2 does not recognize is kept as an unknown varint instead of
 * failing, so re-encoding preserves it.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;

import java.io.IOException;

public final class OffloadStatus extends AndroidMessage<camf.OffloadStatus, camf.OffloadStatus.OffloadStatusBuilder> {
  public static final ProtoAdapter<camf.OffloadStatus> ADAPTER = new OffloadStatusAdapter();

  public static final Parcelable.Creator<camf.OffloadStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null both when tag 1 is absent and when its number matched no constant; in the second case the
   * number is held in unknownFields instead.
   */
  public final OffloadStatus2 status;

  /**
   * Number of bytes uploaded so far.
   */
  public final Long bytesUploaded;

  static {
    // Reads OFFLOAD_NOT_STARTED once at class init; the value is unused.
    OffloadStatus2 defaultStatus = OffloadStatus2.OFFLOAD_NOT_STARTED;
  }

  public OffloadStatus(OffloadStatus2 status, Long bytesUploaded, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.bytesUploaded = bytesUploaded;
  }

  @Override
  public OffloadStatusBuilder newBuilder() {
    OffloadStatusBuilder builder = new OffloadStatusBuilder();
    builder.status = status;
    builder.bytesUploaded = bytesUploaded;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OffloadStatus)) return false;
    OffloadStatus o = (OffloadStatus) other;
    // A status number that failed to decode still makes two messages unequal, because it lives in
    // the unknownFields compared first here.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(bytesUploaded, o.bytesUploaded);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With unknown-field hash h, status hash s and count hash b, the cached value is (h*37 +
      // s)*37 + b, and a null field contributes 0.
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (bytesUploaded != null ? bytesUploaded.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Fields are appended with a leading ", " and skipped when null; offsets 0 to 2 below cover
    // the first such separator.
    if (bytesUploaded != null) builder.append(", bytes_uploaded=").append(bytesUploaded);
    return TextEditor.replaceAndAppend(builder, 0, 2, "OffloadStatus{", '}');
  }

  public static final class OffloadStatusAdapter extends ProtoAdapter<OffloadStatus> {
    public OffloadStatusAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, OffloadStatus.class, "type.googleapis.com/camf.OffloadStatus");
    }

    @Override
    public int encodedSize(OffloadStatus value) {
      // Mirrors encode field for field; a null status or count adds no bytes.
      return OffloadStatus2.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.bytesUploaded)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OffloadStatus value) throws IOException {
      OffloadStatus2.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bytesUploaded);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OffloadStatus decode(ProtoReader reader) throws IOException {
      OffloadStatusBuilder builder = new OffloadStatusBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // The exception fires when the varint maps to no OffloadStatus2 constant. The number
            // is re-added as an unknown VARINT under tag 1, so it survives re-encoding while
            // status stays null.
            try {
              builder.status = OffloadStatus2.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Read as a signed 64-bit value; if tag 2 repeats, the last count is kept.
          case 2: builder.bytesUploaded = ProtoAdapter.INT64.decode(reader); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new OffloadStatus(builder.status, builder.bytesUploaded, builder.buildUnknownFields());
    }

    @Override
    public OffloadStatus redact(OffloadStatus value) {
      // Only unknown fields are removed, so status and count stay readable, but an unrecognized
      // status number kept there is discarded as well.
      OffloadStatusBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Holds mutable copies of both fields; build accepts nulls and copies the collected unknown
   * fields into the new message.
   */
  public static final class OffloadStatusBuilder extends Builder<camf.OffloadStatus, camf.OffloadStatus.OffloadStatusBuilder> {
    public OffloadStatus2 status;

    /**
     * Number of bytes uploaded so far.
     */
    public Long bytesUploaded;

    public OffloadStatusBuilder() {
    }

    @Override
    public OffloadStatus build() {
      return new OffloadStatus(status, bytesUploaded, buildUnknownFields());
    }
  }
}
