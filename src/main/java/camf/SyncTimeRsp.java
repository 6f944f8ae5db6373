/*
 * Wire protobuf message camf.SyncTimeRsp that declares no fields, so its whole content is the
 * unknown-field bytes it holds. ADAPTER gathers every tag it reads into those bytes, writes them
 * back unchanged and sizes them. newBuilder and Builder.build move the bytes between message and
 * builder. CREATOR carries instances across Android Parcels through ADAPTER.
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

public final class SyncTimeRsp extends AndroidMessage<SyncTimeRsp, SyncTimeRsp.Builder> {
  /**
   * Must stay above CREATOR: static initializers run top to bottom, and CREATOR is built from
   * ADAPTER.
   */
  public static final ProtoAdapter<SyncTimeRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<SyncTimeRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public SyncTimeRsp() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public SyncTimeRsp(ByteString unknownFields) {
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
    if (!(other instanceof SyncTimeRsp)) return false;
    Message<?, ?> o = (Message<?, ?>) other;
    // Only unknown fields are compared, so two instances decoded from empty input are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder clamps the end index to 0, so the output is always
    // "SyncTimeRsp{}" and never lists the held bytes.
    return builder.replace(0, 2, "SyncTimeRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SyncTimeRsp, Builder> {
    @Override
    public SyncTimeRsp build() {
      return new SyncTimeRsp(buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter<SyncTimeRsp> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, SyncTimeRsp.class, "type.googleapis.com/camf.SyncTimeRsp");
    }

    @Override
    public SyncTimeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this message with -1, stashing each field as
      // unknown.
      for (int value; (value = reader.nextTag()) != -1; ) {
        reader.readUnknownField(value);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new SyncTimeRsp(builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, SyncTimeRsp value) throws IOException {
      // Writing the stored bytes as-is lets a response pass through unchanged even when it carries
      // fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SyncTimeRsp value) {
      return value.unknownFields().size();
    }

    @Override
    public SyncTimeRsp redact(SyncTimeRsp value) {
      Builder builder = value.newBuilder();
      // Nothing survives clearing unknown fields, so every redacted response is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
