/*
 * Pairs a MajorVersion enum with an unsigned minor number, both optional. ProtocolVersionAdapter
 * writes major at tag 1 and minor as UINT32 at tag 2, and decodes into a ProtocolVersionBuilder.
 * An unrecognized major number is kept as an unknown varint rather than rejected. A two-argument
 * constructor lets callers build an instance without extra tags and without the builder.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;

import java.io.IOException;

public final class ProtocolVersion extends AndroidMessage<camf.ProtocolVersion, camf.ProtocolVersion.ProtocolVersionBuilder> {
  public static final ProtoAdapter<camf.ProtocolVersion> ADAPTER = new ProtocolVersionAdapter();

  public static final Parcelable.Creator<camf.ProtocolVersion> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final MajorVersion major;

  /**
   * A UINT32 held in a signed Integer: wire values above 2147483647 come back negative, so
   * 4294967295 decodes as -1, and -1 encodes back to that same wire value.
   */
  public final Integer minor;

  static {
    // Reads MAJOR_NOT_SET once at class init; the value is unused.
    MajorVersion defaultMajor = MajorVersion.MAJOR_NOT_SET;
  }

  /**
   * Uses ByteString.EMPTY for the unknown fields, so the result equals a decoded message that had
   * only these two tags.
   */
  public ProtocolVersion(MajorVersion major, Integer minor) {
    super(ADAPTER, ByteString.EMPTY);
    this.major = major;
    this.minor = minor;
  }

  public ProtocolVersion(MajorVersion major, Integer minor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.major = major;
    this.minor = minor;
  }

  @Override
  public ProtocolVersionBuilder newBuilder() {
    ProtocolVersionBuilder builder = new ProtocolVersionBuilder();
    builder.major = major;
    builder.minor = minor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProtocolVersion)) return false;
    ProtocolVersion o = (ProtocolVersion) other;
    // Unknown fields are compared first, so an unrecognized major kept there makes otherwise equal
    // versions differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(major, o.major)
        && Internal.equals(minor, o.minor);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With unknown-field hash h, major hash m and minor hash n, the cached value is (h*37 +
      // m)*37 + n, and a null field adds 0.
      result = unknownFields().hashCode();
      result = result * 37 + (major != null ? major.hashCode() : 0);
      result = result * 37 + (minor != null ? minor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (major != null) builder.append(", major=").append(major);
    if (minor != null) builder.append(", minor=").append(minor);
    // Fields are appended with a leading ", " and skipped when null; offsets 0 to 2 span the first
    // separator.
    return TextEditor.replaceAndAppend(builder, 0, 2, "ProtocolVersion{", '}');
  }

  public static final class ProtocolVersionAdapter extends ProtoAdapter<ProtocolVersion> {
    public ProtocolVersionAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ProtocolVersion.class, "type.googleapis.com/camf.ProtocolVersion");
    }

    @Override
    public int encodedSize(ProtocolVersion value) {
      // Mirrors encode exactly; a null major or minor adds no bytes.
      return MajorVersion.ADAPTER.encodedSizeWithTag(1, value.major)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.minor)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProtocolVersion value) throws IOException {
      MajorVersion.ADAPTER.encodeWithTag(writer, 1, value.major);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.minor);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProtocolVersion decode(ProtoReader reader) throws IOException {
      ProtocolVersionBuilder builder = new ProtocolVersionBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.major = MajorVersion.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Re-adds the unmatched number under tag 1 as a VARINT, so it is written back on
              // encode while major stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Read as a 32-bit varint into an int; see minor for how large values turn negative.
          case 2: builder.minor = ProtoAdapter.UINT32.decode(reader); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ProtocolVersion(builder.major, builder.minor, builder.buildUnknownFields());
    }

    @Override
    public ProtocolVersion redact(ProtocolVersion value) {
      // Keeps major and minor but drops unknown fields, which also discards any unrecognized major
      // number held there.
      ProtocolVersionBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Public mutable fields; build copies the collected unknown fields into the new message and
   * accepts nulls.
   */
  public static final class ProtocolVersionBuilder extends Builder<camf.ProtocolVersion, camf.ProtocolVersion.ProtocolVersionBuilder> {
    public MajorVersion major;

    public Integer minor;

    public ProtocolVersionBuilder() {
    }

    @Override
    public ProtocolVersion build() {
      return new ProtocolVersion(major, minor, buildUnknownFields());
    }
  }
}
