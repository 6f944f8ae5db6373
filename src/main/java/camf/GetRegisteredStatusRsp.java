/*
 * Holds one optional boolean as a Wire protocol-buffer message that Android can also pass through
 * a Parcel. Instances are immutable. newBuilder copies the field and any unknown fields into a
 * mutable builder, and that builder's build makes a new instance. The nested adapter turns the
 * message to and from protobuf bytes: it writes field 1 as a bool and carries unknown tags through
 * unchanged. CREATOR reuses the same adapter for parceling.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.FieldEncoding;
import okio.ByteString;

import java.io.IOException;

public final class GetRegisteredStatusRsp extends AndroidMessage<GetRegisteredStatusRsp, GetRegisteredStatusRsp.GetRegisteredStatusRspBuilder> {
  /**
   * Must stay above CREATOR: static fields initialize in textual order, so newCreator would
   * otherwise receive a null adapter.
   */
  public static final ProtoAdapter<GetRegisteredStatusRsp> ADAPTER = new GetRegisteredStatusRspAdapter();

  public static final Parcelable.Creator<GetRegisteredStatusRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when field 1 was absent on the wire or never set; null and false stay distinct.
   */
  public final Boolean registered;

  public GetRegisteredStatusRsp(Boolean registered, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.registered = registered;
  }

  @Override
  public GetRegisteredStatusRspBuilder newBuilder() {
    GetRegisteredStatusRspBuilder builder = new GetRegisteredStatusRspBuilder();
    builder.registered = registered;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRegisteredStatusRsp)) return false;
    GetRegisteredStatusRsp o = (GetRegisteredStatusRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(registered, o.registered);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and 0 means not yet computed.
    // For registered true the hash is unknownFields().hashCode() * 37 + 1231.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (registered != null ? registered.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (registered != null) builder.append(", registered=").append(registered);
    // Each present field adds a leading ", ", and replace swaps the first two characters for the
    // class prefix, so true gives GetRegisteredStatusRsp{registered=true}. With no field the empty
    // builder gives GetRegisteredStatusRsp{}.
    return builder.replace(0, 2, "GetRegisteredStatusRsp{").append('}').toString();
  }

  public static final class GetRegisteredStatusRspBuilder extends Message.Builder<GetRegisteredStatusRsp, GetRegisteredStatusRspBuilder> {
    public Boolean registered;

    public GetRegisteredStatusRspBuilder() {
    }

    @Override
    public GetRegisteredStatusRsp build() {
      return new GetRegisteredStatusRsp(registered, buildUnknownFields());
    }
  }

  public static final class GetRegisteredStatusRspAdapter extends ProtoAdapter<GetRegisteredStatusRsp> {
    public GetRegisteredStatusRspAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRegisteredStatusRsp.class, "type.googleapis.com/camf.GetRegisteredStatusRsp");
    }

    @Override
    public int encodedSize(GetRegisteredStatusRsp value) {
      // A null field adds nothing; true with no unknown fields takes 2 bytes, a one-byte key for
      // tag 1 and a one-byte varint.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.registered)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRegisteredStatusRsp value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.registered);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRegisteredStatusRsp decode(ProtoReader reader) throws IOException {
      GetRegisteredStatusRspBuilder builder = new GetRegisteredStatusRspBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last decoded value wins.
          case 1: builder.registered = ProtoAdapter.BOOL.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetRegisteredStatusRsp(builder.registered, builder.buildUnknownFields());
    }

    @Override
    public GetRegisteredStatusRsp redact(GetRegisteredStatusRsp value) {
      GetRegisteredStatusRspBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
