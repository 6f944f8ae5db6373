/*
 * Holds a one-field reply whose optional success flag is written as protobuf tag 1, along with the
 * adapter that sizes, writes and reads it. decode collects the flag and any unknown tags into a
 * Builder, and build creates the immutable reply. newBuilder copies the flag back for edits.
 * redact keeps the flag and removes only the unknown bytes.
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

public final class SetMediaAnnotationRsp extends AndroidMessage<SetMediaAnnotationRsp, SetMediaAnnotationRsp.Builder> {
  /**
   * Must be initialized before CREATOR, which is built from it.
   */
  public static final ProtoAdapter<SetMediaAnnotationRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<SetMediaAnnotationRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Three states: true, false, or null when the reply carried no tag 1.
   */
  public final Boolean success;

  public SetMediaAnnotationRsp(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetMediaAnnotationRsp)) return false;
    SetMediaAnnotationRsp that = (SetMediaAnnotationRsp) o;
    // A null success equals only another null success. Unknown fields must also match for
    // equality.
    return unknownFields().equals(that.unknownFields()) && Internal.equals(success, that.success);
  }

  @Override
  public int hashCode() {
    // Uses the inherited hashCode field as a cache; a result of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    return TextEditor.replaceAndAppend(builder, 0, 2, "SetMediaAnnotationRsp{", '}');
  }

  public static final class Adapter2 extends ProtoAdapter<SetMediaAnnotationRsp> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMediaAnnotationRsp.class, "type.googleapis.com/camf.SetMediaAnnotationRsp");
    }

    @Override
    public int encodedSize(SetMediaAnnotationRsp value) {
      // A non-null success, true or false, costs 2 bytes: 1 tag byte and 1 value byte. Null costs
      // 0, and unknown bytes are added on top.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMediaAnnotationRsp value) throws IOException {
      // False is still written when non-null, so it is distinguishable from an absent flag after
      // decoding.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMediaAnnotationRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // Reads until nextTag returns -1. A repeated tag 1 leaves the last value read.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            builder.success = ProtoAdapter.BOOL.decode(reader);
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new SetMediaAnnotationRsp(builder.success, builder.buildUnknownFields());
    }

    @Override
    public SetMediaAnnotationRsp redact(SetMediaAnnotationRsp value) {
      Builder builder = value.newBuilder();
      // The flag is kept unchanged; clearing the unknown fields is the only change redact makes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetMediaAnnotationRsp, Builder> {
    public Boolean success;

    @Override
    public SetMediaAnnotationRsp build() {
      return new SetMediaAnnotationRsp(success, buildUnknownFields());
    }
  }
}
