/*
 * Represents a request message with no declared fields, so its only content is whatever unknown
 * protobuf fields it was decoded with. Equality, hashing, encoding and size all depend on those
 * unknown bytes alone, and a message made with the no-argument constructor encodes to zero bytes.
 * The adapter reads every tag as unknown and keeps it. CREATOR uses the same adapter to move
 * instances through an Android Parcel.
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

public final class GetUserConfigCmd extends AndroidMessage<GetUserConfigCmd, GetUserConfigCmd.GetUserConfigCmdBuilder> {
  /**
   * Declared before CREATOR because static initializers run in order and newCreator needs a
   * non-null adapter.
   */
  public static final ProtoAdapter<GetUserConfigCmd> ADAPTER = new GetUserConfigCmdAdapter();

  public static final Parcelable.Creator<GetUserConfigCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public GetUserConfigCmd() {
    this(ByteString.EMPTY);
  }

  public GetUserConfigCmd(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public GetUserConfigCmdBuilder newBuilder() {
    GetUserConfigCmdBuilder builder = new GetUserConfigCmdBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserConfigCmd)) return false;
    GetUserConfigCmd o = (GetUserConfigCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached, unlike the messages with fields; the unknown-field bytes are the whole state.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty and replace clamps its end to the length, so the result is always
    // GetUserConfigCmd{}.
    return builder.replace(0, 2, "GetUserConfigCmd{").append('}').toString();
  }

  public static final class GetUserConfigCmdBuilder extends Message.Builder<GetUserConfigCmd, GetUserConfigCmdBuilder> {
    public GetUserConfigCmdBuilder() {
    }

    @Override
    public GetUserConfigCmd build() {
      return new GetUserConfigCmd(buildUnknownFields());
    }
  }

  public static final class GetUserConfigCmdAdapter extends ProtoAdapter<GetUserConfigCmd> {
    public GetUserConfigCmdAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserConfigCmd.class, "type.googleapis.com/camf.GetUserConfigCmd");
    }

    @Override
    public int encodedSize(GetUserConfigCmd value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserConfigCmd value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserConfigCmd decode(ProtoReader reader) throws IOException {
      GetUserConfigCmdBuilder builder = new GetUserConfigCmdBuilder();
      long token = reader.beginMessage();
      // No tag is declared, so every field goes to readUnknownField. Those fields are returned by
      // endMessageAndGetUnknownFields once nextTag reports -1 at the end of the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetUserConfigCmd(builder.buildUnknownFields());
    }

    @Override
    public GetUserConfigCmd redact(GetUserConfigCmd value) {
      GetUserConfigCmdBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
