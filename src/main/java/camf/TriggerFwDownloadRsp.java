/*
 * Holds a protobuf reply made of a FirmwareDownloadStatus at tag 1 and a reason string at tag 2,
 * plus unrecognized wire fields, and converts it to and from protobuf bytes and Android parcels.
 * The nested adapter sizes, writes and reads the two tags in the same order, and a changed copy is
 * made through newBuilder and Builder.build. Decoding has one case beyond plain strings. A status
 * number with no matching enum constant does not fail the decode; it is kept as an unknown field
 * so a later encode writes it back.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import app.text.TextEditor;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TriggerFwDownloadRsp extends AndroidMessage<TriggerFwDownloadRsp, TriggerFwDownloadRsp.Builder> {
  public static final ProtoAdapter<TriggerFwDownloadRsp> ADAPTER = new TriggerFwDownloadRspAdapter();

  public static final Parcelable.Creator<TriggerFwDownloadRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  static {
    FirmwareDownloadStatus defaultStatus = FirmwareDownloadStatus.FWDOWN_NOT_SET;
  }

  /**
   * Null when tag 1 was absent or its number matched no constant, and in the second case the raw
   * number sits in unknownFields.
   */
  public final FirmwareDownloadStatus status;

  public final String reason;

  public TriggerFwDownloadRsp(FirmwareDownloadStatus status, String reason,
                              ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.reason = reason;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.reason = reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TriggerFwDownloadRsp)) return false;
    TriggerFwDownloadRsp o = (TriggerFwDownloadRsp) other;
    // Unknown bytes take part, so two replies with the same status and reason but different
    // unmatched status numbers are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(reason, o.reason);
  }

  @Override
  public int hashCode() {
    // The hash is stored in hashCode and reused while nonzero. A zero result is recomputed on each call,
    // and the int arithmetic wraps on overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The enum is appended through its own toString, while reason passes through
    // Internal.sanitize.
    if (status != null) builder.append(", status=").append(status);
    if (reason != null) builder.append(", reason=").append(Internal.sanitize(reason));
    return TextEditor.replaceAndAppend(builder, 0, 2, "TriggerFwDownloadRsp{", '}');
  }

  public static final class Builder extends Message.Builder<TriggerFwDownloadRsp, Builder> {
    public FirmwareDownloadStatus status;

    public String reason;

    public Builder() {
    }

    @Override
    public TriggerFwDownloadRsp build() {
      return new TriggerFwDownloadRsp(status, reason, buildUnknownFields());
    }
  }

  public static final class TriggerFwDownloadRspAdapter extends ProtoAdapter {
    public TriggerFwDownloadRspAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, TriggerFwDownloadRsp.class, "type.googleapis.com/camf.TriggerFwDownloadRsp");
    }

    @Override
    public int encodedSize(Object o) {
      TriggerFwDownloadRsp value = (TriggerFwDownloadRsp) o;
      // Example: status null, reason "ok" and no unknown bytes gives 0 + (1 tag byte + 1 length
      // byte + 2 bytes) = 4.
      return FirmwareDownloadStatus.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object o)
        throws IOException {
      TriggerFwDownloadRsp value = (TriggerFwDownloadRsp) o;
      FirmwareDownloadStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags arrive in wire order, not numeric order, and a repeated tag overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status = FirmwareDownloadStatus.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The number is re-added as a VARINT under tag 1, and status keeps whatever an
              // earlier tag-1 field set, otherwise null. On re-encoding it is written among the
              // unknown bytes after tags 1 and 2, not in its original position.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.reason = ProtoAdapter.STRING.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Fields the reader skipped are added after any enum fallbacks already put on the builder
      // inside the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new TriggerFwDownloadRsp(builder.status, builder.reason, builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // Keeps status and reason but drops every unknown byte, including any status number that
      // matched no constant.
      Builder builder = ((TriggerFwDownloadRsp) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
