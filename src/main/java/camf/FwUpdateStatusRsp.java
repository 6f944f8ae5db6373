/*
 * Protobuf response message describing a firmware update's state: a status enum, a text message,
 * an unsigned error code, fatal and purge flags and a nested download progress, all optional and
 * nullable. The nested ProtoAdapter serializes these as tags 1 to 6 followed by any unknown bytes.
 * The Builder gathers values during decoding and for callers, and newBuilder copies an instance
 * back into a Builder so a message can be changed and rebuilt. Built instances are immutable;
 * equals, hashCode and toString treat a null field as absent.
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

import java.io.IOException;

public final class FwUpdateStatusRsp extends AndroidMessage<FwUpdateStatusRsp, FwUpdateStatusRsp.Builder> {
  public static final ProtoAdapter<FwUpdateStatusRsp> ADAPTER = new ProtoAdapter_FwUpdateStatusRsp();

  /**
   * Parcelling goes through ADAPTER, so the parcel carries the protobuf encoding of the message
   * rather than per-field writes.
   */
  public static final Parcelable.Creator<FwUpdateStatusRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  // Default status value; referencing it initializes the enum with this class.
  static {
    FirmwareStatus defaultStatus = FirmwareStatus.FW_STATUS_NOT_SET;
  }

  public final FirmwareStatus status;

  public final String message;

  /**
   * Encoded as UINT32, so a negative Java value stands for a code above 2147483647; for example,
   * -1 is the wire value 4294967295.
   */
  public final Integer error_code;

  public final Boolean fatal;

  public final Boolean purge;

  public final FwDownloadProgress progress;

  public FwUpdateStatusRsp(FirmwareStatus status, String message, Integer error_code,
      Boolean fatal, Boolean purge, FwDownloadProgress progress, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
    this.error_code = error_code;
    this.fatal = fatal;
    this.purge = purge;
    this.progress = progress;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.message = message;
    builder.error_code = error_code;
    builder.fatal = fatal;
    builder.purge = purge;
    builder.progress = progress;
    // Unknown fields are copied too, so value.newBuilder().build() equals value.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FwUpdateStatusRsp)) return false;
    FwUpdateStatusRsp o = (FwUpdateStatusRsp) other;
    // Unknown bytes are compared first, so two responses with identical fields but different
    // unrecognized data are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(message, o.message)
        && Internal.equals(error_code, o.error_code)
        && Internal.equals(fatal, o.fatal)
        && Internal.equals(purge, o.purge)
        && Internal.equals(progress, o.progress);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // result that happens to be 0 is recomputed on each call, which gives the same value because
    // the fields never change.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
      result = result * 37 + (fatal != null ? fatal.hashCode() : 0);
      result = result * 37 + (purge != null ? purge.hashCode() : 0);
      result = result * 37 + (progress != null ? progress.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (message != null) builder.append(", message=").append(Internal.sanitize(message));
    if (error_code != null) builder.append(", error_code=").append(error_code);
    if (fatal != null) builder.append(", fatal=").append(fatal);
    if (purge != null) builder.append(", purge=").append(purge);
    if (progress != null) builder.append(", progress=").append(progress);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class prefix; for example, status and fatal set give FwUpdateStatusRsp{status=...,
    // fatal=true}.
    return builder.replace(0, 2, "FwUpdateStatusRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FwUpdateStatusRsp, Builder> {
    public FirmwareStatus status;

    public String message;

    public Integer error_code;

    public Boolean fatal;

    public Boolean purge;

    public FwDownloadProgress progress;

    public Builder() {
    }

    @Override
    public FwUpdateStatusRsp build() {
      return new FwUpdateStatusRsp(status, message, error_code, fatal, purge, progress, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FwUpdateStatusRsp extends ProtoAdapter<FwUpdateStatusRsp> {
    public ProtoAdapter_FwUpdateStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, FwUpdateStatusRsp.class, "type.googleapis.com/camf.FwUpdateStatusRsp");
    }

    @Override
    public int encodedSize(FwUpdateStatusRsp value) {
      // Must match encode byte for byte, since an enclosing message writes this size as the length
      // prefix, and a null field adds 0. For example, only message "ok" set gives 1 tag byte + 1
      // length byte + 2 = 4.
      return FirmwareStatus.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.error_code)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.fatal)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.purge)
          + FwDownloadProgress.ADAPTER.encodedSizeWithTag(6, value.progress)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FwUpdateStatusRsp value) throws IOException {
      FirmwareStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.error_code);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.fatal);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.purge);
      FwDownloadProgress.ADAPTER.encodeWithTag(writer, 6, value.progress);
      // Unknown fields are appended after the known ones, so their position relative to known tags
      // can differ from the decoded input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FwUpdateStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, including the nested progress message, which
      // is replaced rather than merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status = FirmwareStatus.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps an unrecognized enum value as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.message = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.error_code = ProtoAdapter.UINT32.decode(reader); break;
          case 4: builder.fatal = ProtoAdapter.BOOL.decode(reader); break;
          case 5: builder.purge = ProtoAdapter.BOOL.decode(reader); break;
          case 6: builder.progress = FwDownloadProgress.ADAPTER.decode(reader); break;
          default: {
            // Tags outside 1 to 6 are buffered by the reader and come back from
            // endMessageAndGetUnknownFields, so a later encode re-emits them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new FwUpdateStatusRsp(builder.status, builder.message, builder.error_code, builder.fatal,
          builder.purge, builder.progress, builder.buildUnknownFields());
    }

    @Override
    public FwUpdateStatusRsp redact(FwUpdateStatusRsp value) {
      Builder builder = value.newBuilder();
      // Only the nested progress has content to redact; status, message, error_code and the flags
      // are kept as they are.
      if (builder.progress != null) builder.progress = FwDownloadProgress.ADAPTER.redact(builder.progress);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
