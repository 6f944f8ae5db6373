/*
 * Immutable protobuf message with one optional integer, currentPercent at tag 1, created through
 * Builder and read and written by the nested adapter. Unrecognized tags met while decoding are
 * kept as unknown bytes, appended after tag 1 on encode and counted in equals and hashCode.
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

public final class ChangeLightsBrightnessRsp extends AndroidMessage<ChangeLightsBrightnessRsp, ChangeLightsBrightnessRsp.Builder> {
  /**
   * Declared before CREATOR so static initialization hands newCreator a non-null adapter.
   */
  public static final ProtoAdapter<ChangeLightsBrightnessRsp> ADAPTER = new ProtoAdapter_ChangeLightsBrightnessRsp();

  public static final Parcelable.Creator<ChangeLightsBrightnessRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when tag 1 was absent. No range is enforced, so any int32 passes through.
   */
  public final Integer currentPercent;

  public ChangeLightsBrightnessRsp(Integer currentPercent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.currentPercent = currentPercent;
  }

  @Override
  public Builder newBuilder() {
    // Copies the value and the unknown bytes into a fresh Builder for building a modified copy.
    Builder builder = new Builder();
    builder.currentPercent = currentPercent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeLightsBrightnessRsp)) return false;
    ChangeLightsBrightnessRsp o = (ChangeLightsBrightnessRsp) other;
    return this.unknownFields().equals(o.unknownFields())
        && Internal.equals(currentPercent, o.currentPercent);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field. A computed 0 cannot be told apart from "not computed" and is
    // redone on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (currentPercent != null ? currentPercent.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Printed only when set, behind a two-character ", " that matches the 0 to 2 span given to the
    // helper.
    if (currentPercent != null) builder.append(", current_percent=").append(currentPercent);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChangeLightsBrightnessRsp{", '}');
  }

  public static final class Builder extends Message.Builder<ChangeLightsBrightnessRsp, Builder> {
    public Integer currentPercent;

    @Override
    public ChangeLightsBrightnessRsp build() {
      return new ChangeLightsBrightnessRsp(currentPercent, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChangeLightsBrightnessRsp extends ProtoAdapter<ChangeLightsBrightnessRsp> {
    public ProtoAdapter_ChangeLightsBrightnessRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeLightsBrightnessRsp.class, "type.googleapis.com/camf.ChangeLightsBrightnessRsp");
    }

    @Override
    public int encodedSize(ChangeLightsBrightnessRsp value) {
      // Example: currentPercent 100 costs 1 tag byte + 1 varint byte = 2, while 200 needs two
      // varint bytes, so 3, and null costs 0.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.currentPercent)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeLightsBrightnessRsp value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.currentPercent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeLightsBrightnessRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1, and if tag 1 repeats, the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.currentPercent = ProtoAdapter.INT32.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      // Collects the raw bytes of skipped tags so encode can emit them again.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChangeLightsBrightnessRsp(builder.currentPercent, builder.buildUnknownFields());
    }

    @Override
    public ChangeLightsBrightnessRsp redact(ChangeLightsBrightnessRsp value) {
      // Drops only the unknown bytes and keeps currentPercent.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
