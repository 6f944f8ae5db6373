/*
 * A field-less protobuf request message whose only content is whatever unknown fields it was
 * decoded with. Decoding routes every tag into the unknown-field buffer, encoding writes those
 * bytes back verbatim, and equality and hashing compare only them. As a result, an instance from
 * the no-argument constructor is equal to one from Builder().build().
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

public final class GetBatteryStatusCmd extends AndroidMessage<GetBatteryStatusCmd, GetBatteryStatusCmd.Builder> {
  public static final ProtoAdapter<GetBatteryStatusCmd> ADAPTER = new ProtoAdapter_GetBatteryStatusCmd();

  /**
   * Depends on ADAPTER having been initialized on the line above; the Parcelable data is the
   * protobuf encoding produced by that adapter.
   */
  public static final Parcelable.Creator<GetBatteryStatusCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public GetBatteryStatusCmd() {
    super(ADAPTER, okio.ByteString.EMPTY);
  }

  public GetBatteryStatusCmd(okio.ByteString unknownFields) {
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
    if (!(other instanceof GetBatteryStatusCmd)) return false;
    GetBatteryStatusCmd o = (GetBatteryStatusCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Consistent with equals, since both use only the unknown bytes; an empty instance hashes the
    // same as ByteString.EMPTY.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "GetBatteryStatusCmd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBatteryStatusCmd, Builder> {
    public Builder() {
    }

    @Override
    public GetBatteryStatusCmd build() {
      // buildUnknownFields returns the bytes gathered through addUnknownFields, or an empty
      // ByteString if none were added.
      return new GetBatteryStatusCmd(buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetBatteryStatusCmd extends ProtoAdapter<GetBatteryStatusCmd> {
    public ProtoAdapter_GetBatteryStatusCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBatteryStatusCmd.class, "type.googleapis.com/camf.GetBatteryStatusCmd");
    }

    @Override
    public int encodedSize(GetBatteryStatusCmd value) {
      // The size is exactly the raw unknown bytes, since no declared field adds a tag; an empty
      // instance encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBatteryStatusCmd value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBatteryStatusCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetBatteryStatusCmd(builder.buildUnknownFields());
    }

    @Override
    public GetBatteryStatusCmd redact(GetBatteryStatusCmd value) {
      Builder builder = value.newBuilder();
      // Removing the only content makes the redacted copy always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
