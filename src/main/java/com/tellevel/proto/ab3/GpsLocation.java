/*
 * Defines an immutable protobuf message for a location fix. It holds doubles for coordinates,
 * accuracy, speed and bearing, an int32 altitude, two int64 millisecond times and a LocationType
 * enum. Values flow from the Builder or GpsLocationAdapter.decode into the constructor, and back
 * out through newBuilder, encode and toString. The adapter numbers the fields 1 to 8 and 10. Field
 * 9, any other number, and any enum number LocationType lacks are kept as unknown bytes, so
 * re-encoding preserves them.
 */
package com.tellevel.proto.ab3;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;
import app.text.TextEditor;

public final class GpsLocation extends AndroidMessage<GpsLocation, GpsLocation.Builder> {
  /**
   * Must stay above CREATOR, which reads it when the class initializes.
   */
  public static final ProtoAdapter<GpsLocation> ADAPTER = new GpsLocationAdapter();

  public static final Parcelable.Creator<GpsLocation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Every field uses a boxed type, so an absent value is null rather than 0 or 0.0.
   */
  public final Double latitude;

  public final Double longitude;

  public final Integer altitude;

  public final Double accuracy;

  public final Double speed;

  public final Long deviceEpochTimeMs;

  public final Long gpsUtcTimeMs;

  public final Double bearing;

  /**
   * Stays null after decode when field 10 is absent; an unrecognized enum number goes to the
   * unknown fields instead of here.
   */
  public final LocationType locationType;

  static {
    // Touches the default enum value so that LocationType is initialized.
    LocationType defaultLocationType = LocationType.LOCATION_TYPE_NOT_SET;
  }

