/*
 * Protobuf response carrying one optional integer, percentage, as field 1 plus any unknown bytes.
 * The ProtoAdapter writes and reads field 1 as INT32. The Builder holds the value during decoding
 * and for callers building a reply, and newBuilder copies an instance so it can be changed and
 * rebuilt.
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

public final class GetBatteryStatusRsp extends AndroidMessage<GetBatteryStatusRsp, GetBatteryStatusRsp.Builder> {
  public static final ProtoAdapter<GetBatteryStatusRsp> ADAPTER = new ProtoAdapter_GetBatteryStatusRsp();

  public static final Parcelable.Creator<GetBatteryStatusRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null means the field was absent on the wire; no range check is made on the value.
   */
  public final Integer percentage;

  public GetBatteryStatusRsp(Integer percentage, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.percentage = percentage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.percentage = percentage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBatteryStatusRsp)) return false;
    GetBatteryStatusRsp o = (GetBatteryStatusRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(percentage, o.percentage);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With no unknown bytes the fold starts from the hash of an empty ByteString, multiplies it
      // by 37 and adds the boxed Integer's hash, which is its own value; a null percentage adds 0.
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (percentage != null) builder.append(", percentage=").append(percentage);
    // With percentage 80 this yields GetBatteryStatusRsp{percentage=80}; when percentage is null
    // the builder stays empty and the result is GetBatteryStatusRsp{}.
    return builder.replace(0, 2, "GetBatteryStatusRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBatteryStatusRsp, Builder> {
    public Integer percentage;

    public Builder() {
    }

    @Override
    public GetBatteryStatusRsp build() {
      return new GetBatteryStatusRsp(percentage, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetBatteryStatusRsp extends ProtoAdapter<GetBatteryStatusRsp> {
    public ProtoAdapter_GetBatteryStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBatteryStatusRsp.class, "type.googleapis.com/camf.GetBatteryStatusRsp");
    }

    @Override
    public int encodedSize(GetBatteryStatusRsp value) {
      // INT32 writes a varint: 80 takes tag byte 8 plus one value byte, 2 in total, while any
      // negative value is sign-extended to 10 value bytes; null adds nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.percentage)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBatteryStatusRsp value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.percentage);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBatteryStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated field 1 keeps the last value read.
          case 1: builder.percentage = ProtoAdapter.INT32.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetBatteryStatusRsp(builder.percentage, builder.buildUnknownFields());
    }

    @Override
    public GetBatteryStatusRsp redact(GetBatteryStatusRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
