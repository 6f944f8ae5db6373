/*
 * Carries a registration request made of a nested ClientInformation message, a username string and
 * a byte string registerJwt, with an adapter that writes them as tags 1 to 3 in that order.
 * Decoding fills a Builder tag by tag and then builds the immutable command, and newBuilder
 * reverses this for edits. redact passes the nested client info through its own adapter and drops
 * unknown fields, but leaves username and registerJwt untouched.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import app.text.TextEditor;

import java.io.IOException;

public final class RegisterCmd extends AndroidMessage<RegisterCmd, RegisterCmd.Builder> {
  /**
   * Must stay above CREATOR, because static initializers run top to bottom and CREATOR is built
   * from this adapter.
   */
  public static final ProtoAdapter<RegisterCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<RegisterCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final ClientInformation clientInfo;

  public final String username;

  /**
   * Held as raw bytes. Unlike username, toString appends it without Internal.sanitize.
   */
  public final ByteString registerJwt;

  static {
    // Reads the empty byte string, loading its class
    ByteString empty = ByteString.EMPTY;
  }

  public RegisterCmd(ClientInformation clientInfo, String username, ByteString registerJwt,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.clientInfo = clientInfo;
    this.username = username;
    this.registerJwt = registerJwt;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.clientInfo = clientInfo;
    builder.username = username;
    builder.registerJwt = registerJwt;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RegisterCmd)) return false;
    RegisterCmd that = (RegisterCmd) o;
    // Unknown fields are compared first. Internal.equals counts two nulls as equal, so an absent
    // field only matches another absent field.
    return unknownFields().equals(that.unknownFields()) && Internal.equals(clientInfo, that.clientInfo) && Internal.equals(username, that.username) && Internal.equals(registerJwt, that.registerJwt);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each field is folded in with the multiplier 37 in declaration order, so swapping values
      // between fields changes the hash.
      result = unknownFields().hashCode();
      result = result * 37 + (clientInfo != null ? clientInfo.hashCode() : 0);
      result = result * 37 + (username != null ? username.hashCode() : 0);
      result = result * 37 + (registerJwt != null ? registerJwt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (clientInfo != null) builder.append(", client_info=").append(clientInfo);
    // Only the string passes through Internal.sanitize; the nested message and the byte string are
    // appended with their own toString.
    if (username != null) builder.append(", username=").append(Internal.sanitize(username));
    if (registerJwt != null) builder.append(", register_jwt=").append(registerJwt);
    // Each appended entry starts with the two-character ", " separator, which is the span the 0
    // and 2 arguments cover.
    return TextEditor.replaceAndAppend(builder, 0, 2, "RegisterCmd{", '}');
  }

  public static final class Adapter2 extends ProtoAdapter<RegisterCmd> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterCmd.class, "type.googleapis.com/camf.RegisterCmd");
    }

    @Override
    public int encodedSize(RegisterCmd value) {
      // Field 1 is length-delimited, so its size is ClientInformation's own encoded size plus a
      // tag and a length prefix. Null fields add nothing.
      return ClientInformation.ADAPTER.encodedSizeWithTag(1, value.clientInfo) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.username) + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.registerJwt) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterCmd value) throws IOException {
      ClientInformation.ADAPTER.encodeWithTag(writer, 1, value.clientInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.registerJwt);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            // The nested message is decoded from its length-delimited slice. A second tag 1
            // replaces the first rather than merging with it.
            builder.clientInfo = ClientInformation.ADAPTER.decode(reader);
            break;
          case 2:
            builder.username = ProtoAdapter.STRING.decode(reader);
            break;
          case 3:
            builder.registerJwt = ProtoAdapter.BYTES.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new RegisterCmd(builder.clientInfo, builder.username, builder.registerJwt, builder.buildUnknownFields());
    }

    @Override
    public RegisterCmd redact(RegisterCmd value) {
      Builder builder = value.newBuilder();
      // Delegates to ClientInformation.ADAPTER.redact, so that type's redaction applies to the
      // nested value. username and registerJwt pass through unchanged.
      if (builder.clientInfo != null) builder.clientInfo = ClientInformation.ADAPTER.redact(builder.clientInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RegisterCmd, Builder> {
    public ClientInformation clientInfo;

    public String username;

    public ByteString registerJwt;

    @Override
    public RegisterCmd build() {
      return new RegisterCmd(clientInfo, username, registerJwt, buildUnknownFields());
    }
  }
}
