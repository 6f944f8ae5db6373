/*
 * Carries a command with three optional strings, a recordingId plus a key and its value, and the
 * adapter that reads and writes them as tags 1, 2 and 3 in that order. Decoding collects the
 * fields and any unknown tags in a Builder, then builds the immutable command; newBuilder copies
 * them back for edits. toString sanitizes all three strings. redact keeps every string and drops
 * only the unknown bytes.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import app.text.TextEditor;

import java.io.IOException;

public final class SetMediaClientDataCmd extends AndroidMessage<SetMediaClientDataCmd, SetMediaClientDataCmd.Builder> {
  /**
   * Placed before CREATOR, because newCreator needs a non-null adapter when static fields
   * initialize.
   */
  public static final ProtoAdapter<SetMediaClientDataCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<SetMediaClientDataCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final String recordingId;

  public final String key;

  /**
   * The value paired with key; the two are separate fields, so either can be null without the
   * other.
   */
  public final String value;

  public SetMediaClientDataCmd(String recordingId, String key, String value,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingId = recordingId;
    this.key = key;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recordingId = recordingId;
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetMediaClientDataCmd)) return false;
    SetMediaClientDataCmd that = (SetMediaClientDataCmd) o;
    // All three strings and the unknown fields must match. Internal.equals treats a pair of nulls
    // as equal.
    return unknownFields().equals(that.unknownFields()) && Internal.equals(recordingId, that.recordingId) && Internal.equals(key, that.key) && Internal.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed only when the cached inherited hashCode is 0. The three strings are folded in with
    // the multiplier 37 in field order.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    if (key != null) builder.append(", key=").append(Internal.sanitize(key));
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    // Each entry was appended with a leading two-character ", " separator, which is the span the 0
    // and 2 arguments cover.
    return TextEditor.replaceAndAppend(builder, 0, 2, "SetMediaClientDataCmd{", '}');
  }

  public static final class Adapter2 extends ProtoAdapter<SetMediaClientDataCmd> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMediaClientDataCmd.class, "type.googleapis.com/camf.SetMediaClientDataCmd");
    }

    @Override
    public int encodedSize(SetMediaClientDataCmd value) {
      // Each non-null string costs 1 tag byte, a varint length and its UTF-8 bytes. Example: key
      // "k" and value "v" cost 3 bytes each, 6 bytes together.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.key) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.value) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMediaClientDataCmd value) throws IOException {
      // Fields are written in tag order 1, 2, 3, matching encodedSize, with the unknown bytes
      // last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMediaClientDataCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // The switch maps each tag to one string. A repeated tag keeps the last value read, and any
      // other tag is stored as unknown.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            builder.recordingId = ProtoAdapter.STRING.decode(reader);
            break;
          case 2:
            builder.key = ProtoAdapter.STRING.decode(reader);
            break;
          case 3:
            builder.value = ProtoAdapter.STRING.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // The builder fields are passed straight to the constructor, so absent tags stay null rather
      // than empty strings.
      return new SetMediaClientDataCmd(builder.recordingId, builder.key, builder.value, builder.buildUnknownFields());
    }

    @Override
    public SetMediaClientDataCmd redact(SetMediaClientDataCmd value) {
      Builder builder = value.newBuilder();
      // All three strings are kept; redact only strips the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetMediaClientDataCmd, Builder> {
    public String recordingId;

    public String key;

    public String value;

    @Override
    public SetMediaClientDataCmd build() {
      return new SetMediaClientDataCmd(recordingId, key, value, buildUnknownFields());
    }
  }
}
