/*
 * Holds ten optional values at tags 1 to 10 as a protobuf message: six Booleans, three Integers
 * and one VolumeLevel, plus any unrecognized wire fields. It converts the message to and from
 * protobuf bytes and Android parcels. Every field is a boxed type where null means the tag is
 * absent, so encode skips it, toString leaves it out and equals still compares it. The adapter's
 * encodedSize, encode and decode list the tags in one order. Adding a value means changing the
 * constructor, newBuilder, equals, hashCode, toString, Builder, build and all three adapter
 * methods together. Only the volume tag can hold a number outside its enum, and decode keeps such
 * a number as an unknown field.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import app.text.TextEditor;
import com.tellevel.proto.ab3.VolumeLevel;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class UserConfigList extends AndroidMessage<UserConfigList, UserConfigList.Builder> {
  /**
   * Declared before CREATOR so that static initialization hands newCreator a non-null adapter.
   */
  public static final ProtoAdapter<UserConfigList> ADAPTER = new UserConfigListAdapter();

  public static final Parcelable.Creator<UserConfigList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Three states: null when tag 1 was not sent, otherwise true or false, and a false value is
   * still written because it is non-null.
   */
  public final Boolean stealthMode;

  public final Boolean vibration;

  /**
   * Null when tag 3 was absent or carried a number that VolumeLevel has no constant for.
   */
  public final VolumeLevel volume;

  /**
   * Written as an INT32 varint, so values 0 to 127 take one byte while a negative value takes ten
   * because it is sign-extended.
   */
  public final Integer topLightBrightness;

  public final Integer ringLightBrightness;

  public final Boolean topLightAutoBrightness;

  public final Boolean ringLightAutoBrightness;

  public final Boolean topLight;

  public final Boolean ringLight;

  public final Integer screenBacklight;

  static {
    VolumeLevel defaultVolume = VolumeLevel.VOLUME_NOT_SET;
  }

  /**
   * Arguments are stored as given with no range or null checks, and the unknown bytes go to the
   * superclass so they can be written back later.
   */
  public UserConfigList(Boolean stealthMode, Boolean vibration, VolumeLevel volume,
                        Integer topLightBrightness, Integer ringLightBrightness,
                        Boolean topLightAutoBrightness, Boolean ringLightAutoBrightness,
                        Boolean topLight, Boolean ringLight, Integer screenBacklight,
                        ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stealthMode = stealthMode;
    this.vibration = vibration;
    this.volume = volume;
    this.topLightBrightness = topLightBrightness;
    this.ringLightBrightness = ringLightBrightness;
    this.topLightAutoBrightness = topLightAutoBrightness;
    this.ringLightAutoBrightness = ringLightAutoBrightness;
    this.topLight = topLight;
    this.ringLight = ringLight;
    this.screenBacklight = screenBacklight;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.stealthMode = stealthMode;
    builder.vibration = vibration;
    builder.volume = volume;
    builder.topLightBrightness = topLightBrightness;
    builder.ringLightBrightness = ringLightBrightness;
    builder.topLightAutoBrightness = topLightAutoBrightness;
    builder.ringLightAutoBrightness = ringLightAutoBrightness;
    builder.topLight = topLight;
    builder.ringLight = ringLight;
    builder.screenBacklight = screenBacklight;
    // Copying the unknown bytes keeps them through newBuilder().build(), and only redact clears
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserConfigList)) return false;
    UserConfigList o = (UserConfigList) other;
    // Eleven comparisons, the unknown bytes first, and Internal.equals treats two nulls as equal,
    // so a null field differs from an explicit false or 0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(stealthMode, o.stealthMode)
        && Internal.equals(vibration, o.vibration)
        && Internal.equals(volume, o.volume)
        && Internal.equals(topLightBrightness, o.topLightBrightness)
        && Internal.equals(ringLightBrightness, o.ringLightBrightness)
        && Internal.equals(topLightAutoBrightness, o.topLightAutoBrightness)
        && Internal.equals(ringLightAutoBrightness, o.ringLightAutoBrightness)
        && Internal.equals(topLight, o.topLight)
        && Internal.equals(ringLight, o.ringLight)
        && Internal.equals(screenBacklight, o.screenBacklight);
  }

  @Override
  public int hashCode() {
    // The hash is stored in hashCode and reused while nonzero. Each of the ten fields multiplies the
    // running value by 37, with int wraparound. Example: with an unknown-field hash of 1 and
    // stealthMode true as the only set field, the first step gives 37 + Boolean.TRUE.hashCode() =
    // 37 + 1231 = 1268.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (stealthMode != null ? stealthMode.hashCode() : 0);
      result = result * 37 + (vibration != null ? vibration.hashCode() : 0);
      result = result * 37 + (volume != null ? volume.hashCode() : 0);
      result = result * 37 + (topLightBrightness != null ? topLightBrightness.hashCode() : 0);
      result = result * 37 + (ringLightBrightness != null ? ringLightBrightness.hashCode() : 0);
      result = result * 37 + (topLightAutoBrightness != null ? topLightAutoBrightness.hashCode() : 0);
      result = result * 37 + (ringLightAutoBrightness != null ? ringLightAutoBrightness.hashCode() : 0);
      result = result * 37 + (topLight != null ? topLight.hashCode() : 0);
      result = result * 37 + (ringLight != null ? ringLight.hashCode() : 0);
      result = result * 37 + (screenBacklight != null ? screenBacklight.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set value adds ", name=value" using the snake_case tag names, and the 0-to-2 range
    // passed below covers the first separator. Example: with only vibration false and volume set,
    // the builder starts ", vibration=false, volume=".
    if (stealthMode != null) builder.append(", stealth_mode=").append(stealthMode);
    if (vibration != null) builder.append(", vibration=").append(vibration);
    if (volume != null) builder.append(", volume=").append(volume);
    if (topLightBrightness != null) builder.append(", top_light_brightness=").append(topLightBrightness);
    if (ringLightBrightness != null) builder.append(", ring_light_brightness=").append(ringLightBrightness);
    if (topLightAutoBrightness != null) builder.append(", top_light_auto_brightness=").append(topLightAutoBrightness);
    if (ringLightAutoBrightness != null) builder.append(", ring_light_auto_brightness=").append(ringLightAutoBrightness);
    if (topLight != null) builder.append(", top_light=").append(topLight);
    if (ringLight != null) builder.append(", ring_light=").append(ringLight);
    if (screenBacklight != null) builder.append(", screen_backlight=").append(screenBacklight);
    return TextEditor.replaceAndAppend(builder, 0, 2, "UserConfigList{", '}');
  }

  /**
   * Public fields that build reads without validation, so a Builder left empty yields a message
   * whose only content is its unknown bytes.
   */
  public static final class Builder extends Message.Builder<UserConfigList, Builder> {
    public Boolean stealthMode;

    public Boolean vibration;

    public VolumeLevel volume;

    public Integer topLightBrightness;

    public Integer ringLightBrightness;

    public Boolean topLightAutoBrightness;

    public Boolean ringLightAutoBrightness;

    public Boolean topLight;

    public Boolean ringLight;

    public Integer screenBacklight;

    public Builder() {
    }

    @Override
    public UserConfigList build() {
      // Argument order must match the constructor, since several neighbouring parameters share a
      // type and a swap would still compile.
      return new UserConfigList(stealthMode, vibration, volume, topLightBrightness, ringLightBrightness, topLightAutoBrightness, ringLightAutoBrightness, topLight, ringLight, screenBacklight, buildUnknownFields());
    }
  }

  public static final class UserConfigListAdapter extends ProtoAdapter {
    public UserConfigListAdapter() {
      // LENGTH_DELIMITED frames this message when nested in another, and the type URL names it
      // inside a protobuf Any.
      super(FieldEncoding.LENGTH_DELIMITED, UserConfigList.class, "type.googleapis.com/camf.UserConfigList");
    }

    @Override
    public int encodedSize(Object o) {
      UserConfigList value = (UserConfigList) o;
      // Null fields add 0, so the size counts only set tags. Example: stealthMode true costs tag
      // byte plus one varint byte, 2, and topLightBrightness 200 costs 1 + 2 because 200 exceeds
      // 127, so with nothing else set the total is 5.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.stealthMode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.vibration)
          + VolumeLevel.ADAPTER.encodedSizeWithTag(3, value.volume)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.topLightBrightness)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.ringLightBrightness)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.topLightAutoBrightness)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.ringLightAutoBrightness)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.topLight)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.ringLight)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.screenBacklight)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object o)
        throws IOException {
      UserConfigList value = (UserConfigList) o;
      // Tags are written in ascending order, the same order encodedSize sums them, and the unknown
      // bytes follow last.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.stealthMode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.vibration);
      VolumeLevel.ADAPTER.encodeWithTag(writer, 3, value.volume);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.topLightBrightness);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ringLightBrightness);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.topLightAutoBrightness);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.ringLightAutoBrightness);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.topLight);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.ringLight);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.screenBacklight);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Wire order may differ from tag order, and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.stealthMode = ProtoAdapter.BOOL.decode(reader); break;
          case 2: builder.vibration = ProtoAdapter.BOOL.decode(reader); break;
          case 3: {
            try {
              builder.volume = VolumeLevel.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unmatched number is re-added as a VARINT under tag 3 so encoding writes it
              // back, and volume keeps any earlier value, otherwise null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.topLightBrightness = ProtoAdapter.INT32.decode(reader); break;
          case 5: builder.ringLightBrightness = ProtoAdapter.INT32.decode(reader); break;
          case 6: builder.topLightAutoBrightness = ProtoAdapter.BOOL.decode(reader); break;
          case 7: builder.ringLightAutoBrightness = ProtoAdapter.BOOL.decode(reader); break;
          case 8: builder.topLight = ProtoAdapter.BOOL.decode(reader); break;
          case 9: builder.ringLight = ProtoAdapter.BOOL.decode(reader); break;
          case 10: builder.screenBacklight = ProtoAdapter.INT32.decode(reader); break;
          default: {
            // Recording the skipped field lets endMessageAndGetUnknownFields below return it,
            // after any volume fallbacks added in the loop.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // The token from beginMessage closes this message's scope and must be the one returned for
      // this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Builds directly from the builder's fields, which gives the same result as builder.build().
      return new UserConfigList(builder.stealthMode, builder.vibration, builder.volume, builder.topLightBrightness, builder.ringLightBrightness, builder.topLightAutoBrightness, builder.ringLightAutoBrightness, builder.topLight, builder.ringLight, builder.screenBacklight, builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // Keeps all ten values and drops only the unknown bytes, including any volume number that
      // matched no constant.
      Builder builder = ((UserConfigList) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
