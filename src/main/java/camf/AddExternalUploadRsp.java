/*
 * Wire protobuf message with no declared fields, so its whole content is whatever unknown fields
 * it was decoded with. The adapter, Parcelable creator and builder all carry those bytes through
 * unchanged, and an instance made with the no-argument constructor encodes to zero bytes.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * The response to an add external upload command
 */
public final class AddExternalUploadRsp extends AndroidMessage<AddExternalUploadRsp, AddExternalUploadRsp.Builder> {
  /**
   * Must stay above CREATOR, since static fields initialize in textual order and newCreator reads
   * it.
   */
  public static final ProtoAdapter<AddExternalUploadRsp> ADAPTER = new ProtoAdapter_AddExternalUploadRsp();

  public static final Parcelable.Creator<AddExternalUploadRsp> CREATOR
      = newCreator(ADAPTER);

  public AddExternalUploadRsp() {
    this(ByteString.EMPTY);
  }

  public AddExternalUploadRsp(ByteString unknownFields) {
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
    if (!(other instanceof AddExternalUploadRsp)) return false;
    AddExternalUploadRsp o = (AddExternalUploadRsp) other;
    // With no known fields, only the unknown bytes decide equality.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached, unlike the messages with fields; it is just the hash of the unknown bytes.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // StringBuilder.replace on an empty builder clamps the end index 2 down to 0, so this yields
    // "AddExternalUploadRsp{}".
    return builder.replace(0, 2, "AddExternalUploadRsp{").append('}').toString();
  }

  public static final class ProtoAdapter_AddExternalUploadRsp extends ProtoAdapter<AddExternalUploadRsp> {
    public ProtoAdapter_AddExternalUploadRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, AddExternalUploadRsp.class, "type.googleapis.com/camf.AddExternalUploadRsp");
    }

    @Override
    public int encodedSize(AddExternalUploadRsp value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        AddExternalUploadRsp
        value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddExternalUploadRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch and is buffered as unknown.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new AddExternalUploadRsp(builder.buildUnknownFields());
    }

    @Override
    public AddExternalUploadRsp redact(AddExternalUploadRsp value) {
      // Clearing the unknown fields leaves nothing, so redaction always returns an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AddExternalUploadRsp, Builder> {
    public Builder() {
    }

    @Override
    public AddExternalUploadRsp build() {
      return new AddExternalUploadRsp(buildUnknownFields());
    }
  }
}
