package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import bytes.UnknownFields;
import app.collect.Internal;
import app.text.TextEditor;

import java.io.IOException;

/**
 * Detailed version information.
 */
public final class DeviceVersion extends AndroidMessage<DeviceVersion, DeviceVersion.Builder> {
  public static final ProtoAdapter<DeviceVersion> ADAPTER = new ProtoAdapter_DeviceVersion();

  public static final Parcelable.Creator<DeviceVersion> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * All five fields are optional. Null means the tag was absent, which is distinct from 0 or an
   * empty string.
   */
  public final Integer major;

  public final Integer minor;

  public final Integer build;

  public final String hash;

  public final String version;

  public DeviceVersion(Integer major, Integer minor, Integer build, String hash,
      String version, UnknownFields unknownFields) {
    super(ADAPTER, unknownFields);
    this.major = major;
    this.minor = minor;
    this.build = build;
    this.hash = hash;
    this.version = version;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceVersion)) return false;
    DeviceVersion o = (DeviceVersion)other;
    return a().equals(o.a())
        && Internal.equal(major, o.major)
        && Internal.equal(minor, o.minor)
        && Internal.equal(build, o.build)
        && Internal.equal(hash, o.hash)
        && Internal.equal(version, o.version);
  }

  @Override
  public int hashCode() {
    // A stored 0 counts as not yet computed. Worked case: with a starting value of 0, major = 1
    // and the rest null, the steps give 1, 37, 1369, 50653 and 1874161, since an Integer hashes to
    // its own value.
    int result = b;
    if (result == 0) {
      result = a().hashCode();
      result = result * 37 + (major != null ? major.hashCode() : 0);
      result = result * 37 + (minor != null ? minor.hashCode() : 0);
      result = result * 37 + (build != null ? build.hashCode() : 0);
      result = result * 37 + (hash != null ? hash.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      b = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (major != null) builder.append(", major=").append(major);
    if (minor != null) builder.append(", minor=").append(minor);
    if (build != null) builder.append(", build=").append(build);
    // hash and version go through Internal.sanitize, while the integer fields are appended as they
    // are.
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
  }

  public static final class ProtoAdapter_DeviceVersion extends ProtoAdapter {
    public ProtoAdapter_DeviceVersion() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceVersion.class, "type.googleapis.com/camf.DeviceVersion");
    }

    @Override
    public int encodedSize(Object object) {
      DeviceVersion value = (DeviceVersion) object;
      // This is each field's tagged size plus a().j(). It must track encode field for field, or
      // the length counted for an enclosing message is wrong.
      return ProtoAdapter.f.encodedSizeWithTag(1, value.major)
          + ProtoAdapter.f.encodedSizeWithTag(2, value.minor)
          + ProtoAdapter.f.encodedSizeWithTag(3, value.build)
          + ProtoAdapter.n.encodedSizeWithTag(4, value.hash)
          + ProtoAdapter.n.encodedSizeWithTag(5, value.version)
          + value.a().j();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      DeviceVersion value = (DeviceVersion) object;
      ProtoAdapter.f.encodeWithTag(writer, 1, value.major);
      ProtoAdapter.f.encodeWithTag(writer, 2, value.minor);
      ProtoAdapter.f.encodeWithTag(writer, 3, value.build);
      ProtoAdapter.n.encodeWithTag(writer, 4, value.hash);
      ProtoAdapter.n.encodeWithTag(writer, 5, value.version);
      writer.a(value.a());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.c();
      // Fields may arrive in any order. A repeated tag keeps the last value, and unlisted tags go
      // to the default branch.
      for (int tag; (tag = reader.f()) != -1; ) {
        switch (tag) {
          case 1: builder.major = ProtoAdapter.f.decode(reader); break;
          case 2: builder.minor = ProtoAdapter.f.decode(reader); break;
          case 3: builder.build = ProtoAdapter.f.decode(reader); break;
          case 4: builder.hash = ProtoAdapter.n.decode(reader); break;
          case 5: builder.version = ProtoAdapter.n.decode(reader); break;
          default: reader.i(tag);
        }
      }
      builder.b(reader.d(token));
      return new DeviceVersion(builder.major, builder.minor, builder.build, builder.hash, builder.version,
          builder.c());
    }
  }
}
