/*
 * Carries a MediaInfo result plus a string-to-string client_data map as an immutable protobuf
 * message. Decoding in Adapter2 collects field 1 and every map entry of field 2 into a Builder,
 * then runs the constructor. The constructor freezes the map and rejects null keys or values.
 * Encoding writes the same two tags followed by the kept unknown bytes, and encodedSize must sum
 * exactly those parts. newBuilder hands the builder a map it can modify, because the message's own
 * map is read-only.
 */
package camf;

import android.os.Parcelable;

import com.tellevel.proto.ab3.MediaInfo;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class GetMediaInfoRsp extends AndroidMessage<GetMediaInfoRsp, GetMediaInfoRsp.Builder> {
  public static final ProtoAdapter<GetMediaInfoRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<GetMediaInfoRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final MediaInfo info;

  public final Map<String, String> clientData;

  public GetMediaInfoRsp(MediaInfo info, Map<String, String> clientData, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.info = info;
    // Read-only copy that rejects null keys and values
    Map copy;
    // A null clientData throws NullPointerException here. An empty one is replaced by the shared
    // empty map instead of a fresh copy.
    if (clientData.isEmpty()) {
      copy = Collections.emptyMap();
    } else {
      // Copying into a new LinkedHashMap keeps the caller's iteration order and means later
      // changes to the caller's map do not reach the message.
      LinkedHashMap<String, String> map = new LinkedHashMap<>(clientData);
      if (map.keySet().contains(null)) {
        throw new IllegalArgumentException("client_data.containsKey(null)");
      }
      if (map.values().contains(null)) {
        throw new IllegalArgumentException("client_data.containsValue(null)");
      }
      copy = Collections.unmodifiableMap(map);
    }
    this.clientData = copy;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.info = info;
    // The builder needs a map it can put into, while the message's map is read-only.
    builder.clientData = Internal.copyOf(clientData);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMediaInfoRsp)) return false;
    GetMediaInfoRsp o = (GetMediaInfoRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(info, o.info)
        && clientData.equals(o.clientData);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (info != null ? info.hashCode() : 0);
      // The map hash follows Map.hashCode, so equal entries in a different insertion order hash
      // alike, which matches the Map.equals used in equals.
      result = result * 37 + clientData.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (info != null) builder.append(", info=").append(info);
    // An empty map is left out of the text. When entries are present, the leading ", " of the
    // first printed entry is what the 0 to 2 range below covers.
    if (!clientData.isEmpty()) builder.append(", client_data=").append(clientData);
    return TextEditor.replaceAndAppend(builder, 0, 2, "GetMediaInfoRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetMediaInfoRsp, Builder> {
    public MediaInfo info;

    public Map<String, String> clientData;

    public Builder() {
      // Starts non-null and mutable so decode can putAll into it directly.
      clientData = new LinkedHashMap<>();
    }

    @Override
    public GetMediaInfoRsp build() {
      return new GetMediaInfoRsp(info, clientData, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter {
    public final ProtoAdapter<Map<String, String>> clientData;

    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaInfoRsp.class, "type.googleapis.com/camf.GetMediaInfoRsp");
      ProtoAdapter<String> kt_adapterOfString = STRING;
      // The map adapter encodes each entry as a nested key/value record, using STRING for both the
      // key and the value.
      this.clientData = ProtoAdapter.newMapAdapter(kt_adapterOfString, kt_adapterOfString);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: builder.info = MediaInfo.ADAPTER.decode(reader); break;
          // A map field arrives as one tag-2 record per entry, and putAll merges each one. A
          // repeated key keeps its first position but takes the later value: a=1 followed by a=2
          // gives {a=2}.
          case 2: builder.clientData.putAll(clientData.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetMediaInfoRsp(builder.info, builder.clientData, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
      GetMediaInfoRsp value = (GetMediaInfoRsp) o;
      MediaInfo.ADAPTER.encodeWithTag(writer, 1, value.info);
      clientData.encodeWithTag(writer, 2, value.clientData);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
      GetMediaInfoRsp value = (GetMediaInfoRsp) o;
      return MediaInfo.ADAPTER.encodedSizeWithTag(1, value.info)
          + clientData.encodedSizeWithTag(2, value.clientData)
          + value.unknownFields().size();
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((GetMediaInfoRsp) o).newBuilder();
      // The nested MediaInfo is passed through its own adapter's redact before the copy is
      // rebuilt.
      if (builder.info != null) builder.info = MediaInfo.ADAPTER.redact(builder.info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
