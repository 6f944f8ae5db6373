/*
 * Holds a protobuf message with two optional strings, version at tag 1 and downloadLink at tag 2,
 * plus any unrecognized wire fields, and converts it to and from protobuf bytes and Android
 * parcels. Instances are immutable, so a changed copy goes through newBuilder, which copies both
 * strings and the unknown bytes into a mutable Builder whose build makes a new instance. The
 * nested adapter does all wire work. Decode fills a Builder tag by tag, while encodedSize and
 * encode walk the same tags in the same order, so a change to one must be mirrored in the other.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import app.text.TextEditor;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TriggerFwDownloadCmd extends AndroidMessage<TriggerFwDownloadCmd, TriggerFwDownloadCmd.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in textual order, so newCreator
   * receives a non-null adapter.
   */
  public static final ProtoAdapter<TriggerFwDownloadCmd> ADAPTER = new TriggerFwDownloadCmdAdapter();

  /**
   * Built from ADAPTER, so parcels carry the protobuf encoding rather than fields written one by
   * one.
   */
  public static final Parcelable.Creator<TriggerFwDownloadCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when tag 1 was absent, and a null value is skipped by encode, encodedSize and toString.
   */
  public final String version;

  public final String downloadLink;

  public TriggerFwDownloadCmd(String version, String downloadLink,
                              ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.downloadLink = downloadLink;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.downloadLink = downloadLink;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TriggerFwDownloadCmd)) return false;
    TriggerFwDownloadCmd o = (TriggerFwDownloadCmd) other;
    // Unknown bytes count toward equality, so equal strings with different unrecognized fields are
    // unequal, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(downloadLink, o.downloadLink);
  }

  @Override
  public int hashCode() {
    // The hash is stored in hashCode and reused while nonzero, so a hash that works out to zero is
    // recomputed on every call. Example: with an unknown-field hash of 1 and both strings null,
    // the result is 1 * 37 * 37 = 1369.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (downloadLink != null ? downloadLink.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", ", and the 0-to-2 range passed below covers the first
    // separator. With only version "1.0" set, the builder holds ", version=1.0" before the call.
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    if (downloadLink != null) builder.append(", download_link=").append(Internal.sanitize(downloadLink));
    return TextEditor.replaceAndAppend(builder, 0, 2, "TriggerFwDownloadCmd{", '}');
  }

  public static final class Builder extends Message.Builder<TriggerFwDownloadCmd, Builder> {
    public String version;

    public String downloadLink;

    public Builder() {
    }

    @Override
    public TriggerFwDownloadCmd build() {
      return new TriggerFwDownloadCmd(version, downloadLink, buildUnknownFields());
    }
  }

  public static final class TriggerFwDownloadCmdAdapter extends ProtoAdapter {
    public TriggerFwDownloadCmdAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, TriggerFwDownloadCmd.class, "type.googleapis.com/camf.TriggerFwDownloadCmd");
    }

    @Override
    public int encodedSize(Object o) {
      TriggerFwDownloadCmd value = (TriggerFwDownloadCmd) o;
      // A null field adds 0. Example: version "1.2", no link and no unknown bytes gives one tag
      // byte, one length byte and three UTF-8 bytes, so 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.downloadLink)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object o)
        throws IOException {
      TriggerFwDownloadCmd value = (TriggerFwDownloadCmd) o;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.downloadLink);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a tag seen twice keeps the last value
      // read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.downloadLink = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Recording the field here is what makes it come back from
            // endMessageAndGetUnknownFields and survive re-encoding.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new TriggerFwDownloadCmd(builder.version, builder.downloadLink, builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      Builder builder = ((TriggerFwDownloadCmd) o).newBuilder();
      // Redaction keeps both strings and drops only the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
