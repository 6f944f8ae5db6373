/*
 * Represents a protobuf message with no declared fields, so every byte decoded for it is kept in
 * unknownFields and written back out unchanged. The adapter's size is just that byte count, and
 * redaction yields a message with no content.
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

import java.io.IOException;

/**
 * This message has no declared fields, so equality and hash depend on unknownFields() alone.
 */
public final class EncryptRsp extends AndroidMessage<EncryptRsp, EncryptRsp.Builder> {
  /**
   * Declared before CREATOR because newCreator receives it during static initialization.
   */
  public static final ProtoAdapter<EncryptRsp> ADAPTER = new ProtoAdapter_EncryptRsp();

  public static final Parcelable.Creator<EncryptRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * This builds an instance holding ByteString.EMPTY.
   */
  public EncryptRsp() {
    this(ByteString.EMPTY);
  }

  public EncryptRsp(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EncryptRsp)) return false;
    EncryptRsp o = (EncryptRsp)other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Unlike the messages that have fields, this hash is recomputed on every call rather than
    // cached.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty, and StringBuilder clamps the end index to the length, so
    // replacing 0 to 2 just inserts the prefix, giving EncryptRsp{} every time.
    return builder.replace(0, 2, "EncryptRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EncryptRsp, Builder> {
    @Override
    public EncryptRsp build() {
      return new EncryptRsp(buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_EncryptRsp extends ProtoAdapter {
    public ProtoAdapter_EncryptRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, EncryptRsp.class, "type.googleapis.com/camf.EncryptRsp");
    }

    @Override
    public int encodedSize(Object object) {
      EncryptRsp value = (EncryptRsp) object;
      // For example, a decoded message holding 5 unrecognized bytes reports a size of 5, and an
      // empty one reports 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      EncryptRsp value = (EncryptRsp) object;
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // Every tag lands in the default branch, so the reader buffers all content as unknown
          // fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new EncryptRsp(builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((EncryptRsp) o).newBuilder();
      // Clearing the unknown fields leaves nothing, so the redacted result equals new
      // EncryptRsp().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
