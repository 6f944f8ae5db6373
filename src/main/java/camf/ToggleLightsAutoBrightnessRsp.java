/*
 * Wire protobuf message camf.ToggleLightsAutoBrightnessRsp with two optional bool fields, tag 1
 * for the top light and tag 2 for the ring light, plus any unknown fields. ADAPTER decodes tags in
 * any order into a Builder and builds an immutable message. It encodes tag 1, tag 2 and then the
 * preserved unknown bytes, and encodedSize must count the same three parts. newBuilder and
 * Builder.build copy all three parts in both directions. CREATOR sends instances through Android
 * Parcels using ADAPTER.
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

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;

public final class ToggleLightsAutoBrightnessRsp extends AndroidMessage<ToggleLightsAutoBrightnessRsp, ToggleLightsAutoBrightnessRsp.Builder> {
  /**
   * Must come before CREATOR, which is initialized from ADAPTER in source order.
   */
  public static final ProtoAdapter<ToggleLightsAutoBrightnessRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<ToggleLightsAutoBrightnessRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Tag 1; null when the field was absent from decoded input, which differs from an explicit
   * false.
   */
  public final Boolean currentTopLightAutoBrightnessEnable;

  /**
   * Tag 2; set or null independently of tag 1, so a response may report only one of the two
   * lights.
   */
  public final Boolean currentRingLightAutoBrightnessEnable;

  public ToggleLightsAutoBrightnessRsp(Boolean current_top_light_auto_brightness_enable,
      Boolean current_ring_light_auto_brightness_enable, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.currentTopLightAutoBrightnessEnable = current_top_light_auto_brightness_enable;
    this.currentRingLightAutoBrightnessEnable = current_ring_light_auto_brightness_enable;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.currentTopLightAutoBrightnessEnable = currentTopLightAutoBrightnessEnable;
    builder.currentRingLightAutoBrightnessEnable = currentRingLightAutoBrightnessEnable;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ToggleLightsAutoBrightnessRsp)) return false;
    ToggleLightsAutoBrightnessRsp o = (ToggleLightsAutoBrightnessRsp) other;
    // Unknown bytes are compared first, then tag 1, then tag 2; Internal.equals treats two nulls
    // as equal, so absent fields match absent fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(currentTopLightAutoBrightnessEnable, o.currentTopLightAutoBrightnessEnable)
        && Internal.equals(currentRingLightAutoBrightnessEnable, o.currentRingLightAutoBrightnessEnable);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: top TRUE and ring FALSE give ((u * 37 + 1231) * 37 + 1237), with u the
      // unknown-fields hash; int overflow wraps silently, and a null field adds 0.
      result = result * 37 + (currentTopLightAutoBrightnessEnable != null ? currentTopLightAutoBrightnessEnable.hashCode() : 0);
      result = result * 37 + (currentRingLightAutoBrightnessEnable != null ? currentRingLightAutoBrightnessEnable.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Fields are listed in tag order, and null ones are left out entirely, so the text shows which
    // of the two were present.
    if (currentTopLightAutoBrightnessEnable != null) builder.append(", current_top_light_auto_brightness_enable=").append(currentTopLightAutoBrightnessEnable);
    if (currentRingLightAutoBrightnessEnable != null) builder.append(", current_ring_light_auto_brightness_enable=").append(currentRingLightAutoBrightnessEnable);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ToggleLightsAutoBrightnessRsp{", '}');
  }

  public static final class Builder extends Message.Builder<ToggleLightsAutoBrightnessRsp, Builder> {
    public Boolean currentTopLightAutoBrightnessEnable;

    public Boolean currentRingLightAutoBrightnessEnable;

    public Builder() {
    }

    @Override
    public ToggleLightsAutoBrightnessRsp build() {
      return new ToggleLightsAutoBrightnessRsp(currentTopLightAutoBrightnessEnable, currentRingLightAutoBrightnessEnable, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter<ToggleLightsAutoBrightnessRsp> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, ToggleLightsAutoBrightnessRsp.class, "type.googleapis.com/camf.ToggleLightsAutoBrightnessRsp");
    }

    @Override
    public int encodedSize(ToggleLightsAutoBrightnessRsp value) {
      // Uses the same tags and null handling as encode, so the length prefix an enclosing message
      // writes equals the bytes actually emitted.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.currentTopLightAutoBrightnessEnable)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.currentRingLightAutoBrightnessEnable)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ToggleLightsAutoBrightnessRsp value) throws IOException {
      // Written in tag order 1, 2, then unknown fields; decode does not depend on this order.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.currentTopLightAutoBrightnessEnable);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.currentRingLightAutoBrightnessEnable);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ToggleLightsAutoBrightnessRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int value; (value = reader.nextTag()) != -1; ) {
        switch (value) {
          case 1: builder.currentTopLightAutoBrightnessEnable = ProtoAdapter.BOOL.decode(reader); break;
          // Tags 1 and 2 fill separate builder fields; if either tag repeats, its last value wins.
          case 2: builder.currentRingLightAutoBrightnessEnable = ProtoAdapter.BOOL.decode(reader); break;
          default: reader.readUnknownField(value); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ToggleLightsAutoBrightnessRsp(builder.currentTopLightAutoBrightnessEnable, builder.currentRingLightAutoBrightnessEnable, builder.buildUnknownFields());
    }

    @Override
    public ToggleLightsAutoBrightnessRsp redact(ToggleLightsAutoBrightnessRsp value) {
      Builder builder = value.newBuilder();
      // Redaction drops only unknown fields, so both light states are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
