/*
 * An empty protobuf command message with no declared fields, carried through Wire and Android
 * parcels. Its only state is the unknownFields bytes. Decode stores every tag there and encode
 * writes them back unchanged, so a message from a newer sender round-trips intact. equals,
 * hashCode and the Builder all work from those same bytes.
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

public final class FwUpdateStatusCmd extends AndroidMessage<FwUpdateStatusCmd, FwUpdateStatusCmd.Builder> {
  /**
   * ADAPTER must be declared before CREATOR: static fields initialize in order and CREATOR is
   * built from it, so reordering would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<FwUpdateStatusCmd> ADAPTER = new ProtoAdapter_FwUpdateStatusCmd();

  public static final Parcelable.Creator<FwUpdateStatusCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public FwUpdateStatusCmd() {
    super(ADAPTER, okio.ByteString.EMPTY);
  }

  public FwUpdateStatusCmd(okio.ByteString unknownFields) {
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
    if (!(other instanceof FwUpdateStatusCmd)) return false;
    FwUpdateStatusCmd o = (FwUpdateStatusCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On the empty builder, replace(0, 2, ...) has nothing to cut and only inserts the prefix,
    // giving FwUpdateStatusCmd{}; unknown fields never appear in the text.
    return builder.replace(0, 2, "FwUpdateStatusCmd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FwUpdateStatusCmd, Builder> {
    public Builder() {
    }

    @Override
    public FwUpdateStatusCmd build() {
      return new FwUpdateStatusCmd(buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FwUpdateStatusCmd extends ProtoAdapter<FwUpdateStatusCmd> {
    public ProtoAdapter_FwUpdateStatusCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, FwUpdateStatusCmd.class, "type.googleapis.com/camf.FwUpdateStatusCmd");
    }

    @Override
    public int encodedSize(FwUpdateStatusCmd value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FwUpdateStatusCmd value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FwUpdateStatusCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; since no tag is declared, each field is
      // read into the reader's unknown-field buffer, which endMessageAndGetUnknownFields then
      // returns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new FwUpdateStatusCmd(builder.buildUnknownFields());
    }

    @Override
    public FwUpdateStatusCmd redact(FwUpdateStatusCmd value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves nothing, so redacting always yields an empty message
      // equal to new FwUpdateStatusCmd().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
