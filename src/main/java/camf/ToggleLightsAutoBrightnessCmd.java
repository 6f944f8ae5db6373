/*
 * Wire protobuf message camf.ToggleLightsAutoBrightnessCmd with one optional bool field, tag 1,
 * held as enable, alongside any unknown fields. ADAPTER decodes wire bytes into a Builder and then
 * an immutable message. Encoding writes tag 1 and then the kept unknown bytes, and encodedSize
 * sums the same two parts so the length prefix matches. newBuilder and Builder.build copy enable
 * and the unknown fields both ways, and CREATOR moves instances through Android Parcels via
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

import java.io.IOException;

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;

public final class ToggleLightsAutoBrightnessCmd extends AndroidMessage<ToggleLightsAutoBrightnessCmd, ToggleLightsAutoBrightnessCmd.Builder> {
  /**
   * Placed before CREATOR since static initialization runs in source order and CREATOR is made
   * from ADAPTER.
   */
  public static final ProtoAdapter<ToggleLightsAutoBrightnessCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<ToggleLightsAutoBrightnessCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Boxed so there are three states: true, false, or null when the field was absent. equals,
   * hashCode, toString and the adapter all treat null as not set.
   */
  public final Boolean enable;

  public ToggleLightsAutoBrightnessCmd(Boolean enable, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable = enable;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable = enable;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ToggleLightsAutoBrightnessCmd)) return false;
    ToggleLightsAutoBrightnessCmd o = (ToggleLightsAutoBrightnessCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enable, o.enable);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with enable TRUE, Boolean.hashCode is 1231, so the result is unknownFieldsHash *
      // 37 + 1231 with int wraparound; a null enable adds 0.
      result = result * 37 + (enable != null ? enable.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so with enable null nothing is appended and the output holds only
    // the prefix and brace.
    if (enable != null) builder.append(", enable=").append(enable);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ToggleLightsAutoBrightnessCmd{", '}');
  }

  public static final class Builder extends Message.Builder<ToggleLightsAutoBrightnessCmd, Builder> {
    public Boolean enable;

    public Builder() {
    }

    @Override
    public ToggleLightsAutoBrightnessCmd build() {
      return new ToggleLightsAutoBrightnessCmd(enable, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter<ToggleLightsAutoBrightnessCmd> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, ToggleLightsAutoBrightnessCmd.class, "type.googleapis.com/camf.ToggleLightsAutoBrightnessCmd");
    }

    @Override
    public int encodedSize(ToggleLightsAutoBrightnessCmd value) {
      // A null enable sizes to 0 here and is skipped by encode, so false and unset produce
      // different bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ToggleLightsAutoBrightnessCmd value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ToggleLightsAutoBrightnessCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int value; (value = reader.nextTag()) != -1; ) {
        switch (value) {
          // A repeated tag 1 overwrites the earlier value, so the last one read wins.
          case 1: builder.enable = ProtoAdapter.BOOL.decode(reader); break;
          default: reader.readUnknownField(value); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ToggleLightsAutoBrightnessCmd(builder.enable, builder.buildUnknownFields());
    }

    @Override
    public ToggleLightsAutoBrightnessCmd redact(ToggleLightsAutoBrightnessCmd value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; enable is carried into the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
