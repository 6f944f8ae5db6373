/*
 * Immutable protobuf message pairing an optional LightLocation enum at tag 1 with an optional
 * percent integer at tag 2, built through Builder and serialized by the nested adapter. Decoding
 * accepts enum numbers that have no constant by storing them as unknown varint fields under tag 1,
 * so they are written back unchanged on re-encode. equals and hashCode include the unknown bytes,
 * so such a message differs from one where the field is simply absent.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;
import app.text.TextEditor;
import com.squareup.wire.internal.Internal;

public final class ChangeLightsBrightnessCmd extends AndroidMessage<ChangeLightsBrightnessCmd, ChangeLightsBrightnessCmd.Builder> {
  /**
   * Declared ahead of CREATOR so it is already set when the creator is built.
   */
  public static final ProtoAdapter<ChangeLightsBrightnessCmd> ADAPTER = new ProtoAdapter_ChangeLightsBrightnessCmd();

  public static final Parcelable.Creator<ChangeLightsBrightnessCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final LightLocation lightLocation;

  /**
   * Nullable. Nothing here restricts it to 0 to 100, so any int32 is encoded and decoded.
   */
  public final Integer percent;

  static {
    // Touches the default value so its class gets initialized.
    LightLocation defaultLocation = LightLocation.LIGHT_LOCATION_RING;
  }

  public ChangeLightsBrightnessCmd(LightLocation lightLocation, Integer percent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.lightLocation = lightLocation;
    this.percent = percent;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown bytes, including any unrecognized enum value kept there.
    Builder builder = new Builder();
    builder.lightLocation = lightLocation;
    builder.percent = percent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeLightsBrightnessCmd)) return false;
    ChangeLightsBrightnessCmd o = (ChangeLightsBrightnessCmd) other;
    return this.unknownFields().equals(o.unknownFields())
        && Internal.equals(lightLocation, o.lightLocation)
        && Internal.equals(percent, o.percent);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hash codes are identity based, so the cached value is stable only within one process.
      result = result * 37 + (lightLocation != null ? lightLocation.hashCode() : 0);
      result = result * 37 + (percent != null ? percent.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Absent fields are omitted, and each present one adds a leading ", " that matches the 0 to 2
    // span given to the helper.
    if (lightLocation != null) builder.append(", light_location=").append(lightLocation);
    if (percent != null) builder.append(", percent=").append(percent);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChangeLightsBrightnessCmd{", '}');
  }

  public static final class Builder extends Message.Builder<ChangeLightsBrightnessCmd, Builder> {
    public LightLocation lightLocation;

    public Integer percent;

    @Override
    public ChangeLightsBrightnessCmd build() {
      return new ChangeLightsBrightnessCmd(lightLocation, percent, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChangeLightsBrightnessCmd extends ProtoAdapter<ChangeLightsBrightnessCmd> {
    public ProtoAdapter_ChangeLightsBrightnessCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeLightsBrightnessCmd.class, "type.googleapis.com/camf.ChangeLightsBrightnessCmd");
    }

    @Override
    public int encodedSize(ChangeLightsBrightnessCmd value) {
      // Example: percent 50 costs 1 tag byte + 1 varint byte = 2. A negative percent costs 1 + 10
      // = 11, since int32 negatives are sign-extended to ten varint bytes.
      return LightLocation.ADAPTER.encodedSizeWithTag(1, value.lightLocation)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.percent)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeLightsBrightnessCmd value) throws IOException {
      LightLocation.ADAPTER.encodeWithTag(writer, 1, value.lightLocation);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.percent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeLightsBrightnessCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            try {
              // An enum number with no LightLocation constant throws instead of returning a value.
              // The catch keeps that number as an unknown varint under the same tag and leaves
              // lightLocation null.
              builder.lightLocation = LightLocation.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          case 2:
            builder.percent = ProtoAdapter.INT32.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      // Merges the skipped tags with any enum value saved above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChangeLightsBrightnessCmd(builder.lightLocation, builder.percent, builder.buildUnknownFields());
    }

    @Override
    public ChangeLightsBrightnessCmd redact(ChangeLightsBrightnessCmd value) {
      // Only unknown fields are dropped, which also discards a kept unrecognized enum value, while
      // both known fields stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
