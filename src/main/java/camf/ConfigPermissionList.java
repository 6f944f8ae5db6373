/*
 * Protobuf message holding six optional Boolean permission flags in fields 1 to 6, plus preserved
 * unknown bytes. Each flag is three-state: true, false or null for absent, and only non-null flags
 * are encoded or printed. Decode assigns flags by tag onto a Builder, and unrecognized tags are
 * buffered by the reader and attached at the end. The Builder is also the path for copies, through
 * newBuilder and build, and for redaction. CREATOR parcels instances by encoding them with
 * ADAPTER.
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

public final class ConfigPermissionList extends AndroidMessage<ConfigPermissionList, ConfigPermissionList.Builder> {
  /**
   * Declared first so that newCreator on the next field receives an initialized adapter.
   */
  public static final ProtoAdapter<ConfigPermissionList> ADAPTER = new Adapter();

  public static final Parcelable.Creator<ConfigPermissionList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null and false are distinct: false is written to the wire as a value, while null writes
   * nothing.
   */
  public final Boolean stealthModePermission;

  public final Boolean vibrationPermission;

  public final Boolean ringLightPermission;

  public final Boolean topLightPermission;

  public final Boolean ringAutoBrightnessPermission;

  public final Boolean topAutoBrightnessPermission;

  public ConfigPermissionList(Boolean stealthModePermission, Boolean vibrationPermission,
      Boolean ringLightPermission, Boolean topLightPermission, Boolean ringAutoBrightnessPermission,
      Boolean topAutoBrightnessPermission, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stealthModePermission = stealthModePermission;
    this.vibrationPermission = vibrationPermission;
    this.ringLightPermission = ringLightPermission;
    this.topLightPermission = topLightPermission;
    this.ringAutoBrightnessPermission = ringAutoBrightnessPermission;
    this.topAutoBrightnessPermission = topAutoBrightnessPermission;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.stealthModePermission = stealthModePermission;
    builder.vibrationPermission = vibrationPermission;
    builder.ringLightPermission = ringLightPermission;
    builder.topLightPermission = topLightPermission;
    builder.ringAutoBrightnessPermission = ringAutoBrightnessPermission;
    builder.topAutoBrightnessPermission = topAutoBrightnessPermission;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConfigPermissionList)) return false;
    ConfigPermissionList o = (ConfigPermissionList) other;
    // Boolean comparison through Internal.equals treats two nulls as equal, so an absent flag
    // matches only another absent flag, never false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(stealthModePermission, o.stealthModePermission)
        && Internal.equals(vibrationPermission, o.vibrationPermission)
        && Internal.equals(ringLightPermission, o.ringLightPermission)
        && Internal.equals(topLightPermission, o.topLightPermission)
        && Internal.equals(ringAutoBrightnessPermission, o.ringAutoBrightnessPermission)
        && Internal.equals(topAutoBrightnessPermission, o.topAutoBrightnessPermission);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the flag's hash, with true hashing to 1231, false to
      // 1237 and null adding 0. For example, with seed h and only stealthModePermission true, the
      // value after this line is h * 37 + 1231, and each later null flag only multiplies by 37.
      result = result * 37 + (stealthModePermission != null ? stealthModePermission.hashCode() : 0);
      result = result * 37 + (vibrationPermission != null ? vibrationPermission.hashCode() : 0);
      result = result * 37 + (ringLightPermission != null ? ringLightPermission.hashCode() : 0);
      result = result * 37 + (topLightPermission != null ? topLightPermission.hashCode() : 0);
      result = result * 37 + (ringAutoBrightnessPermission != null ? ringAutoBrightnessPermission.hashCode() : 0);
      result = result * 37 + (topAutoBrightnessPermission != null ? topAutoBrightnessPermission.hashCode() : 0);
      // Stored in the inherited field so later calls skip the computation; a computed value of 0
      // leaves the cache empty, and it is recomputed next time.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Flags are appended in tag order, each after a ", " separator, so the output lists only the
    // flags that are set, in a fixed order.
    if (stealthModePermission != null) builder.append(", stealth_mode_permission=").append(stealthModePermission);
    if (vibrationPermission != null) builder.append(", vibration_permission=").append(vibrationPermission);
    if (ringLightPermission != null) builder.append(", ring_light_permission=").append(ringLightPermission);
    if (topLightPermission != null) builder.append(", top_light_permission=").append(topLightPermission);
    if (ringAutoBrightnessPermission != null) builder.append(", ring_auto_brightness_permission=").append(ringAutoBrightnessPermission);
    if (topAutoBrightnessPermission != null) builder.append(", top_auto_brightness_permission=").append(topAutoBrightnessPermission);
    // Offsets 0 to 2 cover the leading separator of the first printed flag.
    return TextEditor.replaceAndAppend(builder, 0, 2, "ConfigPermissionList{", '}');
  }

  public static final class Builder extends Message.Builder<ConfigPermissionList, Builder> {
    public Boolean stealthModePermission;

    public Boolean vibrationPermission;

    public Boolean ringLightPermission;

    public Boolean topLightPermission;

    public Boolean ringAutoBrightnessPermission;

    public Boolean topAutoBrightnessPermission;

    public Builder() {
    }

    @Override
    public ConfigPermissionList build() {
      return new ConfigPermissionList(stealthModePermission, vibrationPermission, ringLightPermission, topLightPermission, ringAutoBrightnessPermission, topAutoBrightnessPermission, buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<ConfigPermissionList> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ConfigPermissionList.class, "type.googleapis.com/camf.ConfigPermissionList");
    }

    @Override
    public int encodedSize(ConfigPermissionList value) {
      // Each non-null flag costs 2 bytes, one for its tag and one for the varint 0 or 1; all six
      // set gives 12 bytes plus the unknown-byte length. The largest tag byte is 6 << 3 = 48,
      // still below 128, so no flag needs a two-byte tag.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.stealthModePermission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.vibrationPermission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.ringLightPermission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.topLightPermission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.ringAutoBrightnessPermission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.topAutoBrightnessPermission)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConfigPermissionList value) throws IOException {
      // Null flags are skipped by encodeWithTag, so a message with every flag null and no unknown
      // bytes encodes to zero bytes.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.stealthModePermission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.vibrationPermission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ringLightPermission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.topLightPermission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ringAutoBrightnessPermission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.topAutoBrightnessPermission);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConfigPermissionList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag that appears more than once overwrites the earlier builder value, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.stealthModePermission = ProtoAdapter.BOOL.decode(reader); break;
          case 2: builder.vibrationPermission = ProtoAdapter.BOOL.decode(reader); break;
          case 3: builder.ringLightPermission = ProtoAdapter.BOOL.decode(reader); break;
          case 4: builder.topLightPermission = ProtoAdapter.BOOL.decode(reader); break;
          case 5: builder.ringAutoBrightnessPermission = ProtoAdapter.BOOL.decode(reader); break;
          case 6: builder.topAutoBrightnessPermission = ProtoAdapter.BOOL.decode(reader); break;
          // Field numbers above 6 or not listed here are read and buffered rather than failing, so
          // newer senders can add flags without breaking this decoder.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Constructing directly is equivalent to builder.build(), which passes the same seven
      // arguments.
      return new ConfigPermissionList(builder.stealthModePermission, builder.vibrationPermission,
          builder.ringLightPermission, builder.topLightPermission, builder.ringAutoBrightnessPermission,
          builder.topAutoBrightnessPermission, builder.buildUnknownFields());
    }

    @Override
    public ConfigPermissionList redact(ConfigPermissionList value) {
      Builder builder = value.newBuilder();
      // All six flags are kept as they are, since none is marked redacted; only the unknown bytes
      // are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
