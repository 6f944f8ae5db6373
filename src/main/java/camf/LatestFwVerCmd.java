/*
 * Holds a request message that declares no fields, so its state is limited to unknown protobuf
 * field bytes. Equality, hashCode, encodedSize and encode all work from those bytes. The
 * no-argument constructor uses ByteString.EMPTY, giving a message that encodes to zero bytes. The
 * adapter buffers every incoming tag as unknown, redact returns a copy with those bytes removed,
 * and CREATOR parcels through the adapter.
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

public final class LatestFwVerCmd extends AndroidMessage<LatestFwVerCmd, LatestFwVerCmd.LatestFwVerCmdBuilder> {
  /**
   * Assigned first so that CREATOR, built from it in the next static initializer, never gets null.
   */
  public static final ProtoAdapter<LatestFwVerCmd> ADAPTER = new LatestFwVerCmdAdapter();

  public static final Parcelable.Creator<LatestFwVerCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public LatestFwVerCmd() {
    this(ByteString.EMPTY);
  }

  public LatestFwVerCmd(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public LatestFwVerCmdBuilder newBuilder() {
    LatestFwVerCmdBuilder builder = new LatestFwVerCmdBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LatestFwVerCmd)) return false;
    LatestFwVerCmd o = (LatestFwVerCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached; an instance from the no-argument constructor hashes the same as any other with
    // empty unknown fields.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // StringBuilder.replace clamps the end index to the current length 0, so this just inserts the
    // prefix: LatestFwVerCmd{}.
    return builder.replace(0, 2, "LatestFwVerCmd{").append('}').toString();
  }

  public static final class LatestFwVerCmdBuilder extends Message.Builder<LatestFwVerCmd, LatestFwVerCmdBuilder> {
    public LatestFwVerCmdBuilder() {
    }

    @Override
    public LatestFwVerCmd build() {
      return new LatestFwVerCmd(buildUnknownFields());
    }
  }

  public static final class LatestFwVerCmdAdapter extends ProtoAdapter<LatestFwVerCmd> {
    public LatestFwVerCmdAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LatestFwVerCmd.class, "type.googleapis.com/camf.LatestFwVerCmd");
    }

    @Override
    public int encodedSize(LatestFwVerCmd value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LatestFwVerCmd value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LatestFwVerCmd decode(ProtoReader reader) throws IOException {
      LatestFwVerCmdBuilder builder = new LatestFwVerCmdBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new LatestFwVerCmd(builder.buildUnknownFields());
    }

    @Override
    public LatestFwVerCmd redact(LatestFwVerCmd value) {
      // With no declared fields, clearing the unknown fields leaves an empty message equal to new
      // LatestFwVerCmd().
      LatestFwVerCmdBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
