/*
 * Wraps a single bytes field, ccr at tag 1, as an immutable protobuf message, together with an
 * adapter for sizing, encoding, decoding and redaction. The Builder and decode both fill ccr and
 * then call the constructor, and the adapter writes tag 1 followed by any preserved unknown
 * fields.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;

public final class EncryptCmd extends AndroidMessage<EncryptCmd, EncryptCmd.Builder> {
  /**
   * Must be set before CREATOR, which reads it during class initialization.
   */
  public static final ProtoAdapter<EncryptCmd> ADAPTER = new ProtoAdapter_EncryptCmd();

  public static final Parcelable.Creator<EncryptCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * This is null when tag 1 never arrives, because the builder starts it as null, not as
   * ByteString.EMPTY.
   */
  public final ByteString ccr;

  static {
    ByteString defaultCcr = ByteString.EMPTY;
  }

  /**
   * ccr may be null here; unknownFields keeps any tags other than 1.
   */
  public EncryptCmd(ByteString ccr, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ccr = ccr;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ccr = ccr;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EncryptCmd)) return false;
    EncryptCmd o = (EncryptCmd)other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ccr, o.ccr);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With u for the unknown fields' hash, the result is u*37 plus ccr's hash, or just u*37 when
      // ccr is null; a result of 0 is not cached and is recomputed on each call.
      result = result * 37 + (ccr != null ? ccr.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The ByteString is appended through its own toString rather than through Internal.sanitize.
    if (ccr != null) builder.append(", CCR=").append(ccr);
    return TextEditor.replaceAndAppend(builder, 0, 2, "EncryptCmd{", '}');
  }

  public static final class Builder extends Message.Builder<EncryptCmd, Builder> {
    public ByteString ccr;

    @Override
    public EncryptCmd build() {
      return new EncryptCmd(ccr, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_EncryptCmd extends ProtoAdapter {
    public ProtoAdapter_EncryptCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, EncryptCmd.class, "type.googleapis.com/camf.EncryptCmd");
    }

    @Override
    public int encodedSize(Object object) {
      EncryptCmd value = (EncryptCmd) object;
      // Only tag 1 and unknownFields().size() are counted here; keep this in step with encode.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ccr)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      EncryptCmd value = (EncryptCmd) object;
      // A 16-byte ccr is written as key byte 0x0A, length byte 0x10 and the 16 bytes, 18 bytes in
      // all, matching encodedSize; a null ccr writes nothing.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ccr);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // Each occurrence of tag 1 replaces ccr, so only the last one is kept.
          case 1: builder.ccr = ProtoAdapter.BYTES.decode(reader); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new EncryptCmd(builder.ccr, builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // ccr is copied unchanged; only the unknown fields are removed.
      Builder builder = ((EncryptCmd) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
