/*
 * Wire protobuf message with an optional LiveViewStatus enum under field 1 and an optional string
 * sdp under field 2. The Adapter writes and reads them through LiveViewStatus.ADAPTER and
 * ProtoAdapter.STRING, keeps other tags as unknown bytes written after both fields, and builds
 * instances through Builder; newBuilder copies an instance back for changes. Enum numbers the
 * reader cannot map to a constant are stored as unknown fields, so decoding still completes.
 * CREATOR carries the message through Android parcels via ADAPTER.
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

public final class StartStopLiveViewRsp extends AndroidMessage<StartStopLiveViewRsp, StartStopLiveViewRsp.Builder> {
  public static final ProtoAdapter<StartStopLiveViewRsp> ADAPTER = new Adapter();

  public static final Parcelable.Creator<StartStopLiveViewRsp> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  public final LiveViewStatus liveViewStatus;

  public final String sdp;

  static {
    LiveViewStatus status = LiveViewStatus.LIVEVIEW_STATUS_NOT_SET;
  }

  public StartStopLiveViewRsp(LiveViewStatus liveViewStatus, String sdp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.liveViewStatus = liveViewStatus;
    this.sdp = sdp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.liveViewStatus = liveViewStatus;
    builder.sdp = sdp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartStopLiveViewRsp)) return false;
    StartStopLiveViewRsp o = (StartStopLiveViewRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(liveViewStatus, o.liveViewStatus)
        && Internal.equals(sdp, o.sdp);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum.hashCode is identity based, so this hash can differ between runs of the program and
      // should not be stored; within one run it is cached in the inherited field unless it comes
      // out as 0.
      result = result * 37 + (liveViewStatus != null ? liveViewStatus.hashCode() : 0);
      result = result * 37 + (sdp != null ? sdp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (liveViewStatus != null) builder.append(", live_view_status=").append(liveViewStatus);
    if (sdp != null) builder.append(", SDP=").append(Internal.sanitize(sdp));
    // Both fields are appended behind ", ", and TextEditor.replaceAndAppend receives the range 0
    // to 2 where the first separator sits, plus the prefix and '}'.
    return TextEditor.replaceAndAppend(builder, 0, 2, "StartStopLiveViewRsp{", '}');
  }

  public static final class Adapter extends ProtoAdapter<StartStopLiveViewRsp> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StartStopLiveViewRsp.class, "type.googleapis.com/camf.StartStopLiveViewRsp");
    }

    @Override
    public int encodedSize(StartStopLiveViewRsp value) {
      // A null field adds 0 bytes; otherwise each adapter counts the tag plus the value bytes, and
      // the unknown bytes are added last.
      return LiveViewStatus.ADAPTER.encodedSizeWithTag(1, value.liveViewStatus)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sdp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartStopLiveViewRsp value) throws IOException {
      LiveViewStatus.ADAPTER.encodeWithTag(writer, 1, value.liveViewStatus);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sdp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartStopLiveViewRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number with no matching LiveViewStatus constant throws
            // EnumConstantNotFoundException; the catch stores that number as a varint unknown
            // field under tag 1, so encode writes it back after sdp. liveViewStatus keeps its
            // prior value, which is null unless an earlier tag 1 set it.
            try {
              builder.liveViewStatus = LiveViewStatus.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.sdp = ProtoAdapter.STRING.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // This merges the unknown tags buffered by the reader with any enum values the catch above
      // has already added to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new StartStopLiveViewRsp(builder.liveViewStatus, builder.sdp, builder.buildUnknownFields());
    }

    @Override
    public StartStopLiveViewRsp redact(StartStopLiveViewRsp value) {
      // Clearing unknown fields also drops any unrecognized status number saved by decode;
      // liveViewStatus and sdp are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builds immutable instances of {@link StartStopLiveViewRsp}.
   */
  public static final class Builder extends Message.Builder<StartStopLiveViewRsp, Builder> {
    public LiveViewStatus liveViewStatus;

    public String sdp;

    public Builder() {
    }

    @Override
    public StartStopLiveViewRsp build() {
      return new StartStopLiveViewRsp(liveViewStatus, sdp, buildUnknownFields());
    }
  }
}
