/*
 * Immutable protobuf message with an optional nested ClientInformation at tag 1 and an optional
 * mspk byte string at tag 2. Instances are created through Builder and turned to and from bytes by
 * the nested adapter. Decoding fills a Builder tag by tag and keeps unrecognized tags as unknown
 * bytes, which encode writes back after the known fields, so decoding and re-encoding preserves
 * them. equals, hashCode and toString cover the same fields plus those unknown bytes.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;
import app.text.TextEditor;
import com.squareup.wire.internal.Internal;

public final class ChallengePairingCmd extends AndroidMessage<ChallengePairingCmd, ChallengePairingCmd.Builder> {
  /**
   * Declared before CREATOR, so it is already set when newCreator reads it during static
   * initialization.
   */
  public static final ProtoAdapter<ChallengePairingCmd> ADAPTER = new ProtoAdapter_ChallengePairingCmd();

  public static final Parcelable.Creator<ChallengePairingCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Deprecated but still encoded and decoded under tag 1, and null when absent from the wire.
   */
  @Deprecated
  public final ClientInformation clientInfo;

  public final ByteString mspk;

  static {
    // Touches the default value so its class gets initialized.
    ByteString defaultMspk = ByteString.EMPTY;
  }

  public ChallengePairingCmd(ClientInformation clientInfo, ByteString mspk, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.clientInfo = clientInfo;
    this.mspk = mspk;
  }

  @Override
  public Builder newBuilder() {
    // Copies the references and unknown bytes, so a caller can change one field and build a new
    // message while this one stays as it is.
    Builder builder = new Builder();
    builder.clientInfo = clientInfo;
    builder.mspk = mspk;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChallengePairingCmd)) return false;
    ChallengePairingCmd o = (ChallengePairingCmd) other;
    return this.unknownFields().equals(o.unknownFields())
        && Internal.equals(clientInfo, o.clientInfo)
        && Internal.equals(mspk, o.mspk);
  }

  @Override
  public int hashCode() {
    // A 0 in the inherited cache means the hash is not computed yet, so a result that is itself 0
    // gets recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (clientInfo != null ? clientInfo.hashCode() : 0);
      result = result * 37 + (mspk != null ? mspk.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field starts with a two-character ", " separator, which lines up with the 0 to
    // 2 range given to TextEditor.replaceAndAppend.
    if (clientInfo != null) builder.append(", client_info=").append(clientInfo);
    if (mspk != null) builder.append(", MSPK=").append(mspk);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChallengePairingCmd{", '}');
  }

  public static final class Builder extends Message.Builder<ChallengePairingCmd, Builder> {
    public ClientInformation clientInfo;

    public ByteString mspk;

    @Override
    public ChallengePairingCmd build() {
      return new ChallengePairingCmd(clientInfo, mspk, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChallengePairingCmd extends ProtoAdapter<ChallengePairingCmd> {
    public ProtoAdapter_ChallengePairingCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, ChallengePairingCmd.class, "type.googleapis.com/camf.ChallengePairingCmd");
    }

    @Override
    public int encodedSize(ChallengePairingCmd value) {
      // Null fields add 0. Example: no clientInfo and a 32-byte mspk gives 1 tag byte + 1 length
      // byte + 32 = 34, plus any unknown bytes.
      return ClientInformation.ADAPTER.encodedSizeWithTag(1, value.clientInfo)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.mspk)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChallengePairingCmd value) throws IOException {
      ClientInformation.ADAPTER.encodeWithTag(writer, 1, value.clientInfo);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.mspk);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChallengePairingCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value rather than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.clientInfo = ClientInformation.ADAPTER.decode(reader);
            break;
          case 2:
            builder.mspk = ProtoAdapter.BYTES.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChallengePairingCmd(builder.clientInfo, builder.mspk, builder.buildUnknownFields());
    }

    @Override
    public ChallengePairingCmd redact(ChallengePairingCmd value) {
      Builder builder = value.newBuilder();
      // Recurses into the nested client info and drops unknown fields, while mspk is kept as it
      // is.
      if (builder.clientInfo != null) builder.clientInfo = ClientInformation.ADAPTER.redact(builder.clientInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
