/*
 * Wire protobuf message holding one optional string, oldValue, under field number 1, with an
 * Adapter that turns it into bytes and back and a Builder that assembles it. Instances are
 * immutable: newBuilder copies the field and the unknown bytes into a Builder, and a new instance
 * comes only from build or Adapter.decode. Tags other than 1 met while decoding are kept as
 * unknown fields and written back after field 1 on encode, so they survive a round trip. CREATOR
 * lets Android parcels carry the message through ADAPTER.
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

public final class SetMediaClientDataRsp extends AndroidMessage<SetMediaClientDataRsp, SetMediaClientDataRsp.Builder> {
  public static final ProtoAdapter<SetMediaClientDataRsp> ADAPTER = new Adapter();

  public static final Parcelable.Creator<SetMediaClientDataRsp> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  public final String oldValue;

  public SetMediaClientDataRsp(String oldValue, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.oldValue = oldValue;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.oldValue = oldValue;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetMediaClientDataRsp)) return false;
    SetMediaClientDataRsp o = (SetMediaClientDataRsp) other;
    // Unknown bytes take part in equality, so two messages with the same oldValue but different
    // unknown fields are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(oldValue, o.oldValue);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from the Message base, and 0 means not yet computed. Example:
    // with unknown-field hash h and oldValue null, the result is h * 37 + 0; if a total comes out
    // as 0 it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (oldValue != null ? oldValue.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (oldValue != null) builder.append(", old_value=").append(Internal.sanitize(oldValue));
    // Each present field is appended behind a ", " separator, and the range 0 to 2 passed to
    // TextEditor.replaceAndAppend covers that leading separator; the class prefix and closing
    // brace are passed with it.
    return TextEditor.replaceAndAppend(builder, 0, 2, "SetMediaClientDataRsp{", '}');
  }

  public static final class Adapter extends ProtoAdapter<SetMediaClientDataRsp> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMediaClientDataRsp.class, "type.googleapis.com/camf.SetMediaClientDataRsp");
    }

    @Override
    public int encodedSize(SetMediaClientDataRsp value) {
      // A null oldValue adds 0 bytes. Example: "ab" costs 1 tag byte + 1 length byte + 2 = 4, plus
      // the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.oldValue)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMediaClientDataRsp value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oldValue);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMediaClientDataRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one on the wire wins.
          case 1: builder.oldValue = ProtoAdapter.STRING.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // The token from beginMessage must be handed back here to close this nested read, and the
      // call returns the bytes that readUnknownField buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new SetMediaClientDataRsp(builder.oldValue, builder.buildUnknownFields());
    }

    @Override
    public SetMediaClientDataRsp redact(SetMediaClientDataRsp value) {
      // Only unknown fields are dropped; oldValue is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builds immutable instances of {@link SetMediaClientDataRsp}.
   */
  public static final class Builder extends Message.Builder<SetMediaClientDataRsp, Builder> {
    public String oldValue;

    public Builder() {
    }

    @Override
    public SetMediaClientDataRsp build() {
      return new SetMediaClientDataRsp(oldValue, buildUnknownFields());
    }
  }
}
