/*
 * Wire protobuf message with no declared fields, so it carries only unknown fields, which its
 * adapter, Parcelable creator and builder pass through unchanged. A default instance encodes to
 * zero bytes.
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

/**
 * The response to an authorization command
 */
public final class AuthorizationRsp extends AndroidMessage<AuthorizationRsp, AuthorizationRsp.Builder> {
  /**
   * Keep above CREATOR: static fields initialize in order, and newCreator must receive a non-null
   * adapter.
   */
  public static final ProtoAdapter<AuthorizationRsp> ADAPTER = new ProtoAdapter_AuthorizationRsp();

  public static final Parcelable.Creator<AuthorizationRsp> CREATOR
      = newCreator(ADAPTER);

  /**
   * Sets unknownFields to ByteString.EMPTY rather than null.
   */
  public AuthorizationRsp() {
    this(ByteString.EMPTY);
  }

  public AuthorizationRsp(ByteString unknownFields) {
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
    if (!(other instanceof AuthorizationRsp)) return false;
    AuthorizationRsp o = (AuthorizationRsp) other;
    // Equality rests only on the unknown bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Recomputed on each call from the unknown bytes, with no caching.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The empty builder's length of 0 clamps replace's end index, so the output is
    // "AuthorizationRsp{}".
    return builder.replace(0, 2, "AuthorizationRsp{").append('}').toString();
  }

  public static final class ProtoAdapter_AuthorizationRsp extends ProtoAdapter<AuthorizationRsp> {
    public ProtoAdapter_AuthorizationRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthorizationRsp.class, "type.googleapis.com/camf.AuthorizationRsp");
    }

    @Override
    public int encodedSize(AuthorizationRsp value) {
      // The size equals the stored unknown byte count.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        AuthorizationRsp
        value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthorizationRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags, every field read is kept as unknown until
      // endMessageAndGetUnknownFields returns them.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Before this constructor call, the builder has gathered only unknown bytes.
      return new AuthorizationRsp(builder.buildUnknownFields());
    }

    @Override
    public AuthorizationRsp redact(AuthorizationRsp value) {
      // Clearing the unknown fields makes redaction return an empty response.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AuthorizationRsp, Builder> {
    public Builder() {
    }

    @Override
    public AuthorizationRsp build() {
      return new AuthorizationRsp(buildUnknownFields());
    }
  }
}
