/*
 * Protobuf message reporting a VolumeLevel in field 1, with unrecognized bytes preserved as
 * unknown fields. Values are immutable: changes go through newBuilder, edits on the Builder, then
 * build. The Adapter supplies size, encode, decode and redact, and CREATOR reuses it to write the
 * message into Android Parcels.
 */
package camf;

import android.os.Parcelable;

import com.tellevel.proto.ab3.VolumeLevel;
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

public final class ChangeVolumeRsp extends AndroidMessage<ChangeVolumeRsp, ChangeVolumeRsp.Builder> {
  /**
   * Declared before CREATOR because newCreator reads ADAPTER while statics initialize top to
   * bottom.
   */
  public static final ProtoAdapter<ChangeVolumeRsp> ADAPTER = new Adapter();

  public static final Parcelable.Creator<ChangeVolumeRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when the sender omitted field 1 or sent an enum number this VolumeLevel lacks.
   */
  public final VolumeLevel currentVolume;

  static {
    // Loads the enum class together with this one.
    VolumeLevel defaultCurrentVolume = VolumeLevel.VOLUME_NOT_SET;
  }

  public ChangeVolumeRsp(VolumeLevel currentVolume, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.currentVolume = currentVolume;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.currentVolume = currentVolume;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeVolumeRsp)) return false;
    ChangeVolumeRsp o = (ChangeVolumeRsp) other;
    // Messages with equal currentVolume but different unknown bytes are unequal, which matches
    // hashCode folding the unknown bytes in too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(currentVolume, o.currentVolume);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is identity based, so the cached hash is stable within one process but may
      // differ between runs; do not persist it.
      result = result * 37 + (currentVolume != null ? currentVolume.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (currentVolume != null) builder.append(", current_volume=").append(currentVolume);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChangeVolumeRsp{", '}');
  }

  public static final class Builder extends Message.Builder<ChangeVolumeRsp, Builder> {
    public VolumeLevel currentVolume;

    public Builder() {
    }

    @Override
    public ChangeVolumeRsp build() {
      return new ChangeVolumeRsp(currentVolume, buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<ChangeVolumeRsp> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeVolumeRsp.class, "type.googleapis.com/camf.ChangeVolumeRsp");
    }

    @Override
    public int encodedSize(ChangeVolumeRsp value) {
      // A null currentVolume adds 0, so an empty message with no unknown bytes has size 0.
      return VolumeLevel.ADAPTER.encodedSizeWithTag(1, value.currentVolume)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeVolumeRsp value) throws IOException {
      VolumeLevel.ADAPTER.encodeWithTag(writer, 1, value.currentVolume);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeVolumeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated field 1 overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.currentVolume = VolumeLevel.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is stored under the same tag with VARINT encoding, so it is written
              // back unchanged on re-encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the fields skipped by readUnknownField since beginMessage; the token ties the two
      // calls together and they must be paired.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChangeVolumeRsp(builder.currentVolume, builder.buildUnknownFields());
    }

    @Override
    public ChangeVolumeRsp redact(ChangeVolumeRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
