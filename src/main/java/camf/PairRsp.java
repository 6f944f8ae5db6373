/*
 * Holds a pairing reply made of a deprecated nested DeviceInformation and four opaque byte
 * strings: a public key, its signature, a signed mobile challenge and a certificate chain.
 * PairRspAdapter maps them to tags 1, 3, 4, 5 and 6, writes them in that order with unknown fields
 * last, and decodes into a PairRspBuilder before building the immutable message. The bytes are
 * carried as received; nothing here checks the signature or chain against the key.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;

import java.io.IOException;

public final class PairRsp extends AndroidMessage<camf.PairRsp, camf.PairRsp.PairRspBuilder> {
  public static final ProtoAdapter<camf.PairRsp> ADAPTER = new PairRspAdapter();

  public static final Parcelable.Creator<camf.PairRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Still encoded, decoded, compared and redacted like the other fields; the annotation only flags
   * Java uses.
   */
  @Deprecated
  public final DeviceInformation deviceInfo;

  /**
   * Each ByteString field is null when its tag is absent, which is distinct from a present but
   * empty value.
   */
  public final ByteString publicKey;

  public final ByteString publicKeySignature;

  public final ByteString signedMobileChallenge;

  public final ByteString certificateChain;

  static {
    // Reads ByteString.EMPTY once at class init; the value is unused.
    ByteString empty = ByteString.EMPTY;
  }

  public PairRsp(DeviceInformation deviceInfo, ByteString publicKey,
      ByteString publicKeySignature, ByteString signedMobileChallenge,
      ByteString certificateChain, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.deviceInfo = deviceInfo;
    this.publicKey = publicKey;
    this.publicKeySignature = publicKeySignature;
    this.signedMobileChallenge = signedMobileChallenge;
    this.certificateChain = certificateChain;
  }

  @Override
  public PairRspBuilder newBuilder() {
    PairRspBuilder builder = new PairRspBuilder();
    builder.deviceInfo = deviceInfo;
    builder.publicKey = publicKey;
    builder.publicKeySignature = publicKeySignature;
    builder.signedMobileChallenge = signedMobileChallenge;
    builder.certificateChain = certificateChain;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PairRsp)) return false;
    PairRsp o = (PairRsp) other;
    // Unknown fields first, then each field by value, with Internal.equals treating two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(deviceInfo, o.deviceInfo)
        && Internal.equals(publicKey, o.publicKey)
        && Internal.equals(publicKeySignature, o.publicKeySignature)
        && Internal.equals(signedMobileChallenge, o.signedMobileChallenge)
        && Internal.equals(certificateChain, o.certificateChain);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step is result*37 plus the field hash, or 0 for null: with unknown-field hash h and
      // only publicKey set to hash k, the result is h*37^5 + k*37^3.
      result = unknownFields().hashCode();
      result = result * 37 + (deviceInfo != null ? deviceInfo.hashCode() : 0);
      result = result * 37 + (publicKey != null ? publicKey.hashCode() : 0);
      result = result * 37 + (publicKeySignature != null ? publicKeySignature.hashCode() : 0);
      result = result * 37 + (signedMobileChallenge != null ? signedMobileChallenge.hashCode() : 0);
      result = result * 37 + (certificateChain != null ? certificateChain.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // deviceInfo uses its message toString and the byte fields use ByteString's toString; none
    // goes through Internal.sanitize.
    if (deviceInfo != null) builder.append(", device_info=").append(deviceInfo);
    if (publicKey != null) builder.append(", public_key=").append(publicKey);
    if (publicKeySignature != null) builder.append(", public_key_signature=").append(publicKeySignature);
    if (signedMobileChallenge != null) builder.append(", signed_mobile_challenge=").append(signedMobileChallenge);
    if (certificateChain != null) builder.append(", certificate_chain=").append(certificateChain);
    return TextEditor.replaceAndAppend(builder, 0, 2, "PairRsp{", '}');
  }

  public static final class PairRspAdapter extends ProtoAdapter<PairRsp> {
    public PairRspAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PairRsp.class, "type.googleapis.com/camf.PairRsp");
    }

    @Override
    public int encodedSize(PairRsp value) {
      // Has to track encode exactly, including the jump from tag 1 to tag 3, because the size
      // becomes the length prefix when this message is nested.
      return DeviceInformation.ADAPTER.encodedSizeWithTag(1, value.deviceInfo)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.publicKey)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.publicKeySignature)
          + ProtoAdapter.BYTES.encodedSizeWithTag(5, value.signedMobileChallenge)
          + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.certificateChain)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PairRsp value) throws IOException {
      DeviceInformation.ADAPTER.encodeWithTag(writer, 1, value.deviceInfo);
      // Tag 2 is never written from a known field; it can reach the output only from the
      // unknown-field bytes appended last.
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.publicKey);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.publicKeySignature);
      ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.signedMobileChallenge);
      ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.certificateChain);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PairRsp decode(ProtoReader reader) throws IOException {
      PairRspBuilder builder = new PairRspBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Tag 2 has no case, so it falls to default and is kept as an unknown field, then
        // re-emitted after tag 6 on encode.
        switch (tag) {
          case 1: builder.deviceInfo = DeviceInformation.ADAPTER.decode(reader); break;
          case 3: builder.publicKey = ProtoAdapter.BYTES.decode(reader); break;
          case 4: builder.publicKeySignature = ProtoAdapter.BYTES.decode(reader); break;
          case 5: builder.signedMobileChallenge = ProtoAdapter.BYTES.decode(reader); break;
          // A repeated tag overwrites the field, so only the last certificateChain on the wire is
          // kept.
          case 6: builder.certificateChain = ProtoAdapter.BYTES.decode(reader); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new PairRsp(builder.deviceInfo, builder.publicKey, builder.publicKeySignature,
          builder.signedMobileChallenge, builder.certificateChain, builder.buildUnknownFields());
    }

    @Override
    public PairRsp redact(PairRsp value) {
      PairRspBuilder builder = value.newBuilder();
      // Only deviceInfo is passed to its adapter's redact; all four byte strings are copied
      // unchanged, and the unknown fields are cleared next.
      if (builder.deviceInfo != null) builder.deviceInfo = DeviceInformation.ADAPTER.redact(builder.deviceInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Public mutable fields filled by decode or newBuilder; there is no field for tag 2.
   */
  public static final class PairRspBuilder extends Builder<camf.PairRsp, camf.PairRsp.PairRspBuilder> {
    public DeviceInformation deviceInfo;

    public ByteString publicKey;

    public ByteString publicKeySignature;

    public ByteString signedMobileChallenge;

    public ByteString certificateChain;

    public PairRspBuilder() {
    }

    @Override
    public PairRsp build() {
      // Values pass straight through, so a message with null key material can be built.
      return new PairRsp(deviceInfo, publicKey, publicKeySignature, signedMobileChallenge, certificateChain, buildUnknownFields());
    }
  }
}
