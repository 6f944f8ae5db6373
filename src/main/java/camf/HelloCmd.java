/*
 * Defines a request message with one optional field, tag 1, holding a nested ClientInformation
 * message, usable both as a protobuf message and as an Android Parcelable. Instances are
 * immutable; newBuilder copies client_info and the unknown fields into a builder whose build
 * creates a fresh instance. The adapter encodes client_info through ClientInformation.ADAPTER,
 * followed by any unknown bytes. Decoding reverses this while keeping tags it does not recognize.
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

public final class HelloCmd extends AndroidMessage<HelloCmd, HelloCmd.HelloCmdBuilder> {
  /**
   * ADAPTER must be assigned before CREATOR, which is built from it during class initialization.
   */
  public static final ProtoAdapter<HelloCmd> ADAPTER = new HelloCmdAdapter();

  public static final Parcelable.Creator<HelloCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final ClientInformation client_info;

  public HelloCmd(ClientInformation client_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_info = client_info;
  }

  @Override
  public HelloCmdBuilder newBuilder() {
    HelloCmdBuilder builder = new HelloCmdBuilder();
    builder.client_info = client_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HelloCmd)) return false;
    HelloCmd o = (HelloCmd) other;
    // Compares client_info null-safely after the unknown bytes, so two messages that both lack the
    // field are equal when their unknown fields match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_info, o.client_info);
  }

  @Override
  public int hashCode() {
    // Stored in the inherited hashCode field after the first call; a zero value triggers
    // recomputation.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_info != null ? client_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_info != null) builder.append(", client_info=").append(client_info);
    // Drops the leading ", " of the first entry; without client_info the output is HelloCmd{}.
    return builder.replace(0, 2, "HelloCmd{").append('}').toString();
  }

  public static final class HelloCmdBuilder extends Message.Builder<HelloCmd, HelloCmdBuilder> {
    public ClientInformation client_info;

    public HelloCmdBuilder() {
    }

    @Override
    public HelloCmd build() {
      return new HelloCmd(client_info, buildUnknownFields());
    }
  }

  public static final class HelloCmdAdapter extends ProtoAdapter<HelloCmd> {
    public HelloCmdAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, HelloCmd.class, "type.googleapis.com/camf.HelloCmd");
    }

    @Override
    public int encodedSize(HelloCmd value) {
      return ClientInformation.ADAPTER.encodedSizeWithTag(1, value.client_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HelloCmd value) throws IOException {
      // Writes nothing for a null client_info, then appends the unknown fields, so tags this code
      // does not know survive a decode and re-encode.
      ClientInformation.ADAPTER.encodeWithTag(writer, 1, value.client_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HelloCmd decode(ProtoReader reader) throws IOException {
      HelloCmdBuilder builder = new HelloCmdBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_info = ClientInformation.ADAPTER.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new HelloCmd(builder.client_info, builder.buildUnknownFields());
    }

    @Override
    public HelloCmd redact(HelloCmd value) {
      HelloCmdBuilder builder = value.newBuilder();
      // A present client_info is replaced with its redacted form, and the unknown fields are
      // cleared next.
      if (builder.client_info != null) builder.client_info = ClientInformation.ADAPTER.redact(builder.client_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