  public GpsLocation(Double latitude, Double longitude, Integer altitude, Double accuracy,
      Double speed, Long deviceEpochTimeMs, Long gpsUtcTimeMs, Double bearing,
      LocationType locationType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitude = altitude;
    this.accuracy = accuracy;
    this.speed = speed;
    this.deviceEpochTimeMs = deviceEpochTimeMs;
    this.gpsUtcTimeMs = gpsUtcTimeMs;
    this.bearing = bearing;
    this.locationType = locationType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.altitude = altitude;
    builder.accuracy = accuracy;
    builder.speed = speed;
    builder.deviceEpochTimeMs = deviceEpochTimeMs;
    builder.gpsUtcTimeMs = gpsUtcTimeMs;
    builder.bearing = bearing;
    builder.locationType = locationType;
    // Carrying the unknown bytes over means an enum number kept there is written again when the
    // rebuilt message is encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GpsLocation)) return false;
    GpsLocation o = (GpsLocation) other;
    // Doubles are compared through their boxed equals, so two NaN latitudes count as equal, and
    // 0.0 differs from -0.0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude)
        && Internal.equals(altitude, o.altitude)
        && Internal.equals(accuracy, o.accuracy)
        && Internal.equals(speed, o.speed)
        && Internal.equals(deviceEpochTimeMs, o.deviceEpochTimeMs)
        && Internal.equals(gpsUtcTimeMs, o.gpsUtcTimeMs)
        && Internal.equals(bearing, o.bearing)
        && Internal.equals(locationType, o.locationType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Double.hashCode folds the 64-bit pattern into 32 bits. Each step multiplies by 37 and adds
      // the next hash, with null counting as 0.
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (altitude != null ? altitude.hashCode() : 0);
      result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
      result = result * 37 + (speed != null ? speed.hashCode() : 0);
      result = result * 37 + (deviceEpochTimeMs != null ? deviceEpochTimeMs.hashCode() : 0);
      result = result * 37 + (gpsUtcTimeMs != null ? gpsUtcTimeMs.hashCode() : 0);
      result = result * 37 + (bearing != null ? bearing.hashCode() : 0);
      result = result * 37 + (locationType != null ? locationType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Numbers and the enum are appended with their own toString; none of these fields goes through
    // Internal.sanitize.
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    if (altitude != null) builder.append(", altitude=").append(altitude);
    if (accuracy != null) builder.append(", accuracy=").append(accuracy);
    if (speed != null) builder.append(", speed=").append(speed);
    if (deviceEpochTimeMs != null) builder.append(", device_epoch_time_ms=").append(deviceEpochTimeMs);
    if (gpsUtcTimeMs != null) builder.append(", gps_utc_time_ms=").append(gpsUtcTimeMs);
    if (bearing != null) builder.append(", bearing=").append(bearing);
    if (locationType != null) builder.append(", location_type=").append(locationType);
    return TextEditor.replaceAndAppend(builder, 0, 2, "GpsLocation{", '}');
  }

  public static final class Builder extends Message.Builder<GpsLocation, Builder> {
    public Double latitude;

    public Double longitude;

    public Integer altitude;

    public Double accuracy;

    public Double speed;

    public Long deviceEpochTimeMs;

    public Long gpsUtcTimeMs;

    public Double bearing;

    public LocationType locationType;

    public Builder() {
    }

    @Override
    public GpsLocation build() {
      return new GpsLocation(latitude, longitude, altitude, accuracy, speed, deviceEpochTimeMs, gpsUtcTimeMs, bearing, locationType, buildUnknownFields());
    }
  }

  public static final class GpsLocationAdapter extends ProtoAdapter<GpsLocation> {
    public GpsLocationAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GpsLocation.class, "type.googleapis.com/admv2_common.GpsLocation");
    }

    @Override
    public int encodedSize(GpsLocation value) {
      // Each non-null double costs 9 bytes: one key byte, then 8 fixed bytes, and latitude's key
      // is (1 << 3) | 1 = 9. The enum at field 10 has key (10 << 3) | 0 = 80, one byte, plus its
      // number as a varint. The int64 times take as many varint bytes as their size needs.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.altitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.accuracy)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.speed)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.deviceEpochTimeMs)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.gpsUtcTimeMs)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.bearing)
          + LocationType.ADAPTER.encodedSizeWithTag(10, value.locationType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GpsLocation value) throws IOException {
      // Writes the fields in number order and skips nulls; it must list the same numbers as
      // encodedSize and decode.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.altitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.deviceEpochTimeMs);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.gpsUtcTimeMs);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.bearing);
      LocationType.ADAPTER.encodeWithTag(writer, 10, value.locationType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GpsLocation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A scalar field that appears more than once keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.latitude = ProtoAdapter.DOUBLE.decode(reader); break;
          case 2: builder.longitude = ProtoAdapter.DOUBLE.decode(reader); break;
          case 3: builder.altitude = ProtoAdapter.INT32.decode(reader); break;
          case 4: builder.accuracy = ProtoAdapter.DOUBLE.decode(reader); break;
          case 5: builder.speed = ProtoAdapter.DOUBLE.decode(reader); break;
          case 6: builder.deviceEpochTimeMs = ProtoAdapter.INT64.decode(reader); break;
          case 7: builder.gpsUtcTimeMs = ProtoAdapter.INT64.decode(reader); break;
          case 8: builder.bearing = ProtoAdapter.DOUBLE.decode(reader); break;
          // Putting e.value back under this tag with VARINT encoding means encode writes the
          // number out again after the known fields.
          case 10: {
            try {
              builder.locationType = LocationType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized enum value is kept as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Field 9 also lands here, since the switch has no case for it.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GpsLocation(builder.latitude, builder.longitude, builder.altitude, builder.accuracy,
          builder.speed, builder.deviceEpochTimeMs, builder.gpsUtcTimeMs, builder.bearing,
          builder.locationType, builder.buildUnknownFields());
    }

    @Override
    public GpsLocation redact(GpsLocation value) {
      // No known field is redacted; redaction only drops the unknown bytes, including any enum
      // number kept there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
