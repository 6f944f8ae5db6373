/*
 * Holds an immutable message with two optional 64-bit counts, prebuffer seconds and recording
 * seconds, and converts it to and from protobuf bytes through the nested adapter. decode reads
 * tags into a Builder and then constructs the message, while encode and encodedSize walk the same
 * fields in tag order. newBuilder copies the values back into a mutable Builder for edits. Unknown
 * tags are kept as raw bytes and written after the known fields, so they survive a decode-encode
 * round trip.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import app.text.TextEditor;

import java.io.IOException;

public final class RecordingDuration extends AndroidMessage<RecordingDuration, RecordingDuration.Builder> {
  /**
   * Must stay above CREATOR: static fields initialize in textual order, and newCreator would
   * otherwise receive null.
   */
  public static final ProtoAdapter<RecordingDuration> ADAPTER = new Adapter2();

  /**
   * Parcel support reuses ADAPTER, so a parceled value is rebuilt by the same decode path as
   * received bytes.
   */
  public static final Parcelable.Creator<RecordingDuration> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null means the field was absent, and encode then writes nothing for tag 1.
   */
  public final Long prebufferSec;

  public final Long recordingSec;

  public RecordingDuration(Long prebufferSec, Long recordingSec, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.prebufferSec = prebufferSec;
    this.recordingSec = recordingSec;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.prebufferSec = prebufferSec;
    builder.recordingSec = recordingSec;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecordingDuration)) return false;
    RecordingDuration that = (RecordingDuration) o;
    return unknownFields().equals(that.unknownFields()) && Internal.equals(prebufferSec, that.prebufferSec) && Internal.equals(recordingSec, that.recordingSec);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field. A computed result of 0 looks the same
    // as "not yet computed", so such a message recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (prebufferSec != null ? prebufferSec.hashCode() : 0);
      result = result * 37 + (recordingSec != null ? recordingSec.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (prebufferSec != null) builder.append(", prebuffer_sec=").append(prebufferSec);
    if (recordingSec != null) builder.append(", recording_sec=").append(recordingSec);
    return TextEditor.replaceAndAppend(builder, 0, 2, "RecordingDuration{", '}');
  }

  public static final class Adapter2 extends ProtoAdapter<RecordingDuration> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, RecordingDuration.class, "type.googleapis.com/camf.RecordingDuration");
    }

    @Override
    public int encodedSize(RecordingDuration value) {
      // A null field adds 0 bytes. Example: prebufferSec 5 costs 1 tag byte plus 1 varint byte,
      // and recordingSec 300 costs 1 tag byte plus 2 varint bytes, giving 5 bytes before the
      // unknown fields.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.prebufferSec) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.recordingSec) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecordingDuration value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.prebufferSec);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.recordingSec);
      // Unknown fields go last, so bytes this schema doesn't know are re-emitted unchanged after
      // the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecordingDuration decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the later value
      // overwrites the earlier one.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            builder.prebufferSec = ProtoAdapter.INT64.decode(reader);
            break;
          case 2:
            builder.recordingSec = ProtoAdapter.INT64.decode(reader);
            break;
          default:
            // Skipped fields are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new RecordingDuration(builder.prebufferSec, builder.recordingSec, builder.buildUnknownFields());
    }

    @Override
    public RecordingDuration redact(RecordingDuration value) {
      Builder builder = value.newBuilder();
      // Both counts are kept as they are; only the unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RecordingDuration, Builder> {
    public Long prebufferSec;

    public Long recordingSec;

    @Override
    public RecordingDuration build() {
      return new RecordingDuration(prebufferSec, recordingSec, buildUnknownFields());
    }
  }
}
