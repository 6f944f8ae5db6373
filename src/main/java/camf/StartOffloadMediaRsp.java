/*
 * Wire protobuf message with no fields of its own: the Adapter stores every incoming tag as
 * unknown bytes and writes them straight back on encode. Builder and newBuilder carry only those
 * bytes, equals and hashCode compare and hash them alone, and CREATOR restores the message from
 * Android parcels through ADAPTER.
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

public final class StartOffloadMediaRsp extends AndroidMessage<StartOffloadMediaRsp, StartOffloadMediaRsp.Builder> {
  public static final ProtoAdapter<StartOffloadMediaRsp> ADAPTER = new Adapter();

  public static final Parcelable.Creator<StartOffloadMediaRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public StartOffloadMediaRsp() {
    this(ByteString.EMPTY);
  }

  public StartOffloadMediaRsp(ByteString unknownFields) {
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
    if (!(other instanceof StartOffloadMediaRsp)) return false;
    StartOffloadMediaRsp o = (StartOffloadMediaRsp) other;
    // Instances differ only by their unknown bytes, so this comparison is complete.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // The empty StringBuilder has length 0, so replace clamps the end index 2 and the output is
    // always "StartOffloadMediaRsp{}".
    return new StringBuilder().replace(0, 2, "StartOffloadMediaRsp{").append('}').toString();
  }

  public static final class Adapter extends ProtoAdapter<StartOffloadMediaRsp> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StartOffloadMediaRsp.class, "type.googleapis.com/camf.StartOffloadMediaRsp");
    }

    @Override
    public int encodedSize(StartOffloadMediaRsp value) {
      // Encoded size equals the unknown byte count; with ByteString.EMPTY it is 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartOffloadMediaRsp value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartOffloadMediaRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // This is the only branch, so each tag read is buffered as unknown and collected when
            // the message ends.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new StartOffloadMediaRsp(builder.buildUnknownFields());
    }

    @Override
    public StartOffloadMediaRsp redact(StartOffloadMediaRsp value) {
      // After clearing, the result holds no content at all and equals the no-argument instance.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builds immutable instances of {@link StartOffloadMediaRsp}.
   */
  public static final class Builder extends Message.Builder<StartOffloadMediaRsp, Builder> {
    public Builder() {
    }

    @Override
    public StartOffloadMediaRsp build() {
      return new StartOffloadMediaRsp(buildUnknownFields());
    }
  }
}
