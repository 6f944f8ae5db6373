/*
 * Protobuf response describing recorder state, with three optional, nullable fields: a DvrState
 * enum as field 1, remaining recording time in seconds as INT64 field 2, and a nested
 * RecordingDuration message as field 3. The nested ProtoAdapter converts between these fields and
 * wire bytes, keeping unrecognized tags and unknown enum numbers as unknown fields. The Builder
 * collects values during decoding and for callers, and newBuilder turns an instance back into a
 * Builder for edits. Built instances are immutable, so the cached hash stays valid.
 */
package camf;

import android.os.Parcelable;

import com.tellevel.proto.ab3.DvrState;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GetDvrStatusRsp extends AndroidMessage<GetDvrStatusRsp, GetDvrStatusRsp.Builder> {
  public static final ProtoAdapter<GetDvrStatusRsp> ADAPTER = new ProtoAdapter_GetDvrStatusRsp();

  public static final Parcelable.Creator<GetDvrStatusRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  // Default DVR state; referencing it initializes the enum with this class.
  static {
    DvrState defaultDvrState = DvrState.DVR_STATE_NOT_SET;
  }

  public final DvrState dvr_state;

  /**
   * A boxed Long, so absence can be told apart from 0; it is encoded as INT64, so a negative value
   * costs 10 value bytes.
   */
  public final Long remaining_record_time_sec;

  public final RecordingDuration recording_duration;

  public GetDvrStatusRsp(DvrState dvr_state, Long remaining_record_time_sec,
      RecordingDuration recording_duration, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.dvr_state = dvr_state;
    this.remaining_record_time_sec = remaining_record_time_sec;
    this.recording_duration = recording_duration;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.dvr_state = dvr_state;
    builder.remaining_record_time_sec = remaining_record_time_sec;
    builder.recording_duration = recording_duration;
    builder.addUnknownFields(unknownFields());
    // Copying unknownFields as well means a message rebuilt through its builder re-encodes to the
    // same bytes.
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDvrStatusRsp)) return false;
    GetDvrStatusRsp o = (GetDvrStatusRsp) other;
    // A null field compares equal only to null; recording_duration is compared through its own
    // equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(dvr_state, o.dvr_state)
        && Internal.equals(remaining_record_time_sec, o.remaining_record_time_sec)
        && Internal.equals(recording_duration, o.recording_duration);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field; 0 doubles as the not-computed
    // mark, so a result of 0 is simply recomputed each time.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (dvr_state != null ? dvr_state.hashCode() : 0);
      result = result * 37 + (remaining_record_time_sec != null ? remaining_record_time_sec.hashCode() : 0);
      result = result * 37 + (recording_duration != null ? recording_duration.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (dvr_state != null) builder.append(", dvr_state=").append(dvr_state);
    if (remaining_record_time_sec != null) builder.append(", remaining_record_time_sec=").append(remaining_record_time_sec);
    if (recording_duration != null) builder.append(", recording_duration=").append(recording_duration);
    return builder.replace(0, 2, "GetDvrStatusRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDvrStatusRsp, Builder> {
    public DvrState dvr_state;

    public Long remaining_record_time_sec;

    public RecordingDuration recording_duration;

    public Builder() {
    }

    @Override
    public GetDvrStatusRsp build() {
      return new GetDvrStatusRsp(dvr_state, remaining_record_time_sec, recording_duration, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetDvrStatusRsp extends ProtoAdapter<GetDvrStatusRsp> {
    public ProtoAdapter_GetDvrStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDvrStatusRsp.class, "type.googleapis.com/camf.GetDvrStatusRsp");
    }

    @Override
    public int encodedSize(GetDvrStatusRsp value) {
      // Absent fields cost nothing. For example, dvr_state null, remaining_record_time_sec 3600
      // and no duration give tag byte 16 plus a 2-byte varint, 3 bytes in all.
      return DvrState.ADAPTER.encodedSizeWithTag(1, value.dvr_state)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.remaining_record_time_sec)
          + RecordingDuration.ADAPTER.encodedSizeWithTag(3, value.recording_duration)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDvrStatusRsp value) throws IOException {
      // Fields are written in tag order 1, 2, 3 and then the raw unknown bytes, matching what
      // encodedSize counted.
      DvrState.ADAPTER.encodeWithTag(writer, 1, value.dvr_state);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remaining_record_time_sec);
      RecordingDuration.ADAPTER.encodeWithTag(writer, 3, value.recording_duration);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDvrStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // If the number read is not a DvrState constant, dvr_state keeps any earlier value
              // and the number is stored as an unknown VARINT under tag 1, so it survives
              // re-encoding.
              builder.dvr_state = DvrState.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps an unrecognized enum value as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.remaining_record_time_sec = ProtoAdapter.INT64.decode(reader); break;
          // A second field 3 replaces the first RecordingDuration instead of merging into it.
          case 3: builder.recording_duration = RecordingDuration.ADAPTER.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetDvrStatusRsp(builder.dvr_state, builder.remaining_record_time_sec,
          builder.recording_duration, builder.buildUnknownFields());
    }

    @Override
    public GetDvrStatusRsp redact(GetDvrStatusRsp value) {
      Builder builder = value.newBuilder();
      // Only the nested duration goes through redaction; dvr_state and remaining_record_time_sec
      // are kept, and the unknown bytes are cleared next.
      if (builder.recording_duration != null) builder.recording_duration = RecordingDuration.ADAPTER.redact(builder.recording_duration);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
