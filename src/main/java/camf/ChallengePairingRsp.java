/*
 * Immutable protobuf message holding an optional nested DeviceInformation at tag 1 and three
 * optional byte strings, cspk, mcr and siv, at tags 2 to 4. Instances come from Builder or from
 * the nested adapter. Its decode loop reads tags in any order into a Builder and stores unknown
 * tags so encode can append them after the known fields. Equality, the cached hash and toString
 * all take in the four fields and the unknown bytes, and redaction walks into the nested device
 * info.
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

public final class ChallengePairingRsp extends AndroidMessage<ChallengePairingRsp, ChallengePairingRsp.Builder> {
  /**
   * Must come before CREATOR, because static fields initialize in textual order and newCreator
   * needs a non-null adapter.
   */
  public static final ProtoAdapter<ChallengePairingRsp> ADAPTER = new ProtoAdapter_ChallengePairingRsp();

  public static final Parcelable.Creator<ChallengePairingRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Still written and read under tag 1 in both directions despite the deprecation.
   */
  @Deprecated
  public final DeviceInformation deviceInfo;

  public final ByteString cspk;

  public final ByteString mcr;

  public final ByteString siv;

  static {
    // Touches the default value so its class gets initialized.
    ByteString defaultBytes = ByteString.EMPTY;
  }

  public ChallengePairingRsp(DeviceInformation deviceInfo, ByteString cspk, ByteString mcr,
      ByteString siv, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.deviceInfo = deviceInfo;
    this.cspk = cspk;
    this.mcr = mcr;
    this.siv = siv;
  }

  @Override
  public Builder newBuilder() {
    // Carries over every field and the unknown bytes, so building an unchanged copy yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.deviceInfo = deviceInfo;
    builder.cspk = cspk;
    builder.mcr = mcr;
    builder.siv = siv;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChallengePairingRsp)) return false;
    ChallengePairingRsp o = (ChallengePairingRsp) other;
    // Unknown bytes are compared first, so messages whose known fields match but whose
    // unrecognized tags differ are unequal.
    return this.unknownFields().equals(o.unknownFields())
        && Internal.equals(deviceInfo, o.deviceInfo)
        && Internal.equals(cspk, o.cspk)
        && Internal.equals(mcr, o.mcr)
        && Internal.equals(siv, o.siv);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each field folds in with a multiplier of 37, and a null field counts as 0. The sum is
      // cached in the inherited field unless it comes out as 0.
      result = unknownFields().hashCode();
      result = result * 37 + (deviceInfo != null ? deviceInfo.hashCode() : 0);
      result = result * 37 + (cspk != null ? cspk.hashCode() : 0);
      result = result * 37 + (mcr != null ? mcr.hashCode() : 0);
      result = result * 37 + (siv != null ? siv.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only present fields are printed, each behind a two-character ", " separator, the span 0 to 2
    // passed to the helper with the class prefix.
    if (deviceInfo != null) builder.append(", device_info=").append(deviceInfo);
    if (cspk != null) builder.append(", CSPK=").append(cspk);
    if (mcr != null) builder.append(", MCR=").append(mcr);
    if (siv != null) builder.append(", SIV=").append(siv);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ChallengePairingRsp{", '}');
  }

  public static final class Builder extends Message.Builder<ChallengePairingRsp, Builder> {
    public DeviceInformation deviceInfo;

    public ByteString cspk;

    public ByteString mcr;

    public ByteString siv;

    @Override
    public ChallengePairingRsp build() {
      return new ChallengePairingRsp(deviceInfo, cspk, mcr, siv, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChallengePairingRsp extends ProtoAdapter<ChallengePairingRsp> {
    public ProtoAdapter_ChallengePairingRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ChallengePairingRsp.class, "type.googleapis.com/camf.ChallengePairingRsp");
    }

    @Override
    public int encodedSize(ChallengePairingRsp value) {
      // Example: a 65-byte cspk with the other fields null costs 1 tag byte + 1 length byte + 65 =
      // 67. Tags up to 15 need one tag byte each.
      return DeviceInformation.ADAPTER.encodedSizeWithTag(1, value.deviceInfo)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.cspk)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.mcr)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.siv)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChallengePairingRsp value) throws IOException {
      DeviceInformation.ADAPTER.encodeWithTag(writer, 1, value.deviceInfo);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.cspk);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.mcr);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.siv);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChallengePairingRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order, and a tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.deviceInfo = DeviceInformation.ADAPTER.decode(reader);
            break;
          case 2:
            builder.cspk = ProtoAdapter.BYTES.decode(reader);
            break;
          case 3:
            builder.mcr = ProtoAdapter.BYTES.decode(reader);
            break;
          case 4:
            builder.siv = ProtoAdapter.BYTES.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      // Hands the raw bytes of skipped tags to the builder so the rebuilt message can re-encode
      // them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new ChallengePairingRsp(builder.deviceInfo, builder.cspk, builder.mcr, builder.siv,
          builder.buildUnknownFields());
    }

    @Override
    public ChallengePairingRsp redact(ChallengePairingRsp value) {
      Builder builder = value.newBuilder();
      // Redacts the nested device info and removes unknown fields, while the three byte strings
      // are kept.
      if (builder.deviceInfo != null) builder.deviceInfo = DeviceInformation.ADAPTER.redact(builder.deviceInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
