/*
 * Empty protobuf request message with no declared fields; its whole state is the unknownFields
 * bytes. The adapter decodes by buffering every tag as unknown and encodes by writing that buffer
 * back. Builder and newBuilder pass the same bytes through, and equals and hashCode use nothing
 * else.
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

public final class GetDvrStatusCmd extends AndroidMessage<GetDvrStatusCmd, GetDvrStatusCmd.Builder> {
  public static final ProtoAdapter<GetDvrStatusCmd> ADAPTER = new ProtoAdapter_GetDvrStatusCmd();

  /**
   * CREATOR reads ADAPTER during static initialization, which is why it comes after it; parcels
   * carry the protobuf bytes.
   */
  public static final Parcelable.Creator<GetDvrStatusCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public GetDvrStatusCmd() {
    super(ADAPTER, okio.ByteString.EMPTY);
  }

  public GetDvrStatusCmd(okio.ByteString unknownFields) {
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
    if (!(other instanceof GetDvrStatusCmd)) return false;
    GetDvrStatusCmd o = (GetDvrStatusCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on an empty StringBuilder only inserts the prefix, so the text is always
    // GetDvrStatusCmd{} whatever unknown fields are held.
    return builder.replace(0, 2, "GetDvrStatusCmd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDvrStatusCmd, Builder> {
    public Builder() {
    }

    @Override
    public GetDvrStatusCmd build() {
      return new GetDvrStatusCmd(buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetDvrStatusCmd extends ProtoAdapter<GetDvrStatusCmd> {
    public ProtoAdapter_GetDvrStatusCmd() {
      // LENGTH_DELIMITED makes this message length-prefixed when it is nested as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, GetDvrStatusCmd.class, "type.googleapis.com/camf.GetDvrStatusCmd");
    }

    @Override
    public int encodedSize(GetDvrStatusCmd value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDvrStatusCmd value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDvrStatusCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Fields read here are not lost: the reader keeps their bytes until
        // endMessageAndGetUnknownFields hands them back.
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetDvrStatusCmd(builder.buildUnknownFields());
    }

    @Override
    public GetDvrStatusCmd redact(GetDvrStatusCmd value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown bytes, leaving an empty instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
