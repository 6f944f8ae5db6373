/*
 * Protobuf message describing a client: a ProtocolVersion in field 1 and five optional strings in
 * fields 2 to 6, plus preserved unknown bytes. Every field is nullable, and null means absent, so
 * encode skips it and toString leaves it out. Decode fills a Builder tag by tag and finishes
 * through build. Redact rebuilds from newBuilder, redacts the nested protocolVersion with its own
 * adapter and drops unknown bytes.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;

public final class ClientInformation extends AndroidMessage<ClientInformation, ClientInformation.Builder> {
  /**
   * Must be initialized before CREATOR, which captures it via newCreator.
   */
  public static final ProtoAdapter<ClientInformation> ADAPTER = new Adapter();

  public static final Parcelable.Creator<ClientInformation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Encoded through ProtocolVersion.ADAPTER. Redact delegates to that adapter, so whatever
   * ProtocolVersion hides is hidden here too.
   */
  public final ProtocolVersion protocolVersion;

  public final String os;

  public final String osVersion;

  /**
   * All five string fields are optional. An empty string is a present value and is encoded, unlike
   * null.
   */
  public final String model;

  public final String app;

  public final String appVersion;

  public ClientInformation(ProtocolVersion protocolVersion, String os, String osVersion,
      String model, String app, String appVersion, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.protocolVersion = protocolVersion;
    this.os = os;
    this.osVersion = osVersion;
    this.model = model;
    this.app = app;
    this.appVersion = appVersion;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.protocolVersion = protocolVersion;
    builder.os = os;
    builder.osVersion = osVersion;
    builder.model = model;
    builder.app = app;
    builder.appVersion = appVersion;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientInformation)) return false;
    ClientInformation o = (ClientInformation) other;
    // Unknown bytes are compared first, so two clients with identical fields still differ if one
    // carried extra unrecognized data.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(protocolVersion, o.protocolVersion)
        && Internal.equals(os, o.os)
        && Internal.equals(osVersion, o.osVersion)
        && Internal.equals(model, o.model)
        && Internal.equals(app, o.app)
        && Internal.equals(appVersion, o.appVersion);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Seeds with the unknown-field hash, then folds each field in order as result * 37 +
      // fieldHash, with absent fields adding 0; the order must match equals only in which fields
      // it covers, not in sequence.
      result = unknownFields().hashCode();
      result = result * 37 + (protocolVersion != null ? protocolVersion.hashCode() : 0);
      result = result * 37 + (os != null ? os.hashCode() : 0);
      result = result * 37 + (osVersion != null ? osVersion.hashCode() : 0);
      result = result * 37 + (model != null ? model.hashCode() : 0);
      result = result * 37 + (app != null ? app.hashCode() : 0);
      result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (protocolVersion != null) builder.append(", protocol_version=").append(protocolVersion);
    // Strings go through Internal.sanitize so that separator characters inside values are escaped
    // in the printed form.
    if (os != null) builder.append(", os=").append(Internal.sanitize(os));
    if (osVersion != null) builder.append(", os_version=").append(Internal.sanitize(osVersion));
    if (model != null) builder.append(", model=").append(Internal.sanitize(model));
    if (app != null) builder.append(", app=").append(Internal.sanitize(app));
    if (appVersion != null) builder.append(", app_version=").append(Internal.sanitize(appVersion));
    return TextEditor.replaceAndAppend(builder, 0, 2, "ClientInformation{", '}');
  }

  public static final class Builder extends Message.Builder<ClientInformation, Builder> {
    public ProtocolVersion protocolVersion;

    public String os;

    public String osVersion;

    public String model;

    public String app;

    public String appVersion;

    public Builder() {
    }

    public ClientInformation build() {
      return new ClientInformation(protocolVersion, os, osVersion, model, app, appVersion, buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<ClientInformation> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientInformation.class, "type.googleapis.com/camf.ClientInformation");
    }

    @Override
    public int encodedSize(ClientInformation value) {
      // A string field costs a tag byte, a length varint and its UTF-8 bytes; os = "abc" adds 1 +
      // 1 + 3 = 5 bytes. Null fields add 0, and this sum must equal what encode writes.
      return ProtocolVersion.ADAPTER.encodedSizeWithTag(1, value.protocolVersion)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.os)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.osVersion)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.model)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.app)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.appVersion)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientInformation value) throws IOException {
      // Fields are written in tag order, and unknown bytes are appended last, after all known
      // fields.
      ProtocolVersion.ADAPTER.encodeWithTag(writer, 1, value.protocolVersion);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.os);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.osVersion);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.model);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.appVersion);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientInformation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // This case has no EnumConstantNotFoundException handler, unlike the enum fields in the
          // sibling messages.
          case 1: builder.protocolVersion = ProtocolVersion.ADAPTER.decode(reader); break;
          case 2: builder.os = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.osVersion = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.model = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.app = ProtoAdapter.STRING.decode(reader); break;
          case 6: builder.appVersion = ProtoAdapter.STRING.decode(reader); break;
          // Tags other than 1 to 6 are skipped here and kept by the reader, to be returned by
          // endMessageAndGetUnknownFields below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClientInformation redact(ClientInformation value) {
      Builder builder = value.newBuilder();
      // The null check is needed because the nested adapter's redact is only called on a present
      // value; the string fields pass through unchanged.
      if (builder.protocolVersion != null) builder.protocolVersion = ProtocolVersion.ADAPTER.redact(builder.protocolVersion);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
