/*
 * Wire protobuf message with three optional string fields on tags 1 to 3, plus any unknown fields
 * kept for round-tripping. ADAPTER does the wire encoding and decoding, and CREATOR reuses it so
 * the message can travel in an Android Parcel. Builder is the mutable form that build() and
 * newBuilder() convert to and from, and equality and hashing cover both known and unknown fields.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Add an external upload command
 */
public final class AddExternalUploadCmd extends AndroidMessage<AddExternalUploadCmd, AddExternalUploadCmd.Builder> {
  /**
   * Must stay above CREATOR: static fields initialize in textual order, so moving it below would
   * pass null to newCreator.
   */
  public static final ProtoAdapter<AddExternalUploadCmd> ADAPTER = new ProtoAdapter_AddExternalUploadCmd();

  public static final Parcelable.Creator<AddExternalUploadCmd> CREATOR
      = newCreator(ADAPTER);

  public final String recordingId;

  public final String jester1StatusJws;

  public final String evidenceId;

  public AddExternalUploadCmd(String recordingId, String jester1StatusJws, String evidenceId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingId = recordingId;
    this.jester1StatusJws = jester1StatusJws;
    this.evidenceId = evidenceId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recordingId = recordingId;
    builder.jester1StatusJws = jester1StatusJws;
    builder.evidenceId = evidenceId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddExternalUploadCmd)) return false;
    AddExternalUploadCmd o = (AddExternalUploadCmd) other;
    // Two messages with the same strings but different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recordingId, o.recordingId)
        && Internal.equals(jester1StatusJws, o.jester1StatusJws)
        && Internal.equals(evidenceId, o.evidenceId);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed, so a real hash of 0
    // is recomputed on every call. Each step multiplies by 37 and adds the next field's hash,
    // wrapping on overflow; a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
      result = result * 37 + (jester1StatusJws != null ? jester1StatusJws.hashCode() : 0);
      result = result * 37 + (evidenceId != null ? evidenceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is added with a leading ", " separator and absent fields are left out, so
    // an all-null message leaves the builder empty.
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    if (jester1StatusJws != null) builder.append(", jester1_status_jws=").append(Internal.sanitize(jester1StatusJws));
    if (evidenceId != null) builder.append(", evidence_id=").append(Internal.sanitize(evidenceId));
    // The separator range 0 to 2, the class-name prefix and the closing brace are passed together
    // to TextEditor.replaceAndAppend.
    return TextEditor.replaceAndAppend(builder, 0, 2, "AddExternalUploadCmd{", '}');
  }

  public static final class ProtoAdapter_AddExternalUploadCmd extends ProtoAdapter<AddExternalUploadCmd> {
    public ProtoAdapter_AddExternalUploadCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, AddExternalUploadCmd.class, "type.googleapis.com/camf.AddExternalUploadCmd");
    }

    @Override
    public int encodedSize(AddExternalUploadCmd value) {
      // Must match what encode writes byte for byte; a null field has zero size, and unknown bytes
      // are counted as stored.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.jester1StatusJws)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.evidenceId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        AddExternalUploadCmd
        value) throws IOException {
      // Fields are written in tag order, and the unknown bytes are appended unchanged at the end.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.jester1StatusJws);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.evidenceId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddExternalUploadCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, its last value
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.recordingId = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.jester1StatusJws = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.evidenceId = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown tags are buffered by the reader rather than dropped, and
            // endMessageAndGetUnknownFields hands them back below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new AddExternalUploadCmd(builder.recordingId, builder.jester1StatusJws, builder.evidenceId,
          builder.buildUnknownFields());
    }

    @Override
    public AddExternalUploadCmd redact(AddExternalUploadCmd value) {
      // Redaction drops only the unknown fields; the three strings are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AddExternalUploadCmd, Builder> {
    public String recordingId;

    public String jester1StatusJws;

    public String evidenceId;

    public Builder() {
    }

    @Override
    public AddExternalUploadCmd build() {
      return new AddExternalUploadCmd(recordingId, jester1StatusJws, evidenceId, buildUnknownFields());
    }
  }
}
