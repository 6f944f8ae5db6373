/*
 * Protobuf message with one optional VolumeLevel in field 1 that keeps any unrecognized bytes as
 * unknown fields. Adapter converts between the immutable object and wire bytes. Builder is the
 * mutable form that newBuilder, build and redact pass through. CREATOR lets the object be sent in
 * an Android Parcel by reusing ADAPTER's encoding.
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

public final class ChangeVolumeCmd extends AndroidMessage<ChangeVolumeCmd, ChangeVolumeCmd.Builder> {
  /**
   * ADAPTER must stay above CREATOR, because static fields initialize in textual order and
   * newCreator would otherwise be handed null.
   */
  public static final ProtoAdapter<ChangeVolumeCmd> ADAPTER = new Adapter();

  public static final Parcelable.Creator<ChangeVolumeCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null means field 1 was absent; encode and encodedSize then emit and count nothing for it.
   */
  public final VolumeLevel volume;

  static {
    // Loads the enum class together with this one.
    VolumeLevel defaultVolume = VolumeLevel.VOLUME_NOT_SET;
  }

  public ChangeVolumeCmd(VolumeLevel volume, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.volume = volume;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.volume = volume;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeVolumeCmd)) return false;
    ChangeVolumeCmd o = (ChangeVolumeCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(volume, o.volume);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (volume != null ? volume.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (volume != null) builder.append(", volume=").append(volume);
    // Each present field is written with a leading ", " separator, so offsets 0 to 2 of the
    // builder cover the first separator handed to replaceAndAppend with the class prefix and
    // closing brace.
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChangeVolumeCmd{", '}');
  }

  public static final class Builder extends Message.Builder<ChangeVolumeCmd, Builder> {
    public VolumeLevel volume;

    public Builder() {
    }

    @Override
    public ChangeVolumeCmd build() {
      return new ChangeVolumeCmd(volume, buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<ChangeVolumeCmd> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeVolumeCmd.class, "type.googleapis.com/camf.ChangeVolumeCmd");
    }

    @Override
    public int encodedSize(ChangeVolumeCmd value) {
      // Must match what encode writes, because a writer embedding this message uses the size as
      // its length prefix.
      return VolumeLevel.ADAPTER.encodedSizeWithTag(1, value.volume)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeVolumeCmd value) throws IOException {
      VolumeLevel.ADAPTER.encodeWithTag(writer, 1, value.volume);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeVolumeCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.volume = VolumeLevel.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChangeVolumeCmd(builder.volume, builder.buildUnknownFields());
    }

    @Override
    public ChangeVolumeCmd redact(ChangeVolumeCmd value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so volume survives and only the unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
