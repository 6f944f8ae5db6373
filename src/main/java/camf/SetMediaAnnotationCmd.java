/*
 * Carries a request that pairs a recordingId string with an Annotation message from another
 * package, together with the protobuf adapter that reads and writes them as tags 1 and 2. Decoding
 * gathers fields into a Builder before building the immutable command, and newBuilder copies them
 * back for changes. Unknown tags are preserved through decode and encode. redact keeps the
 * recordingId, redacts the nested Annotation through its own adapter, and drops the unknown bytes.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.tellevel.proto.ab3.Annotation;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import app.text.TextEditor;

import java.io.IOException;

public final class SetMediaAnnotationCmd extends AndroidMessage<SetMediaAnnotationCmd, SetMediaAnnotationCmd.Builder> {
  /**
   * Must precede CREATOR, since CREATOR is built from it in declaration order.
   */
  public static final ProtoAdapter<SetMediaAnnotationCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<SetMediaAnnotationCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Written as tag 1; a null value is left out of the encoding.
   */
  public final String recordingId;

  public final Annotation annotation;

  public SetMediaAnnotationCmd(String recordingId, Annotation annotation,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recordingId = recordingId;
    this.annotation = annotation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recordingId = recordingId;
    builder.annotation = annotation;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetMediaAnnotationCmd)) return false;
    SetMediaAnnotationCmd that = (SetMediaAnnotationCmd) o;
    // Unknown fields take part in equality. Internal.equals makes two absent values equal to each
    // other but not to a present one.
    return unknownFields().equals(that.unknownFields()) && Internal.equals(recordingId, that.recordingId) && Internal.equals(annotation, that.annotation);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and stored in the inherited hashCode field. A value that hashes to 0 is
    // recomputed each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
      result = result * 37 + (annotation != null ? annotation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // recordingId is sanitized before appending, while annotation uses its own toString.
    if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
    if (annotation != null) builder.append(", annotation=").append(annotation);
    return TextEditor.replaceAndAppend(builder, 0, 2, "SetMediaAnnotationCmd{", '}');
  }

  public static final class Adapter2 extends ProtoAdapter<SetMediaAnnotationCmd> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMediaAnnotationCmd.class, "type.googleapis.com/camf.SetMediaAnnotationCmd");
    }

    @Override
    public int encodedSize(SetMediaAnnotationCmd value) {
      // Example: recordingId "ab" costs 1 tag byte, 1 length byte and 2 content bytes, so 4 bytes.
      // The annotation adds its own tagged, length-prefixed size, or 0 when null.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId) + Annotation.ADAPTER.encodedSizeWithTag(2, value.annotation) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMediaAnnotationCmd value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
      Annotation.ADAPTER.encodeWithTag(writer, 2, value.annotation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMediaAnnotationCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // Tags arrive in any order; a repeated tag overwrites the earlier value, including for the
      // nested annotation.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            builder.recordingId = ProtoAdapter.STRING.decode(reader);
            break;
          case 2:
            builder.annotation = Annotation.ADAPTER.decode(reader);
            break;
          default:
            // Unrecognized tags are buffered by the reader and returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new SetMediaAnnotationCmd(builder.recordingId, builder.annotation, builder.buildUnknownFields());
    }

    @Override
    public SetMediaAnnotationCmd redact(SetMediaAnnotationCmd value) {
      Builder builder = value.newBuilder();
      // Only the Annotation is passed to a nested redact; the recordingId string stays as it is.
      if (builder.annotation != null) builder.annotation = Annotation.ADAPTER.redact(builder.annotation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetMediaAnnotationCmd, Builder> {
    public String recordingId;

    public Annotation annotation;

    @Override
    public SetMediaAnnotationCmd build() {
      return new SetMediaAnnotationCmd(recordingId, annotation, buildUnknownFields());
    }
  }
}
