/*
 * Wire protobuf message that declares no fields, so decode keeps every tag it reads as an unknown
 * field and encode writes those bytes back unchanged. Builder and newBuilder move only the unknown
 * bytes, equals and hashCode rest on them alone, and CREATOR carries the message through Android
 * parcels via ADAPTER.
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

public final class SetProxyCmd extends AndroidMessage<SetProxyCmd, SetProxyCmd.Builder> {
  public static final ProtoAdapter<SetProxyCmd> ADAPTER = new Adapter();

  public static final Parcelable.Creator<SetProxyCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public SetProxyCmd() {
    this(ByteString.EMPTY);
  }

  public SetProxyCmd(ByteString unknownFields) {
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
    if (!(other instanceof SetProxyCmd)) return false;
    SetProxyCmd o = (SetProxyCmd) other;
    // Equality is decided entirely by the unknown bytes, so any two instances built with
    // ByteString.EMPTY are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // On the empty StringBuilder, replace clamps the end index 2 to the length 0 and inserts at 0,
    // giving "SetProxyCmd{}" whatever unknown fields are held.
    return new StringBuilder().replace(0, 2, "SetProxyCmd{").append('}').toString();
  }

  public static final class Adapter extends ProtoAdapter<SetProxyCmd> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SetProxyCmd.class, "type.googleapis.com/camf.SetProxyCmd");
    }

    @Override
    public int encodedSize(SetProxyCmd value) {
      // The size is just the raw unknown bytes because nothing else is written; an instance built
      // with ByteString.EMPTY encodes to 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetProxyCmd value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetProxyCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands here and is buffered by the reader until
            // endMessageAndGetUnknownFields returns it.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new SetProxyCmd(builder.buildUnknownFields());
    }

    @Override
    public SetProxyCmd redact(SetProxyCmd value) {
      // Clearing the unknown fields removes the message's only content, so the redacted value
      // equals new SetProxyRsp-style empty instances built with ByteString.EMPTY.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builds immutable instances of {@link SetProxyCmd}.
   */
  public static final class Builder extends Message.Builder<SetProxyCmd, Builder> {
    public Builder() {
    }

    @Override
    public SetProxyCmd build() {
      return new SetProxyCmd(buildUnknownFields());
    }
  }
}
