/*
 * Holds a device's protocol version, device type, detailed version and serial number as an
 * immutable protobuf message, and converts it to and from its wire form. Values enter through the
 * Builder, whose public fields are set and then passed to the constructor by build, or through the
 * adapter's decode, which fills a Builder tag by tag. The adapter's encodedSize and encode walk
 * the same four tags, 1 to 4 in order, and then append any unknown fields kept from decoding.
 * Nested ProtocolVersion and DeviceVersion values go through their own ADAPTERs, and CREATOR
 * reuses this ADAPTER for Android parceling.
 */
package camf;

import android.os.Parcelable;

import com.tellevel.proto.ab3.DeviceType;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;

/**
 * Device information.
 */
public final class DeviceInformation extends AndroidMessage<DeviceInformation, DeviceInformation.Builder> {
  /**
   * ADAPTER must be initialized before CREATOR below, because static fields initialize in textual
   * order and newCreator reads it; the constructor also hands it to the superclass.
   */
  public static final ProtoAdapter<DeviceInformation> ADAPTER = new ProtoAdapter_DeviceInformation();

  public static final Parcelable.Creator<DeviceInformation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * The communication protocol.
   */
  public final ProtocolVersion protocolVersion;

  /**
   * The type of device.
   */
  public final DeviceType deviceType;

  /**
   * Detailed device version.
   */
  public final DeviceVersion deviceVersion;

  /**
   * Serial number
   */
  public final String serialNumber;

  static {
    DeviceType defaultDeviceType = DeviceType.DEVICE_TYPE_NOT_SET;
  }

  /**
   * Any field may be null, meaning its tag was absent; unknownFields carries tags this class does
   * not declare, so they survive re-encoding.
   */
  public DeviceInformation(ProtocolVersion protocolVersion, DeviceType deviceType,
      DeviceVersion deviceVersion, String serialNumber, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.protocolVersion = protocolVersion;
    this.deviceType = deviceType;
    this.deviceVersion = deviceVersion;
    this.serialNumber = serialNumber;
  }

  /**
   * Copies every declared field and the unknown fields into a fresh Builder, so
   * newBuilder().build() yields an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.protocolVersion = protocolVersion;
    builder.deviceType = deviceType;
    builder.deviceVersion = deviceVersion;
    builder.serialNumber = serialNumber;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceInformation)) return false;
    DeviceInformation o = (DeviceInformation)other;
    // Unknown fields take part, so two messages with the same four values but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(protocolVersion, o.protocolVersion)
        && Internal.equals(deviceType, o.deviceType)
        && Internal.equals(deviceVersion, o.deviceVersion)
        && Internal.equals(serialNumber, o.serialNumber);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; a computed result of 0 cannot be told
    // apart from "not yet computed", so that case is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (protocolVersion != null ? protocolVersion.hashCode() : 0);
      result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
      result = result * 37 + (deviceVersion != null ? deviceVersion.hashCode() : 0);
      result = result * 37 + (serialNumber != null ? serialNumber.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", "; the call below is given the range 0 to
    // 2, which covers that separator on the first field.
    if (protocolVersion != null) builder.append(", protocol_version=").append(protocolVersion);
    if (deviceType != null) builder.append(", device_type=").append(deviceType);
    if (deviceVersion != null) builder.append(", device_version=").append(deviceVersion);
    if (serialNumber != null) builder.append(", serial_number=").append(Internal.sanitize(serialNumber));
    return TextEditor.replaceAndAppend(builder, 0, 2, "DeviceInformation{", '}');
  }

  public static final class Builder extends Message.Builder<DeviceInformation, Builder> {
    public ProtocolVersion protocolVersion;

    public DeviceType deviceType;

    public DeviceVersion deviceVersion;

    public String serialNumber;

    @Override
    public DeviceInformation build() {
      return new DeviceInformation(protocolVersion, deviceType, deviceVersion, serialNumber, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_DeviceInformation extends ProtoAdapter {
    public ProtoAdapter_DeviceInformation() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceInformation.class, "type.googleapis.com/camf.DeviceInformation");
    }

    @Override
    public int encodedSize(Object object) {
      DeviceInformation value = (DeviceInformation) object;
      // A null field adds 0 bytes because Wire's encodedSizeWithTag skips nulls; for example, a
      // 6-character ASCII serialNumber adds 1 key byte, 1 length byte and 6 data bytes, 8 in all.
      return ProtocolVersion.ADAPTER.encodedSizeWithTag(1, value.protocolVersion)
          + DeviceType.ADAPTER.encodedSizeWithTag(2, value.deviceType)
          + DeviceVersion.ADAPTER.encodedSizeWithTag(3, value.deviceVersion)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.serialNumber)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      DeviceInformation value = (DeviceInformation) object;
      ProtocolVersion.ADAPTER.encodeWithTag(writer, 1, value.protocolVersion);
      DeviceType.ADAPTER.encodeWithTag(writer, 2, value.deviceType);
      DeviceVersion.ADAPTER.encodeWithTag(writer, 3, value.deviceVersion);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serialNumber);
      // Unknown fields are written after all declared tags, so a message that is decoded and then
      // re-encoded may place them differently from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag that repeats overwrites the
      // earlier value, since each case assigns.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.protocolVersion = ProtocolVersion.ADAPTER.decode(reader); break;
          case 2: {
            try {
              builder.deviceType = DeviceType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized enum value is kept as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.deviceVersion = DeviceVersion.ADAPTER.decode(reader); break;
          case 4: builder.serialNumber = ProtoAdapter.STRING.decode(reader); break;
          // Unrecognized tags are buffered by the reader and recovered by
          // endMessageAndGetUnknownFields with the token from beginMessage.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new DeviceInformation(builder.protocolVersion, builder.deviceType, builder.deviceVersion,
          builder.serialNumber, builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // Nested messages are replaced by their own adapters' redacted forms; deviceType and
      // serialNumber are copied unchanged, and unknown fields are dropped.
      Builder builder = ((DeviceInformation) o).newBuilder();
      if (builder.protocolVersion != null) builder.protocolVersion = ProtocolVersion.ADAPTER.redact(builder.protocolVersion);
      if (builder.deviceVersion != null) builder.deviceVersion = DeviceVersion.ADAPTER.redact(builder.deviceVersion);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
