/*
 * Wire protobuf message with no declared fields: whatever tags arrive are stored as unknown bytes
 * on decode and written back verbatim on encode. Builder, newBuilder, equals and hashCode all work
 * only on those bytes, and CREATOR rebuilds the message from Android parcels through ADAPTER.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SetProxyRsp extends AndroidMessage<SetProxyRsp, SetProxyRsp.Builder> {
  public static final ProtoAdapter<SetProxyRsp> ADAPTER = new Adapter();

  public static final Parcelable.Creator<SetProxyRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public SetProxyRsp() {
    this(ByteString.EMPTY);
  }

  public SetProxyRsp(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetProxyRsp)) return false;
    SetProxyRsp o = (SetProxyRsp) other;
    // Only the unknown bytes are compared, since there is nothing else to compare.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // replace on an empty StringBuilder clamps the end index to 0, so this always yields
    // "SetProxyRsp{}".
    return new StringBuilder().replace(0, 2, "SetProxyRsp{").append('}').toString();
  }

  public static final class Adapter extends ProtoAdapter<SetProxyRsp> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SetProxyRsp.class, "type.googleapis.com/camf.SetProxyRsp");
    }

    @Override
    public int encodedSize(SetProxyRsp value) {
      // Nothing but the unknown bytes is written, so their length is the whole encoded size; an
      // empty instance is 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetProxyRsp value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetProxyRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // With no case labels, each tag read is routed here and kept by the reader for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new SetProxyRsp(builder.buildUnknownFields());
    }

    @Override
    public SetProxyRsp redact(SetProxyRsp value) {
      // The result carries no unknown bytes and therefore equals an instance made by the
      // no-argument constructor.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builds immutable instances of {@link SetProxyRsp}.
   */
  public static final class Builder extends Message.Builder<SetProxyRsp, Builder> {
    public Builder() {
    }

    @Override
    public SetProxyRsp build() {
      return new SetProxyRsp(buildUnknownFields());
    }
  }
}
