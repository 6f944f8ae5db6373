/*
 * Immutable protobuf message with one optional int32, percentage at tag 1, made through Builder
 * and converted by the nested adapter. The adapter keeps unrecognized tags as unknown bytes and
 * writes them back after tag 1.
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

public final class ChangeScreenBacklightCmd extends AndroidMessage<ChangeScreenBacklightCmd, ChangeScreenBacklightCmd.Builder> {
  /**
   * Initialized before CREATOR because of declaration order, which newCreator depends on.
   */
  public static final ProtoAdapter<ChangeScreenBacklightCmd> ADAPTER = new ProtoAdapter_ChangeScreenBacklightCmd();

  public static final Parcelable.Creator<ChangeScreenBacklightCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * the value to set the backlight percentage to
   */
  public final Integer percentage;

  /**
   * Stores percentage as given. Null is allowed and nothing checks the range.
   */
  public ChangeScreenBacklightCmd(Integer percentage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.percentage = percentage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the value and the unknown bytes so the Builder can produce an altered copy.
    builder.percentage = percentage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeScreenBacklightCmd)) return false;
    ChangeScreenBacklightCmd o = (ChangeScreenBacklightCmd) other;
    // Unknown bytes are compared too, so equal percentages with different unrecognized tags are
    // unequal.
    return this.unknownFields().equals(o.unknownFields())
        && Internal.equals(percentage, o.percentage);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Null counts as 0 before the multiply-and-add, and a final 0 is not cached, so it is
    // recomputed on the next call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is printed for a null percentage. Otherwise the entry carries a leading
    // two-character ", ", matching the 0 to 2 span given to the helper.
    if (percentage != null) builder.append(", percentage=").append(percentage);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChangeScreenBacklightCmd{", '}');
  }

  public static final class Builder extends Message.Builder<ChangeScreenBacklightCmd, Builder> {
    public Integer percentage;

    @Override
    public ChangeScreenBacklightCmd build() {
      return new ChangeScreenBacklightCmd(percentage, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChangeScreenBacklightCmd extends ProtoAdapter<ChangeScreenBacklightCmd> {
    public ProtoAdapter_ChangeScreenBacklightCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeScreenBacklightCmd.class, "type.googleapis.com/camf.ChangeScreenBacklightCmd");
    }

    @Override
    public int encodedSize(ChangeScreenBacklightCmd value) {
      // Example: percentage 75 costs 1 tag byte + 1 varint byte = 2. Percentage -1 costs 1 + 10 =
      // 11, because negative int32 values are written as ten-byte varints.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.percentage)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeScreenBacklightCmd value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.percentage);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeScreenBacklightCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1, and a repeated tag 1 leaves the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.percentage = ProtoAdapter.INT32.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      // Attaches the raw bytes of every skipped tag for later re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChangeScreenBacklightCmd(builder.percentage, builder.buildUnknownFields());
    }

    @Override
    public ChangeScreenBacklightCmd redact(ChangeScreenBacklightCmd value) {
      // Only unknown fields are removed, so percentage survives redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
