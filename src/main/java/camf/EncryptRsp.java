package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import bytes.UnknownFields;

import java.io.IOException;

/**
 * This message has no declared fields, so equality and hash depend on a() alone.
 */
public final class EncryptRsp extends AndroidMessage<EncryptRsp, EncryptRsp.Builder> {
  public static final ProtoAdapter<EncryptRsp> ADAPTER = new ProtoAdapter_EncryptRsp();

  public static final Parcelable.Creator<EncryptRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * This builds an instance holding UnknownFields.EMPTY.
   */
  public EncryptRsp() {
    this(UnknownFields.EMPTY);
  }

  public EncryptRsp(UnknownFields unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EncryptRsp)) return false;
    EncryptRsp o = (EncryptRsp)other;
    return a().equals(o.a());
  }

  @Override
  public int hashCode() {
    return a().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty here, and StringBuilder.replace clamps the end index to the length, so
    // the result is always "EncryptRsp{}".
    return builder.replace(0, 2, "EncryptRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EncryptRsp, Builder> {
  }

  public static final class ProtoAdapter_EncryptRsp extends ProtoAdapter {
    public ProtoAdapter_EncryptRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, EncryptRsp.class, "type.googleapis.com/camf.EncryptRsp");
    }

    @Override
    public int encodedSize(Object object) {
      EncryptRsp value = (EncryptRsp) object;
      return value.a().j();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      EncryptRsp value = (EncryptRsp) object;
      writer.a(value.a());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.c();
      for (int tag; (tag = reader.f()) != -1; ) {
        switch (tag) {
          // With no declared fields, every tag goes to the default branch.
          default: reader.i(tag);
        }
      }
      builder.b(reader.d(token));
      return new EncryptRsp(builder.c());
    }
  }
}
