/*
 * Carries a device's major, minor and build numbers plus a hash and a version string as an
 * immutable protobuf message, with a nested adapter that sizes, writes, reads and redacts it.
 * DeviceInformation embeds it as tag 3 and calls this ADAPTER for its size, encode, decode and
 * redact steps. Fields are set through the Builder or by decode; any field left unset stays null
 * and is left out of the encoding. Tags not declared here are kept as unknown fields and written
 * back after tag 5.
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

/**
 * Detailed version information.
 */
public final class DeviceVersion extends AndroidMessage<DeviceVersion, DeviceVersion.Builder> {
  /**
   * Initialized first so that CREATOR, which passes it to newCreator, does not receive null.
   */
  public static final ProtoAdapter<DeviceVersion> ADAPTER = new ProtoAdapter_DeviceVersion();

  public static final Parcelable.Creator<DeviceVersion> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * The numeric fields are uint32 on the wire but held as Integer; a negative Integer is written
   * as its unsigned 32-bit value, which takes 5 varint bytes.
   */
  public final Integer major;

  public final Integer minor;

  public final Integer build;

  public final String hash;

  public final String version;

  public DeviceVersion(Integer major, Integer minor, Integer build, String hash,
      String version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.major = major;
    this.minor = minor;
    this.build = build;
    this.hash = hash;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.major = major;
    builder.minor = minor;
    builder.build = build;
    builder.hash = hash;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceVersion)) return false;
    DeviceVersion o = (DeviceVersion)other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(major, o.major)
        && Internal.equals(minor, o.minor)
        && Internal.equals(build, o.build)
        && Internal.equals(hash, o.hash)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // Folds each field into the hash with multiplier 37, starting from the unknown fields' hash:
    // with u for that hash, major 1, minor 2 and the rest null, the result is
    // ((u*37+1)*37+2)*37*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (major != null ? major.hashCode() : 0);
      result = result * 37 + (minor != null ? minor.hashCode() : 0);
      result = result * 37 + (build != null ? build.hashCode() : 0);
      result = result * 37 + (hash != null ? hash.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (major != null) builder.append(", major=").append(major);
    if (minor != null) builder.append(", minor=").append(minor);
    if (build != null) builder.append(", build=").append(build);
    // The strings pass through Internal.sanitize before they are appended; the numbers are
    // appended as they are.
    if (hash != null) builder.append(", hash=").append(Internal.sanitize(hash));
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    return TextEditor.replaceAndAppend(builder, 0, 2, "DeviceVersion{", '}');
  }

  public static final class Builder extends Message.Builder<DeviceVersion, Builder> {
    public Integer major;

    public Integer minor;

    public Integer build;

    public String hash;

    public String version;

    @Override
    public DeviceVersion build() {
      return new DeviceVersion(major, minor, build, hash, version, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_DeviceVersion extends ProtoAdapter {
    public ProtoAdapter_DeviceVersion() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceVersion.class, "type.googleapis.com/camf.DeviceVersion");
    }

    @Override
    public int encodedSize(Object object) {
      DeviceVersion value = (DeviceVersion) object;
      // This is each field's tagged size plus unknownFields().size(). It must track encode field for field, or
      // the length counted for an enclosing message is wrong.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.major)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.minor)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.build)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.hash)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      DeviceVersion value = (DeviceVersion) object;
      // For example, major 2 is written as key byte 0x08 and then value byte 0x02, while major 300
      // is written as 0x08 followed by the two varint bytes 0xAC 0x02.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.major);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.minor);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.build);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hash);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version);
      // Unknown fields go after tag 5, so their original placement among the declared tags is not
      // kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag keeps only its last value, and any other
      // tag number falls to readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.major = ProtoAdapter.UINT32.decode(reader); break;
          case 2: builder.minor = ProtoAdapter.UINT32.decode(reader); break;
          case 3: builder.build = ProtoAdapter.UINT32.decode(reader); break;
          case 4: builder.hash = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.version = ProtoAdapter.STRING.decode(reader); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new DeviceVersion(builder.major, builder.minor, builder.build, builder.hash, builder.version,
          builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // No declared field is cleared; redaction only drops the unknown fields, and
      // DeviceInformation's redact uses this for its tag 3.
      Builder builder = ((DeviceVersion) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
