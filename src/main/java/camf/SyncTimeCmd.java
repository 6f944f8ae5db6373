/*
 * Wire protobuf message camf.SyncTimeCmd with no declared fields, so everything it carries is
 * unknown-field bytes. ADAPTER reads those bytes into a message, writes them back unchanged and
 * reports their size. newBuilder and Builder.build copy the bytes between message and builder.
 * CREATOR moves instances through Android Parcels by way of ADAPTER.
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

public final class SyncTimeCmd extends AndroidMessage<SyncTimeCmd, SyncTimeCmd.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in source order; if the two were
   * swapped, newCreator would receive null.
   */
  public static final ProtoAdapter<SyncTimeCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<SyncTimeCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public SyncTimeCmd() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public SyncTimeCmd(ByteString unknownFields) {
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
    if (!(other instanceof SyncTimeCmd)) return false;
    Message<?, ?> o = (Message<?, ?>) other;
    // Equality rests only on the carried unknown-field bytes, so any two instances without unknown
    // fields are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace clamps its end to length 0 and the result is always
    // "SyncTimeCmd{}", whatever unknown fields are held.
    return builder.replace(0, 2, "SyncTimeCmd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SyncTimeCmd, Builder> {
    @Override
    public SyncTimeCmd build() {
      return new SyncTimeCmd(buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter<SyncTimeCmd> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, SyncTimeCmd.class, "type.googleapis.com/camf.SyncTimeCmd");
    }

    @Override
    public SyncTimeCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag read is kept as an unknown field
      // and none is interpreted.
      for (int value; (value = reader.nextTag()) != -1; ) {
        reader.readUnknownField(value);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new SyncTimeCmd(builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, SyncTimeCmd value) throws IOException {
      // Unknown bytes are written verbatim, so re-encoding keeps fields that this class does not
      // declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SyncTimeCmd value) {
      return value.unknownFields().size();
    }

    @Override
    public SyncTimeCmd redact(SyncTimeCmd value) {
      Builder builder = value.newBuilder();
      // With no declared fields left after clearing, redaction always yields an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
