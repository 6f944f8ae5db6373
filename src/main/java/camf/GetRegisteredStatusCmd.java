/*
 * Represents a request with no declared fields as a protobuf message whose whole state is its
 * unknown-field bytes. Adapter2's decode sends every tag to the reader's unknown-field buffer and
 * wraps the result. encode writes those bytes back untouched, so encodedSize is simply their
 * length. equals and hashCode compare only those bytes, so any two instances without unknown
 * fields are equal.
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
 * Gets the registration status.
 */
public final class GetRegisteredStatusCmd extends AndroidMessage<GetRegisteredStatusCmd, GetRegisteredStatusCmd.Builder> {
  public static final ProtoAdapter<GetRegisteredStatusCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<GetRegisteredStatusCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * The no-argument form starts with empty unknown bytes, so it equals any other instance that has
   * none.
   */
  public GetRegisteredStatusCmd() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public GetRegisteredStatusCmd(ByteString unknownFields) {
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
    if (!(other instanceof GetRegisteredStatusCmd)) return false;
    GetRegisteredStatusCmd o = (GetRegisteredStatusCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // On the empty builder, replace treats end index 2 as 0, so the text is the class name
    // followed by {}.
    return new StringBuilder().replace(0, 2, "GetRegisteredStatusCmd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRegisteredStatusCmd, Builder> {
    @Override
    public GetRegisteredStatusCmd build() {
      return new GetRegisteredStatusCmd(buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRegisteredStatusCmd.class, "type.googleapis.com/camf.GetRegisteredStatusCmd");
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // Every tag lands here and is kept, so it survives a later encode.
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetRegisteredStatusCmd(builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
      writer.writeBytes(((GetRegisteredStatusCmd) o).unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
      return ((GetRegisteredStatusCmd) o).unknownFields().size();
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((GetRegisteredStatusCmd) o).newBuilder();
      // Redaction empties the unknown bytes, leaving an instance equal to one made with the
      // no-argument constructor.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
