/*
 * Defines a protobuf message with no declared fields, so an instance carries only the
 * unknown-field bytes it was built or decoded with. Adapter2 decodes by sending every tag into the
 * unknown-field buffer, and it encodes by writing those bytes back. Equality, hashing and encoded
 * size therefore depend on those unknown bytes alone.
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

/**
 * Gets a list of files recorded
 */
public final class GetMediaListCmd extends AndroidMessage<GetMediaListCmd, GetMediaListCmd.Builder> {
  public static final ProtoAdapter<GetMediaListCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<GetMediaListCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Uses an empty ByteString, so every instance built through this constructor equals every other
   * one built this way.
   */
  public GetMediaListCmd() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public GetMediaListCmd(ByteString unknownFields) {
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
    if (!(other instanceof GetMediaListCmd)) return false;
    GetMediaListCmd o = (GetMediaListCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Hashes only the unknown bytes, which keeps hashCode consistent with equals.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // StringBuilder.replace clamps end index 2 to the empty builder's length 0, so the result is
    // the class name followed by {}.
    return new StringBuilder().replace(0, 2, "GetMediaListCmd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMediaListCmd, Builder> {
    @Override
    public GetMediaListCmd build() {
      return new GetMediaListCmd(buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaListCmd.class, "type.googleapis.com/camf.GetMediaListCmd");
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // With no declared tags, every field read goes into the unknown-field buffer.
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetMediaListCmd(builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
      writer.writeBytes(((GetMediaListCmd) o).unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
      // The size is just the unknown bytes, since encode writes nothing else.
      return ((GetMediaListCmd) o).unknownFields().size();
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((GetMediaListCmd) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
