package com.tellevel.proto.ab3;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import sd.i_2;
import app.text.TextEditor;

/**
 * Message on fields 1 to 5. type is an enum, data is a nested MarkerPair, and title and
 * description are strings.
 */
public final class Marker extends AndroidMessage<Marker, Marker.Builder> {
  public static final ProtoAdapter<Marker> ADAPTER = new MarkerAdapter();

  public static final Parcelable.Creator<Marker> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final Long timeMs;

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

  /**
   * data is deprecated but is still accepted, compared, hashed, printed and written on field 3, so
   * payloads that carry it round-trip unchanged.
   */
  public Marker(Long timeMs, MarkerType type, MarkerPair data, String title, String description,
      i_2 unknownFields) {
    super(ADAPTER, unknownFields);
    this.timeMs = timeMs;
    this.type = type;
    this.data = data;
    this.title = title;
    this.description = description;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Marker)) return false;
    Marker o = (Marker) other;
    // The deprecated data field still takes part in equality.
    return a().equals(o.a())
        && dc.b_2.b(timeMs, o.timeMs)
        && dc.b_2.b(type, o.type)
        && dc.b_2.b(data, o.data)
        && dc.b_2.b(title, o.title)
        && dc.b_2.b(description, o.description);
  }

  @Override
  public int hashCode() {
    int result = b;
    // A hash that computes to exactly 0 is recomputed on each call.
    if (result == 0) {
      result = a().hashCode();
      result = result * 37 + (timeMs != null ? timeMs.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      b = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (timeMs != null) builder.append(", time_ms=").append(timeMs);
    if (type != null) builder.append(", type=").append(type);
    if (data != null) builder.append(", data=").append(data);
    if (title != null) builder.append(", title=").append(dc.b_2.e(title));
    if (description != null) builder.append(", description=").append(dc.b_2.e(description));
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
  }

  public static final class MarkerAdapter extends ProtoAdapter<Marker> {
    public MarkerAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Marker.class, "type.googleapis.com/admv2_media.Marker");
    }

    @Override
    public int encodedSize(Marker value) {
      // The five terms must use the same numbers and adapters as encode. MarkerPair is sized as a
      // nested message on field 3.
      return ProtoAdapter.h.encodedSizeWithTag(1, value.timeMs)
          + MarkerType.ADAPTER.encodedSizeWithTag(2, value.type)
          + MarkerPair.ADAPTER.encodedSizeWithTag(3, value.data)
          + ProtoAdapter.n.encodedSizeWithTag(4, value.title)
          + ProtoAdapter.n.encodedSizeWithTag(5, value.description)
          + value.a().j();
    }

    @Override
    public void encode(ProtoWriter writer, Marker value) throws IOException {
      ProtoAdapter.h.encodeWithTag(writer, 1, value.timeMs);
      MarkerType.ADAPTER.encodeWithTag(writer, 2, value.type);
      MarkerPair.ADAPTER.encodeWithTag(writer, 3, value.data);
      ProtoAdapter.n.encodeWithTag(writer, 4, value.title);
      ProtoAdapter.n.encodeWithTag(writer, 5, value.description);
      writer.writeBytes(value.a());
    }

    @Override
    public Marker decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.c();
      for (int tag; (tag = reader.f()) != -1;) {
        switch (tag) {
          case 1: builder.timeMs = ProtoAdapter.h.decode(reader); break;
          case 2: {
            try {
              // If the number is unrecognized, type keeps any value from an earlier tag 2, or
              // stays null, and the value from the exception is recorded under tag 2 as VARINT.
              builder.type = MarkerType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized enum value is kept as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.a);
            }
            break;
          }
          // Field 3 is still decoded into the deprecated data field.
          case 3: builder.data = MarkerPair.ADAPTER.decode(reader); break;
          case 4: builder.title = ProtoAdapter.n.decode(reader); break;
          case 5: builder.description = ProtoAdapter.n.decode(reader); break;
          default: {
            // Tags other than 1 to 5 go to readUnknownField instead of failing the decode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.d(token));
      return new Marker(builder.timeMs, builder.type, builder.data, builder.title, builder.description,
          builder.c());
    }
  }
}
