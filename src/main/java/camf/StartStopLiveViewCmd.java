/*
 * Wire protobuf message with four optional values: commandId (int32, field 1), startLiveView
 * (bool, field 2), ipv4Address (string, field 4) and port (int32, field 5). The Adapter sizes,
 * writes and reads them in that field order, keeps any other tag as unknown bytes and writes those
 * after the four fields. Builder gathers values for build and decode, and newBuilder copies an
 * instance back into one. A null field means absent: it is skipped on encode and in toString, and
 * counts as 0 in hashCode.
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

public final class StartStopLiveViewCmd extends AndroidMessage<StartStopLiveViewCmd, StartStopLiveViewCmd.Builder> {
  public static final ProtoAdapter<StartStopLiveViewCmd> ADAPTER = new Adapter();

  public static final Parcelable.Creator<StartStopLiveViewCmd> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  /**
   * Boxed types let null mark a field as absent, which 0 or false could not.
   */
  public final Integer commandId;

  public final Boolean startLiveView;

  public final String ipv4Address;

  public final Integer port;

  public StartStopLiveViewCmd(Integer commandId, Boolean startLiveView, String ipv4Address,
      Integer port, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.commandId = commandId;
    this.startLiveView = startLiveView;
    this.ipv4Address = ipv4Address;
    this.port = port;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.commandId = commandId;
    builder.startLiveView = startLiveView;
    builder.ipv4Address = ipv4Address;
    builder.port = port;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartStopLiveViewCmd)) return false;
    StartStopLiveViewCmd o = (StartStopLiveViewCmd) other;
    // Unknown bytes are compared first, then each field null-safely through Internal.equals; any
    // single difference makes the instances unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(commandId, o.commandId)
        && Internal.equals(startLiveView, o.startLiveView)
        && Internal.equals(ipv4Address, o.ipv4Address)
        && Internal.equals(port, o.port);
  }

  @Override
  public int hashCode() {
    // Hashes are folded in declaration order with multiplier 37 and cached in the inherited
    // hashCode field; a total of 0 is never cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (commandId != null ? commandId.hashCode() : 0);
      result = result * 37 + (startLiveView != null ? startLiveView.hashCode() : 0);
      result = result * 37 + (ipv4Address != null ? ipv4Address.hashCode() : 0);
      result = result * 37 + (port != null ? port.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (commandId != null) builder.append(", command_id=").append(commandId);
    if (startLiveView != null) builder.append(", start_live_view=").append(startLiveView);
    if (ipv4Address != null) builder.append(", ipv4_address=").append(Internal.sanitize(ipv4Address));
    if (port != null) builder.append(", port=").append(port);
    // Each present field is appended behind ", ", and the range 0 to 2 passed to
    // TextEditor.replaceAndAppend covers the separator in front of the first one, together with
    // the prefix and closing brace; ipv4Address alone goes through Internal.sanitize.
    return TextEditor.replaceAndAppend(builder, 0, 2, "StartStopLiveViewCmd{", '}');
  }

  public static final class Adapter extends ProtoAdapter<StartStopLiveViewCmd> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StartStopLiveViewCmd.class, "type.googleapis.com/camf.StartStopLiveViewCmd");
    }

    @Override
    public int encodedSize(StartStopLiveViewCmd value) {
      // No field is numbered 3. A tag 3 on the wire goes to unknownFields and is counted here
      // through unknownFields().size().
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.commandId)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.startLiveView)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ipv4Address)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.port)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartStopLiveViewCmd value) throws IOException {
      // Only null fields are skipped, so a non-null false or 0 is still written; the bytes written
      // here must match encodedSize, which is used for the length prefix.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.commandId);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.startLiveView);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ipv4Address);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.port);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartStopLiveViewCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one on the wire wins.
          case 1: builder.commandId = ProtoAdapter.INT32.decode(reader); break;
          case 2: builder.startLiveView = ProtoAdapter.BOOL.decode(reader); break;
          case 4: builder.ipv4Address = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.port = ProtoAdapter.INT32.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // The token must be the one beginMessage returned; the call ends the nested read and hands
      // over every tag that fell to the default branch.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new StartStopLiveViewCmd(builder.commandId, builder.startLiveView, builder.ipv4Address, builder.port, builder.buildUnknownFields());
    }

    @Override
    public StartStopLiveViewCmd redact(StartStopLiveViewCmd value) {
      // commandId, startLiveView, ipv4Address and port are all kept; only the unknown bytes are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builds immutable instances of {@link StartStopLiveViewCmd}.
   */
  public static final class Builder extends Message.Builder<StartStopLiveViewCmd, Builder> {
    public Integer commandId;

    public Boolean startLiveView;

    public String ipv4Address;

    public Integer port;

    public Builder() {
    }

    @Override
    public StartStopLiveViewCmd build() {
      return new StartStopLiveViewCmd(commandId, startLiveView, ipv4Address, port, buildUnknownFields());
    }
  }
}
