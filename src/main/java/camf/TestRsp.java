/*
 * Wire protobuf message camf.TestRsp carrying one optional bytes field under tag 1, stored as
 * testBytes, together with unrecognised fields. Decoding fills a Builder from the reader, then
 * builds an immutable message. Encoding emits tag 1 followed by the saved unknown bytes, and
 * encodedSize adds up exactly those two parts. newBuilder and Builder.build copy both parts back
 * and forth, and CREATOR passes instances through Android Parcels using ADAPTER.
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

public final class TestRsp extends AndroidMessage<TestRsp, TestRsp.Builder> {
  /**
   * Must precede CREATOR because static fields initialize in textual order and CREATOR reads
   * ADAPTER.
   */
  public static final ProtoAdapter<TestRsp> ADAPTER = new Adapter2();

  public static final Parcelable.Creator<TestRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Stays null if the decoded input had no tag 1 or the builder never set it; no default is
   * substituted.
   */
  public final ByteString testBytes;

  static {
    ByteString defaultTestBytes = ByteString.EMPTY;
  }

  public TestRsp(ByteString test_bytes, ByteString unknownFields) {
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
    if (!(other instanceof TestRsp)) return false;
    TestRsp o = (TestRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(testBytes, o.testBytes);
  }

  @Override
  public int hashCode() {
    // Reuses the value cached in the inherited hashCode field. A hash that really is 0 cannot be
    // told apart from "not computed", so it is worked out again each time.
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
    // Every appended entry opens with ", ", which the 0 to 2 range below addresses; a null
    // testBytes leaves the builder empty.
    if (testBytes != null) builder.append(", test_bytes=").append(testBytes);
    return TextEditor.replaceAndAppend(builder, 0, 2, "TestRsp{", '}');
  }

  public static final class Builder extends Message.Builder<TestRsp, Builder> {
    public ByteString testBytes;

    public Builder() {
    }

    @Override
    public TestRsp build() {
      return new TestRsp(testBytes, buildUnknownFields());
    }
  }

  public static final class Adapter2 extends ProtoAdapter<TestRsp> {
    public Adapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, TestRsp.class, "type.googleapis.com/camf.TestRsp");
    }

    @Override
    public int encodedSize(TestRsp value) {
      // A null testBytes sizes to 0 and encodes to nothing, so size and encode agree for a missing
      // field.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.testBytes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TestRsp value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.testBytes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TestRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int value; (value = reader.nextTag()) != -1; ) {
                switch (value) {
          // If tag 1 appears more than once, each read replaces the last, leaving the final value.
          case 1: builder.testBytes = ProtoAdapter.BYTES.decode(reader); break;
          default: reader.readUnknownField(value); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new TestRsp(builder.testBytes, builder.buildUnknownFields());
    }

    @Override
    public TestRsp redact(TestRsp value) {
      Builder builder = value.newBuilder();
      // Redaction strips unknown fields but leaves testBytes untouched.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
