/*
 * Wire protobuf message camf.TestCmd with one optional bytes field, tag 1, kept in testBytes, plus
 * any unknown fields. ADAPTER turns wire bytes into a Builder and then an immutable message. It
 * encodes tag 1 first and the preserved unknown bytes after, and encodedSize counts the same
 * parts. newBuilder and Builder.build copy both parts in either direction, and CREATOR carries
 * instances across Android Parcels through ADAPTER.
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

import com.squareup.wire.internal.Internal;
import app.text.TextEditor;
import okio.ByteString;

public final class TestCmd extends AndroidMessage<TestCmd, TestCmd.Builder> {
  /**
   * Kept above CREATOR so that ADAPTER is already set when newCreator runs during static
   * initialization.
   */
  public static final ProtoAdapter<TestCmd> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<TestCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when tag 1 was absent from the input or never set on the builder; the constructor applies
   * no default.
   */
  public final ByteString testBytes;

  static {
    ByteString defaultTestBytes = ByteString.EMPTY;
  }

  public TestCmd(ByteString test_bytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.testBytes = test_bytes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.testBytes = testBytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TestCmd)) return false;
    TestCmd o = (TestCmd) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(testBytes, o.testBytes);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. A computed value of exactly 0 looks uncached, so it
    // is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (testBytes != null ? testBytes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each entry starts with ", ", so the 0 to 2 range passed below spans the first separator;
    // when testBytes is null the builder stays empty.
    if (testBytes != null) builder.append(", test_bytes=").append(testBytes);
    return TextEditor.replaceAndAppend(builder, 0, 2, "TestCmd{", '}');
  }

  public static final class Builder extends Message.Builder<TestCmd, Builder> {
    public ByteString testBytes;

    public Builder() {
    }

    @Override
    public TestCmd build() {
      return new TestCmd(testBytes, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter<TestCmd> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, TestCmd.class, "type.googleapis.com/camf.TestCmd");
    }

    @Override
    public int encodedSize(TestCmd value) {
      // Wire counts a null testBytes as 0 bytes, matching encode, which writes nothing for it, so
      // an enclosing length prefix stays correct.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.testBytes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TestCmd value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.testBytes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TestCmd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int value; (value = reader.nextTag()) != -1; ) {
                switch (value) {
          // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
          case 1: builder.testBytes = ProtoAdapter.BYTES.decode(reader); break;
          default: reader.readUnknownField(value); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new TestCmd(builder.testBytes, builder.buildUnknownFields());
    }

    @Override
    public TestCmd redact(TestCmd value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; testBytes is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
