/*
 * Models a request that declares no fields; an instance holds only the unknown protobuf fields it
 * was built or decoded with. Two instances are equal exactly when those bytes match, and encoding
 * writes them back unchanged, so the no-argument constructor yields a message that encodes to
 * nothing. Decoding keeps every tag as unknown and redaction drops them all. CREATOR turns Parcels
 * back into instances using the adapter.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import okio.ByteString;

import java.io.IOException;

public final class GetWifiStateCmd extends AndroidMessage<GetWifiStateCmd, GetWifiStateCmd.GetWifiStateCmdBuilder> {
  /**
   * Kept above CREATOR, because newCreator is called during static initialization and would see
   * null if the order were swapped.
   */
  public static final ProtoAdapter<GetWifiStateCmd> ADAPTER = new GetWifiStateCmdAdapter();

  public static final Parcelable.Creator<GetWifiStateCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public GetWifiStateCmd() {
    this(ByteString.EMPTY);
  }

  public GetWifiStateCmd(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public GetWifiStateCmdBuilder newBuilder() {
    GetWifiStateCmdBuilder builder = new GetWifiStateCmdBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWifiStateCmd)) return false;
    GetWifiStateCmd o = (GetWifiStateCmd) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed afresh on each call, since the unknown bytes are the only state.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With nothing appended, replace on an empty builder inserts the prefix at position 0, giving
    // GetWifiStateCmd{}.
    return builder.replace(0, 2, "GetWifiStateCmd{").append('}').toString();
  }

  public static final class GetWifiStateCmdBuilder extends Message.Builder<GetWifiStateCmd, GetWifiStateCmdBuilder> {
    public GetWifiStateCmdBuilder() {
    }

    @Override
    public GetWifiStateCmd build() {
      return new GetWifiStateCmd(buildUnknownFields());
    }
  }

  public static final class GetWifiStateCmdAdapter extends ProtoAdapter<GetWifiStateCmd> {
    public GetWifiStateCmdAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetWifiStateCmd.class, "type.googleapis.com/camf.GetWifiStateCmd");
    }

    @Override
    public int encodedSize(GetWifiStateCmd value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWifiStateCmd value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWifiStateCmd decode(ProtoReader reader) throws IOException {
      GetWifiStateCmdBuilder builder = new GetWifiStateCmdBuilder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; every tag falls to the default case and the reader buffers
      // it as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetWifiStateCmd(builder.buildUnknownFields());
    }

    @Override
    public GetWifiStateCmd redact(GetWifiStateCmd value) {
      GetWifiStateCmdBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
