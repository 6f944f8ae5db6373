/*
 * Wraps one optional nested WifiStatus message as protobuf field 1. It pairs an immutable value
 * class with a builder for edits and a Wire adapter for the byte form. newBuilder copies the
 * status and the unknown fields, so building it unchanged gives an equal message. The adapter
 * hands the status to WifiStatus.ADAPTER for sizing, writing, reading and redaction, and passes
 * unknown tags through. CREATOR parcels via the same adapter.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import okio.ByteString;

import java.io.IOException;

public final class GetWifiStateRsp extends AndroidMessage<GetWifiStateRsp, GetWifiStateRsp.GetWifiStateRspBuilder> {
  /**
   * Initialized before CREATOR on purpose: static initializers run in source order.
   */
  public static final ProtoAdapter<GetWifiStateRsp> ADAPTER = new GetWifiStateRspAdapter();

  public static final Parcelable.Creator<GetWifiStateRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when tag 1 is missing from the input or was never set on the builder.
   */
  public final WifiStatus status;

  public GetWifiStateRsp(WifiStatus status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public GetWifiStateRspBuilder newBuilder() {
    GetWifiStateRspBuilder builder = new GetWifiStateRspBuilder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWifiStateRsp)) return false;
    GetWifiStateRsp o = (GetWifiStateRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Lazily cached in the inherited hashCode field, where 0 means not computed. The result is
    // unknownFields().hashCode() * 37 plus the status hash, or plus 0 when status is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "GetWifiStateRsp{").append('}').toString();
  }

  public static final class GetWifiStateRspBuilder extends Message.Builder<GetWifiStateRsp, GetWifiStateRspBuilder> {
    public WifiStatus status;

    public GetWifiStateRspBuilder() {
    }

    @Override
    public GetWifiStateRsp build() {
      return new GetWifiStateRsp(status, buildUnknownFields());
    }
  }

  public static final class GetWifiStateRspAdapter extends ProtoAdapter<GetWifiStateRsp> {
    public GetWifiStateRspAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetWifiStateRsp.class, "type.googleapis.com/camf.GetWifiStateRsp");
    }

    @Override
    public int encodedSize(GetWifiStateRsp value) {
      // A null status adds zero bytes; otherwise tag 1 costs a one-byte key plus a length prefix
      // plus the nested size.
      return WifiStatus.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWifiStateRsp value) throws IOException {
      WifiStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWifiStateRsp decode(ProtoReader reader) throws IOException {
      GetWifiStateRspBuilder builder = new GetWifiStateRspBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs twice, the second decoded status replaces the first.
          case 1: builder.status = WifiStatus.ADAPTER.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetWifiStateRsp(builder.status, builder.buildUnknownFields());
    }

    @Override
    public GetWifiStateRsp redact(GetWifiStateRsp value) {
      GetWifiStateRspBuilder builder = value.newBuilder();
      // Only a present status is redacted, through WifiStatus's adapter; a null one stays null.
      // The unknown fields are dropped afterward.
      if (builder.status != null) builder.status = WifiStatus.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
