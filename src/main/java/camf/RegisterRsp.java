/*
 * Wraps a registration reply that holds at most one nested DeviceInformation message, encoded as
 * tag 1, plus any unknown fields. The adapter sizes, writes and reads that single field, building
 * the message through a Builder. newBuilder copies the field back for edits. redact hands the
 * nested device info to its own adapter and drops the unknown bytes.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import app.text.TextEditor;

import java.io.IOException;

public final class RegisterRsp extends AndroidMessage<RegisterRsp, RegisterRsp.Builder> {
  /**
   * Declared before CREATOR, because CREATOR is built from it during static initialization.
   */
  public static final ProtoAdapter<RegisterRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<RegisterRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when the reply carried no tag 1; encode then omits the field entirely.
   */
  public final DeviceInformation deviceInfo;

  public RegisterRsp(DeviceInformation deviceInfo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.deviceInfo = deviceInfo;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.deviceInfo = deviceInfo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RegisterRsp)) return false;
    RegisterRsp that = (RegisterRsp) o;
    // Unknown fields must match as well, so two replies with equal device info but different
    // unrecognized bytes are unequal.
    return unknownFields().equals(that.unknownFields()) && Internal.equals(deviceInfo, that.deviceInfo);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. A result of exactly 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (deviceInfo != null ? deviceInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (deviceInfo != null) builder.append(", device_info=").append(deviceInfo);
    return TextEditor.replaceAndAppend(builder, 0, 2, "RegisterRsp{", '}');
  }

  public static final class Adapter2 extends ProtoAdapter<RegisterRsp> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterRsp.class, "type.googleapis.com/camf.RegisterRsp");
    }

    @Override
    public int encodedSize(RegisterRsp value) {
      // The size is the nested message's tagged, length-prefixed size plus the unknown bytes. With
      // deviceInfo null and no unknown fields, the message encodes to 0 bytes.
      return DeviceInformation.ADAPTER.encodedSizeWithTag(1, value.deviceInfo) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterRsp value) throws IOException {
      DeviceInformation.ADAPTER.encodeWithTag(writer, 1, value.deviceInfo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // Loops until nextTag signals the end with -1. Any tag other than 1 is kept as an unknown
      // field.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            builder.deviceInfo = DeviceInformation.ADAPTER.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new RegisterRsp(builder.deviceInfo, builder.buildUnknownFields());
    }

    @Override
    public RegisterRsp redact(RegisterRsp value) {
      Builder builder = value.newBuilder();
      // Only a non-null nested value is redacted, so a null deviceInfo stays null in the result.
      if (builder.deviceInfo != null) builder.deviceInfo = DeviceInformation.ADAPTER.redact(builder.deviceInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RegisterRsp, Builder> {
    public DeviceInformation deviceInfo;

    @Override
    public RegisterRsp build() {
      return new RegisterRsp(deviceInfo, buildUnknownFields());
    }
  }
}
