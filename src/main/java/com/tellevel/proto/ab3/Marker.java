/*
 * Defines an immutable protobuf message for a timed marker: an int64 time, a MarkerType enum, a
 * deprecated nested MarkerPair and two strings, with a Builder for edits and MarkerAdapter for the
 * wire format. The adapter maps fields 1 to 5. It keeps unrecognized fields and unrecognized
 * MarkerType numbers as unknown bytes, so they are written back on encode. It redacts the nested
 * MarkerPair through that type's own adapter.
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

public final class Marker extends AndroidMessage<Marker, Marker.Builder> {
  /**
   * Declared ahead of CREATOR, which reads it during static initialization.
   */
  public static final ProtoAdapter<Marker> ADAPTER = new MarkerAdapter();

  public static final Parcelable.Creator<Marker> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final Long timeMs;

  /**
   * Null after decode when field 2 is missing or holds a number MarkerType does not define; such
   * numbers go to the unknown fields.
   */
  public final MarkerType type;

  /**
   * Deprecated
   */
  @Deprecated
  public final MarkerPair data;

  public final String title;

  public final String description;

  static {
    // Touches the default enum value so that MarkerType is initialized.
    MarkerType defaultType = MarkerType.MARKER_NOT_SET;
  }

  public Marker(Long timeMs, MarkerType type, MarkerPair data, String title, String description,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timeMs = timeMs;
    this.type = type;
    this.data = data;
    this.title = title;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timeMs = timeMs;
    builder.type = type;
    builder.data = data;
    builder.title = title;
    builder.description = description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Marker)) return false;
    Marker o = (Marker) other;
    // The nested MarkerPair is compared through its own equals, so two markers whose pairs have
    // equal contents are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timeMs, o.timeMs)
        && Internal.equals(type, o.type)
        && Internal.equals(data, o.data)
        && Internal.equals(title, o.title)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // data contributes MarkerPair's own hashCode to the same multiply-by-37 chain used for the
      // other fields.
      result = result * 37 + (timeMs != null ? timeMs.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // time_ms prints the raw millisecond number; only title and description pass through
    // Internal.sanitize.
    if (timeMs != null) builder.append(", time_ms=").append(timeMs);
    if (type != null) builder.append(", type=").append(type);
    if (data != null) builder.append(", data=").append(data);
    if (title != null) builder.append(", title=").append(Internal.sanitize(title));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    return TextEditor.replaceAndAppend(builder, 0, 2, "Marker{", '}');
  }

  public static final class Builder extends Message.Builder<Marker, Builder> {
    public Long timeMs;

    public MarkerType type;

    public MarkerPair data;

    public String title;

    public String description;

    public Builder() {
    }

    @Override
    public Marker build() {
      return new Marker(timeMs, type, data, title, description, buildUnknownFields());
    }
  }

  public static final class MarkerAdapter extends ProtoAdapter<Marker> {
    public MarkerAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Marker.class, "type.googleapis.com/admv2_media.Marker");
    }

    @Override
    public int encodedSize(Marker value) {
      // MarkerPair's encodedSizeWithTag counts its key and length prefix as a nested message; a
      // null data adds nothing.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.timeMs)
          + MarkerType.ADAPTER.encodedSizeWithTag(2, value.type)
          + MarkerPair.ADAPTER.encodedSizeWithTag(3, value.data)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Marker value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeMs);
      MarkerType.ADAPTER.encodeWithTag(writer, 2, value.type);
      MarkerPair.ADAPTER.encodeWithTag(writer, 3, value.data);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Marker decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a scalar field that appears more than once keeps its last
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.timeMs = ProtoAdapter.INT64.decode(reader); break;
          case 2: {
            try {
              builder.type = MarkerType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized enum value is kept as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A second occurrence of field 3 replaces the earlier MarkerPair rather than merging
          // with it.
          case 3: builder.data = MarkerPair.ADAPTER.decode(reader); break;
          case 4: builder.title = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.description = ProtoAdapter.STRING.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new Marker(builder.timeMs, builder.type, builder.data, builder.title, builder.description,
          builder.buildUnknownFields());
    }

    @Override
    public Marker redact(Marker value) {
      Builder builder = value.newBuilder();
      // Only the nested MarkerPair is redacted, through its adapter, and a null data is left
      // alone; timeMs, type and the strings are kept.
      if (builder.data != null) builder.data = MarkerPair.ADAPTER.redact(builder.data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
