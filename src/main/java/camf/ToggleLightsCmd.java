/*
 * Wire protobuf message camf.ToggleLightsCmd carrying one optional bool under tag 1, stored as
 * enable, plus unrecognised fields. Decoding reads tags into a Builder, then builds an immutable
 * message. Encoding emits tag 1 followed by the saved unknown bytes, and encodedSize totals
 * exactly those parts. newBuilder and Builder.build copy enable and the unknown fields back and
 * forth, and CREATOR passes instances through Android Parcels by way of ADAPTER.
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

public final class ToggleLightsCmd extends AndroidMessage<ToggleLightsCmd, ToggleLightsCmd.Builder> {
  /**
   * Sits above CREATOR because static fields initialize in order and CREATOR needs a non-null
   * ADAPTER.
   */
  public static final ProtoAdapter<ToggleLightsCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<ToggleLightsCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Boxed Boolean: null means tag 1 was not present, which is separate from an explicit false.
   */
  public final Boolean enable;

  public ToggleLightsCmd(Boolean enable, ByteString unknownFields) {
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
    if (!(other instanceof ToggleLightsCmd)) return false;
    ToggleLightsCmd o = (ToggleLightsCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enable, o.enable);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: enable FALSE has Boolean.hashCode 1237, giving unknownFieldsHash * 37 + 1237; a
      // result of exactly 0 is not cached and is recomputed each call.
      result = result * 37 + (enable != null ? enable.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With enable null nothing is appended, leaving just the prefix and closing brace.
    if (enable != null) builder.append(", enable=").append(enable);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ToggleLightsCmd{", '}');
  }

  public static final class Builder extends Message.Builder<ToggleLightsCmd, Builder> {
    public Boolean enable;

    public Builder() {
    }

    @Override
    public ToggleLightsCmd build() {
      return new ToggleLightsCmd(enable, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter<ToggleLightsCmd> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, ToggleLightsCmd.class, "type.googleapis.com/camf.ToggleLightsCmd");
    }

    @Override
    public int encodedSize(ToggleLightsCmd value) {
      // A null enable contributes 0 bytes, consistent with encode skipping it.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ToggleLightsCmd value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ToggleLightsCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int value; (value = reader.nextTag()) != -1; ) {
        switch (value) {
          // When tag 1 occurs more than once, the last value read replaces the earlier ones.
          case 1: builder.enable = ProtoAdapter.BOOL.decode(reader); break;
          default: reader.readUnknownField(value); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ToggleLightsCmd(builder.enable, builder.buildUnknownFields());
    }

    @Override
    public ToggleLightsCmd redact(ToggleLightsCmd value) {
      Builder builder = value.newBuilder();
      // Unknown fields are discarded while enable is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
