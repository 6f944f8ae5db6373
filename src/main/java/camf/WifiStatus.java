/*
 * Holds a protobuf message with three enums, WifiMode at tag 1, WifiState at tag 2 and WifiBand at
 * tag 6, and five strings at tags 3, 4, 5, 7 and 8, plus unrecognized wire fields. It converts the
 * message to and from protobuf bytes and Android parcels. All eight fields may be null, meaning
 * the tag is absent, and the nested adapter sizes, writes and reads them in the same ascending tag
 * order. For each enum tag, decode keeps a number with no matching constant as an unknown field
 * instead of failing, so the value survives a decode and re-encode. A changed copy is made through
 * newBuilder and Builder.build.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import app.text.TextEditor;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class WifiStatus extends AndroidMessage<WifiStatus, WifiStatus.Builder> {
  /**
   * Declared before CREATOR so that static initialization hands newCreator a non-null adapter.
   */
  public static final ProtoAdapter<WifiStatus> ADAPTER = new WifiStatusAdapter();

  public static final Parcelable.Creator<WifiStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  static {
    WifiMode defaultMode = WifiMode.WIFIMODE_NOT_SET;
    WifiState defaultState = WifiState.WIFISTATE_NOT_SET;
    WifiBand defaultBand = WifiBand.WIFIBAND_FIVE_GHZ;
  }

  /**
   * Null when tag 1 was absent or held a number WifiMode has no constant for, and in that case the
   * number is kept in unknownFields.
   */
  public final WifiMode mode;

  public final WifiState state;

  public final String ipAddress;

  public final String ssid;

  public final String password;

  /**
   * Same rule as mode, for tag 6 and WifiBand.
   */
  public final WifiBand band;

  public final String error;

  public final String bssid;

  /**
   * Stores each argument as given, and the unknown bytes go to the superclass for later
   * re-encoding.
   */
  public WifiStatus(WifiMode mode, WifiState state, String ipAddress, String ssid,
                    String password, WifiBand band, String error, String bssid,
                    ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mode = mode;
    this.state = state;
    this.ipAddress = ipAddress;
    this.ssid = ssid;
    this.password = password;
    this.band = band;
    this.error = error;
    this.bssid = bssid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.mode = mode;
    builder.state = state;
    builder.ipAddress = ipAddress;
    builder.ssid = ssid;
    builder.password = password;
    builder.band = band;
    builder.error = error;
    builder.bssid = bssid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WifiStatus)) return false;
    WifiStatus o = (WifiStatus) other;
    // Unknown bytes are compared first, so an unmatched enum number alone can make two messages
    // unequal, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(mode, o.mode)
        && Internal.equals(state, o.state)
        && Internal.equals(ipAddress, o.ipAddress)
        && Internal.equals(ssid, o.ssid)
        && Internal.equals(password, o.password)
        && Internal.equals(band, o.band)
        && Internal.equals(error, o.error)
        && Internal.equals(bssid, o.bssid);
  }

  @Override
  public int hashCode() {
    // The hash is stored in hashCode and reused while nonzero. A zero result is recomputed on each call,
    // and the int arithmetic wraps on overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (mode != null ? mode.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (ipAddress != null ? ipAddress.hashCode() : 0);
      result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
      result = result * 37 + (password != null ? password.hashCode() : 0);
      result = result * 37 + (band != null ? band.hashCode() : 0);
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (bssid != null ? bssid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Enums are appended through their own toString, strings through Internal.sanitize. Each entry
    // starts with ", ", and the first separator falls in the 0-to-2 range passed below.
    if (mode != null) builder.append(", mode=").append(mode);
    if (state != null) builder.append(", state=").append(state);
    if (ipAddress != null) builder.append(", ip_address=").append(Internal.sanitize(ipAddress));
    if (ssid != null) builder.append(", ssid=").append(Internal.sanitize(ssid));
    if (password != null) builder.append(", password=").append(Internal.sanitize(password));
    if (band != null) builder.append(", band=").append(band);
    if (error != null) builder.append(", error=").append(Internal.sanitize(error));
    if (bssid != null) builder.append(", bssid=").append(Internal.sanitize(bssid));
    return TextEditor.replaceAndAppend(builder, 0, 2, "WifiStatus{", '}');
  }

  public static final class Builder extends Message.Builder<WifiStatus, Builder> {
    public WifiMode mode;

    public WifiState state;

    public String ipAddress;

    public String ssid;

    public String password;

    public WifiBand band;

    public String error;

    public String bssid;

    public Builder() {
    }

    @Override
    public WifiStatus build() {
      return new WifiStatus(mode, state, ipAddress, ssid, password, band, error, bssid, buildUnknownFields());
    }
  }

  public static final class WifiStatusAdapter extends ProtoAdapter {
    public WifiStatusAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, WifiStatus.class, "type.googleapis.com/camf.WifiStatus");
    }

    @Override
    public int encodedSize(Object o) {
      WifiStatus value = (WifiStatus) o;
      // Null fields add 0. Example: ssid "home" with every other field null and no unknown bytes
      // gives 1 tag byte + 1 length byte + 4 bytes = 6.
      return WifiMode.ADAPTER.encodedSizeWithTag(1, value.mode)
          + WifiState.ADAPTER.encodedSizeWithTag(2, value.state)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ipAddress)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ssid)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.password)
          + WifiBand.ADAPTER.encodedSizeWithTag(6, value.band)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.error)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.bssid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object o)
        throws IOException {
      WifiStatus value = (WifiStatus) o;
      // Tags go out in ascending order matching encodedSize, and any enum number kept as unknown
      // is written only with the unknown bytes after tag 8.
      WifiMode.ADAPTER.encodeWithTag(writer, 1, value.mode);
      WifiState.ADAPTER.encodeWithTag(writer, 2, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ipAddress);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ssid);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.password);
      WifiBand.ADAPTER.encodeWithTag(writer, 6, value.band);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.bssid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Wire order may differ from tag order, and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.mode = WifiMode.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unmatched number is re-added as a VARINT under its own tag, here 1, and mode
              // keeps any earlier value, otherwise null. Tags 2 and 6 below follow the same rule.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.state = WifiState.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.ipAddress = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.ssid = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.password = ProtoAdapter.STRING.decode(reader); break;
          case 6: {
            try {
              builder.band = WifiBand.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.error = ProtoAdapter.STRING.decode(reader); break;
          case 8: builder.bssid = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Recording the field here makes it come back from endMessageAndGetUnknownFields
            // below.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Reader-collected fields are added after the enum fallbacks already on the builder, so the
      // unknown bytes are not in wire order.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new WifiStatus(builder.mode, builder.state, builder.ipAddress, builder.ssid, builder.password, builder.band, builder.error, builder.bssid, builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // Keeps all eight declared fields and drops only the unknown bytes, including unmatched enum
      // numbers.
      Builder builder = ((WifiStatus) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
