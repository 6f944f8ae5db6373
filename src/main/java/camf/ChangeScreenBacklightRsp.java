/*
 * Immutable protobuf message carrying one optional int32, currentPercentage at tag 1, built
 * through Builder and encoded and decoded by the nested adapter. Unrecognized tags survive a
 * decode as unknown bytes, are appended after tag 1 on encode and count toward equals and
 * hashCode.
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

public final class ChangeScreenBacklightRsp extends AndroidMessage<ChangeScreenBacklightRsp, ChangeScreenBacklightRsp.Builder> {
  /**
   * Comes before CREATOR so static initialization passes newCreator a ready adapter.
   */
  public static final ProtoAdapter<ChangeScreenBacklightRsp> ADAPTER = new ProtoAdapter_ChangeScreenBacklightRsp();

  public static final Parcelable.Creator<ChangeScreenBacklightRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Indicate the current percentage back to the app
   */
  public final Integer currentPercentage;

  /**
   * Null stands for an absent field and is kept as is. Encode then writes nothing for tag 1.
   */
  public ChangeScreenBacklightRsp(Integer currentPercentage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.currentPercentage = currentPercentage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.currentPercentage = currentPercentage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeScreenBacklightRsp)) return false;
    ChangeScreenBacklightRsp o = (ChangeScreenBacklightRsp) other;
    // Two messages match only if their unknown bytes and currentPercentage are equal, and
    // Internal.equals treats two nulls as equal.
    return this.unknownFields().equals(o.unknownFields())
        && Internal.equals(currentPercentage, o.currentPercentage);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached. A sum of exactly 0 is recomputed each time because 0 marks an
    // empty cache.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (currentPercentage != null ? currentPercentage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The ", " prefix is two characters, the span 0 to 2 handed to the helper with the class
    // prefix and closing brace.
    if (currentPercentage != null) builder.append(", current_percentage=").append(currentPercentage);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChangeScreenBacklightRsp{", '}');
  }

  public static final class Builder extends Message.Builder<ChangeScreenBacklightRsp, Builder> {
    public Integer currentPercentage;

    @Override
    public ChangeScreenBacklightRsp build() {
      return new ChangeScreenBacklightRsp(currentPercentage, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChangeScreenBacklightRsp extends ProtoAdapter<ChangeScreenBacklightRsp> {
    public ProtoAdapter_ChangeScreenBacklightRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeScreenBacklightRsp.class, "type.googleapis.com/camf.ChangeScreenBacklightRsp");
    }

    @Override
    public int encodedSize(ChangeScreenBacklightRsp value) {
      // Example: currentPercentage 40 costs 1 tag byte + 1 varint byte = 2, plus whatever unknown
      // bytes were kept.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.currentPercentage)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeScreenBacklightRsp value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.currentPercentage);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeScreenBacklightRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1. Any other tag is handed to readUnknownField instead of
      // ending the decode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.currentPercentage = ProtoAdapter.INT32.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      // Moves those skipped bytes into the builder so the result re-encodes them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChangeScreenBacklightRsp(builder.currentPercentage, builder.buildUnknownFields());
    }

    @Override
    public ChangeScreenBacklightRsp redact(ChangeScreenBacklightRsp value) {
      // Redaction strips only the unknown bytes and keeps currentPercentage.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
