package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import bytes.UnknownFields;
import app.collect.Internal;
import app.text.TextEditor;

import java.io.IOException;

/**
 * This message carries a single field, ccr, under tag 1.
 */
public final class EncryptCmd extends AndroidMessage<EncryptCmd, EncryptCmd.Builder> {
  public static final ProtoAdapter<EncryptCmd> ADAPTER = new ProtoAdapter_EncryptCmd();

  public static final Parcelable.Creator<EncryptCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * This is null when tag 1 never arrives, because the builder starts it as null, not as
   * UnknownFields.EMPTY.
   */
  public final UnknownFields ccr;

  static {
    UnknownFields defaultCcr = UnknownFields.EMPTY;
  }

  public EncryptCmd(UnknownFields ccr, UnknownFields unknownFields) {
    super(ADAPTER, unknownFields);
    this.ccr = ccr;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EncryptCmd)) return false;
    EncryptCmd o = (EncryptCmd)other;
    return a().equals(o.a())
        && Internal.equal(ccr, o.ccr);
  }

  @Override
  public int hashCode() {
    int result = b;
    if (result == 0) {
      result = a().hashCode();
      result = result * 37 + (ccr != null ? ccr.hashCode() : 0);
      b = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ccr != null) builder.append(", CCR=").append(ccr);
    return TextEditor.replaceAndAppend(builder, 0, 2, "EncryptCmd{", '}');
  }

  public static final class Builder extends Message.Builder<EncryptCmd, Builder> {
    public UnknownFields ccr;
  }

  public static final class ProtoAdapter_EncryptCmd extends ProtoAdapter {
    public ProtoAdapter_EncryptCmd() {
      super(FieldEncoding.LENGTH_DELIMITED, EncryptCmd.class, "type.googleapis.com/camf.EncryptCmd");
    }

    @Override
    public int encodedSize(Object object) {
      EncryptCmd value = (EncryptCmd) object;
      // Only tag 1 and a().j() are counted here; keep this in step with encode.
      return ProtoAdapter.m.encodedSizeWithTag(1, value.ccr)
          + value.a().j();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      EncryptCmd value = (EncryptCmd) object;
      ProtoAdapter.m.encodeWithTag(writer, 1, value.ccr);
      writer.a(value.a());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.c();
      for (int tag; (tag = reader.f()) != -1; ) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier value rather than adding to it.
          case 1: builder.ccr = ProtoAdapter.m.decode(reader); break;
          default: reader.i(tag);
        }
      }
      builder.b(reader.d(token));
      return new EncryptCmd(builder.ccr, builder.c());
    }
  }
}
