/*
 * Wire protobuf message holding one nested GpsLocation on tag 1, plus preserved unknown fields.
 * Encoding, decoding and redaction of the coordinate are handed to GpsLocation.ADAPTER. CREATOR
 * wraps ADAPTER for Android Parcels, and Builder is the mutable form converted by build() and
 * newBuilder().
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;
import com.tellevel.proto.ab3.GpsLocation;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Add a GPS coordinate
 */
public final class AddGpsCoordinateCmd extends AndroidMessage<AddGpsCoordinateCmd, AddGpsCoordinateCmd.Builder> {
  /**
   * Must stay above CREATOR: static fields initialize in textual order, and newCreator reads this
   * adapter.
   */
  public static final ProtoAdapter<AddGpsCoordinateCmd> ADAPTER = new ProtoAdapter_AddGpsCoordinateCmd();

  public static final Parcelable.Creator<AddGpsCoordinateCmd> CREATOR
      = newCreator(ADAPTER);

  /**
   * Geolocation coordinate
   */
  public final GpsLocation coord;

  public AddGpsCoordinateCmd(GpsLocation coord, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coord = coord;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coord = coord;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddGpsCoordinateCmd)) return false;
    AddGpsCoordinateCmd o = (AddGpsCoordinateCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coord, o.coord);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed. The value is the
    // unknown-byte hash times 37 plus the coordinate's hash, or plus 0 when the coordinate is
    // null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coord != null ? coord.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The coordinate is appended through its own toString, with no sanitizing.
    if (coord != null) builder.append(", coord=").append(coord);
    return TextEditor.replaceAndAppend(builder, 0, 2, "AddGpsCoordinateCmd{", '}');
  }

  public static final class ProtoAdapter_AddGpsCoordinateCmd extends ProtoAdapter<AddGpsCoordinateCmd> {
    public ProtoAdapter_AddGpsCoordinateCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, AddGpsCoordinateCmd.class, "type.googleapis.com/camf.AddGpsCoordinateCmd");
    }

    @Override
    public int encodedSize(AddGpsCoordinateCmd value) {
      // The nested message's size includes its tag and length prefix; a null coordinate counts as
      // 0.
      return GpsLocation.ADAPTER.encodedSizeWithTag(1, value.coord)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        AddGpsCoordinateCmd
        value) throws IOException {
      GpsLocation.ADAPTER.encodeWithTag(writer, 1, value.coord);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddGpsCoordinateCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // The nested message is decoded whole by its own adapter; if tag 1 repeats, the later
          // coordinate replaces the earlier one.
          case 1: builder.coord = GpsLocation.ADAPTER.decode(reader); break;
          default: {
            // Unknown tags are kept by the reader and returned by endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new AddGpsCoordinateCmd(builder.coord, builder.buildUnknownFields());
    }

    @Override
    public AddGpsCoordinateCmd redact(AddGpsCoordinateCmd value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the coordinate so its own redaction rules apply, then drops this
      // message's unknown fields.
      if (builder.coord != null) builder.coord = GpsLocation.ADAPTER.redact(builder.coord);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AddGpsCoordinateCmd, Builder> {
    public GpsLocation coord;

    public Builder() {
    }

    @Override
    public AddGpsCoordinateCmd build() {
      return new AddGpsCoordinateCmd(coord, buildUnknownFields());
    }
  }
}
