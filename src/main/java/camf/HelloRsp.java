/*
 * Defines a response message whose only declared field, tag 1, is a nested DeviceInformation
 * message that may be null. Reading and writing go through the adapter, which delegates the nested
 * value to DeviceInformation.ADAPTER and carries unrecognized tags in the unknown fields.
 * newBuilder and the builder's build let a caller derive a changed copy. CREATOR moves instances
 * across an Android Parcel through the adapter.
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

public final class HelloRsp extends AndroidMessage<HelloRsp, HelloRsp.HelloRspBuilder> {
  /**
   * Placed before CREATOR because newCreator(ADAPTER) is evaluated during static initialization in
   * declaration order.
   */
  public static final ProtoAdapter<HelloRsp> ADAPTER = new HelloRspAdapter();

  public static final Parcelable.Creator<HelloRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when the response carried no tag 1.
   */
  public final DeviceInformation device_info;

  public HelloRsp(DeviceInformation device_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_info = device_info;
  }

  @Override
  public HelloRspBuilder newBuilder() {
    HelloRspBuilder builder = new HelloRspBuilder();
    builder.device_info = device_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HelloRsp)) return false;
    HelloRsp o = (HelloRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_info, o.device_info);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation in the inherited hashCode field. The result is
    // unknownFields().hashCode() * 37 plus the device_info hash, using 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_info != null ? device_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_info != null) builder.append(", device_info=").append(device_info);
    return builder.replace(0, 2, "HelloRsp{").append('}').toString();
  }

  public static final class HelloRspBuilder extends Message.Builder<HelloRsp, HelloRspBuilder> {
    public DeviceInformation device_info;

    public HelloRspBuilder() {
    }

    @Override
    public HelloRsp build() {
      return new HelloRsp(device_info, buildUnknownFields());
    }
  }

  public static final class HelloRspAdapter extends ProtoAdapter<HelloRsp> {
    public HelloRspAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, HelloRsp.class, "type.googleapis.com/camf.HelloRsp");
    }

    @Override
    public int encodedSize(HelloRsp value) {
      // Sums the nested field's tagged size, which is zero when null, and the raw unknown byte
      // count; encode writes exactly this many bytes.
      return DeviceInformation.ADAPTER.encodedSizeWithTag(1, value.device_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HelloRsp value) throws IOException {
      DeviceInformation.ADAPTER.encodeWithTag(writer, 1, value.device_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HelloRsp decode(ProtoReader reader) throws IOException {
      HelloRspBuilder builder = new HelloRspBuilder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tag 1 is decoded as a nested message and a
      // repeat overwrites it; every other tag is kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_info = DeviceInformation.ADAPTER.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new HelloRsp(builder.device_info, builder.buildUnknownFields());
    }

    @Override
    public HelloRsp redact(HelloRsp value) {
      HelloRspBuilder builder = value.newBuilder();
      // Redacts the nested device_info only when present, then clears the unknown fields so none
      // reach the redacted copy.
      if (builder.device_info != null) builder.device_info = DeviceInformation.ADAPTER.redact(builder.device_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
