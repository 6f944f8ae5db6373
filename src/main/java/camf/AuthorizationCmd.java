/*
 * Wire protobuf message carrying one bytes field, authJwt, on tag 1, plus preserved unknown
 * fields. ADAPTER encodes and decodes it, and CREATOR wraps ADAPTER for Android Parcels. Builder
 * is the mutable form converted by build() and newBuilder(), and equality and hashing compare the
 * bytes by content together with the unknown fields.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Authorize an action
 */
public final class AuthorizationCmd extends AndroidMessage<AuthorizationCmd, AuthorizationCmd.Builder> {
  /**
   * Must stay above CREATOR, because static fields initialize in textual order and newCreator
   * reads it.
   */
  public static final ProtoAdapter<AuthorizationCmd> ADAPTER = new ProtoAdapter_AuthorizationCmd();

  public static final Parcelable.Creator<AuthorizationCmd> CREATOR
      = newCreator(ADAPTER);

  /**
   * Authorization JWT
   */
  public final ByteString authJwt;

  static {
    ByteString empty = ByteString.EMPTY;
  }

  /**
   * authJwt may be null for an absent field; the ByteString is stored as given.
   */
  public AuthorizationCmd(ByteString authJwt, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.authJwt = authJwt;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.authJwt = authJwt;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthorizationCmd)) return false;
    AuthorizationCmd o = (AuthorizationCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(authJwt, o.authJwt);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. The value is the
    // unknown-byte hash times 37 plus the token bytes' hash, or plus 0 when the token is absent.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (authJwt != null ? authJwt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Appends the ByteString's own toString form of the token.
    if (authJwt != null) builder.append(", auth_jwt=").append(authJwt);
    return TextEditor.replaceAndAppend(builder, 0, 2, "AuthorizationCmd{", '}');
  }

  public static final class ProtoAdapter_AuthorizationCmd extends ProtoAdapter<AuthorizationCmd> {
    public ProtoAdapter_AuthorizationCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthorizationCmd.class, "type.googleapis.com/camf.AuthorizationCmd");
    }

    @Override
    public int encodedSize(AuthorizationCmd value) {
      // A null authJwt contributes 0; otherwise the size covers the tag, the length prefix and the
      // bytes.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.authJwt)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        AuthorizationCmd
        value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.authJwt);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthorizationCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // The bytes are read as one length-delimited value; a repeated tag 1 overwrites the
          // earlier value.
          case 1: builder.authJwt = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Unknown tags are buffered and later returned by endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new AuthorizationCmd(builder.authJwt, builder.buildUnknownFields());
    }

    @Override
    public AuthorizationCmd redact(AuthorizationCmd value) {
      // Redaction drops the unknown fields only; authJwt is kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AuthorizationCmd, Builder> {
    public ByteString authJwt;

    public Builder() {
    }

    @Override
    public AuthorizationCmd build() {
      return new AuthorizationCmd(authJwt, buildUnknownFields());
    }
  }
}
