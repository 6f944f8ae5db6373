/*
 * Wire protobuf message with no declared fields; its content is only the unknown fields it was
 * decoded with, which the adapter, Parcelable creator and builder carry unchanged. The no-argument
 * constructor gives an instance that encodes to zero bytes.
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
 * The response to add GPS coordinate command
 */
public final class AddGpsCoordinateRsp extends AndroidMessage<AddGpsCoordinateRsp, AddGpsCoordinateRsp.Builder> {
  /**
   * Keep above CREATOR so that newCreator sees a non-null adapter during static initialization.
   */
  public static final ProtoAdapter<AddGpsCoordinateRsp> ADAPTER = new ProtoAdapter_AddGpsCoordinateRsp();

  public static final Parcelable.Creator<AddGpsCoordinateRsp> CREATOR
      = newCreator(ADAPTER);

  /**
   * Uses ByteString.EMPTY so that unknownFields is never null for a default instance.
   */
  public AddGpsCoordinateRsp() {
    this(ByteString.EMPTY);
  }

  public AddGpsCoordinateRsp(ByteString unknownFields) {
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
    if (!(other instanceof AddGpsCoordinateRsp)) return false;
    AddGpsCoordinateRsp o = (AddGpsCoordinateRsp) other;
    // Only the unknown bytes decide equality.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed on each call from the unknown bytes; nothing is cached.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace clamps its end index to the empty builder's length of 0, so the result is
    // "AddGpsCoordinateRsp{}".
    return builder.replace(0, 2, "AddGpsCoordinateRsp{").append('}').toString();
  }

  public static final class ProtoAdapter_AddGpsCoordinateRsp extends ProtoAdapter<AddGpsCoordinateRsp> {
    public ProtoAdapter_AddGpsCoordinateRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, AddGpsCoordinateRsp.class, "type.googleapis.com/camf.AddGpsCoordinateRsp");
    }

    @Override
    public int encodedSize(AddGpsCoordinateRsp value) {
      // The encoded size is exactly the stored unknown byte count, which is 0 for an empty
      // response.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        AddGpsCoordinateRsp
        value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddGpsCoordinateRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        // There are no known tags, so each tag is read as unknown and kept.
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new AddGpsCoordinateRsp(builder.buildUnknownFields());
    }

    @Override
    public AddGpsCoordinateRsp redact(AddGpsCoordinateRsp value) {
      // Dropping the unknown fields leaves an empty response.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AddGpsCoordinateRsp, Builder> {
    public Builder() {
    }

    @Override
    public AddGpsCoordinateRsp build() {
      return new AddGpsCoordinateRsp(buildUnknownFields());
    }
  }
}
