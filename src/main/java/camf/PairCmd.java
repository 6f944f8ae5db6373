/*
 * Carries a nested ClientInformation and a bondingJwt byte string, each optional. PairCmdAdapter
 * writes them at tags 1 and 2, followed by any unknown fields. It decodes by filling a
 * PairCmdBuilder as tags arrive. The jwt is treated as opaque bytes, with no parsing, length check
 * or validation here.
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

public final class PairCmd extends AndroidMessage<camf.PairCmd, camf.PairCmd.PairCmdBuilder> {
  public static final ProtoAdapter<camf.PairCmd> ADAPTER = new PairCmdAdapter();

  public static final Parcelable.Creator<camf.PairCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final ClientInformation clientInfo;

  /**
   * Null means tag 2 was not seen, which is distinct from a present but empty value.
   */
  public final ByteString bondingJwt;

  static {
    // Reads ByteString.EMPTY once at class init; the value is unused.
    ByteString empty = ByteString.EMPTY;
  }

  public PairCmd(ClientInformation clientInfo, ByteString bondingJwt, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.clientInfo = clientInfo;
    this.bondingJwt = bondingJwt;
  }

  @Override
  public PairCmdBuilder newBuilder() {
    PairCmdBuilder builder = new PairCmdBuilder();
    builder.clientInfo = clientInfo;
    builder.bondingJwt = bondingJwt;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PairCmd)) return false;
    PairCmd o = (PairCmd) other;
    // Compares the unknown fields first, then ClientInformation through its own equals, then the
    // bytes by content.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(clientInfo, o.clientInfo)
        && Internal.equals(bondingJwt, o.bondingJwt);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With unknown-field hash h, client hash c and jwt hash j, the cached value is (h*37 + c)*37
      // + j, and a null field contributes 0.
      result = unknownFields().hashCode();
      result = result * 37 + (clientInfo != null ? clientInfo.hashCode() : 0);
      result = result * 37 + (bondingJwt != null ? bondingJwt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (clientInfo != null) builder.append(", client_info=").append(clientInfo);
    // The jwt is rendered by ByteString's own toString rather than Internal.sanitize; offsets 0 to
    // 2 below cover the first ", " separator.
    if (bondingJwt != null) builder.append(", bonding_jwt=").append(bondingJwt);
    return TextEditor.replaceAndAppend(builder, 0, 2, "PairCmd{", '}');
  }

  public static final class PairCmdAdapter extends ProtoAdapter<PairCmd> {
    public PairCmdAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PairCmd.class, "type.googleapis.com/camf.PairCmd");
    }

    @Override
    public int encodedSize(PairCmd value) {
      // Must match encode exactly, since it sizes the length prefix when this message is nested;
      // null fields add 0.
      return ClientInformation.ADAPTER.encodedSizeWithTag(1, value.clientInfo)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.bondingJwt)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PairCmd value) throws IOException {
      ClientInformation.ADAPTER.encodeWithTag(writer, 1, value.clientInfo);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.bondingJwt);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PairCmd decode(ProtoReader reader) throws IOException {
      PairCmdBuilder builder = new PairCmdBuilder();
      // The token pairs this call with endMessageAndGetUnknownFields after the loop, which ends
      // when nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.clientInfo = ClientInformation.ADAPTER.decode(reader); break;
          // BYTES reads the length-prefixed value into a ByteString; if tag 2 repeats, the last
          // value is kept.
          case 2: builder.bondingJwt = ProtoAdapter.BYTES.decode(reader); break;
          // Unrecognized tags are recorded so they reach the unknown fields below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new PairCmd(builder.clientInfo, builder.bondingJwt, builder.buildUnknownFields());
    }

    @Override
    public PairCmd redact(PairCmd value) {
      // Only ClientInformation goes through its adapter's redact; bondingJwt is copied unchanged,
      // and the unknown fields are cleared next.
      PairCmdBuilder builder = value.newBuilder();
      if (builder.clientInfo != null) builder.clientInfo = ClientInformation.ADAPTER.redact(builder.clientInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Public mutable fields; build passes them through as they are, nulls included.
   */
  public static final class PairCmdBuilder extends Builder<camf.PairCmd, camf.PairCmd.PairCmdBuilder> {
    public ClientInformation clientInfo;

    public ByteString bondingJwt;

    public PairCmdBuilder() {
    }

    @Override
    public PairCmd build() {
      return new PairCmd(clientInfo, bondingJwt, buildUnknownFields());
    }
  }
}
