/*
 * Holds a reply with an update flag, a nested DeviceVersion, a download URL, a check time in epoch
 * seconds and an rndisIp string, each optional and null when unset. LatestFwVerRspAdapter turns
 * the message into protobuf bytes and back using tags 1 to 5, and LatestFwVerRspBuilder collects
 * the fields during decode. newBuilder copies an instance into a builder, so a caller edits the
 * copy and builds a new immutable message. Tags the adapter does not know are kept as raw
 * unknown-field bytes, written back after the known fields and counted in equals and hashCode.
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

public final class LatestFwVerRsp extends AndroidMessage<camf.LatestFwVerRsp, camf.LatestFwVerRsp.LatestFwVerRspBuilder> {
  /**
   * CREATOR below is built from this instance, and static fields initialize in source order, so
   * ADAPTER must stay declared first or newCreator would receive null.
   */
  public static final ProtoAdapter<camf.LatestFwVerRsp> ADAPTER = new LatestFwVerRspAdapter();

  /**
   * Parceling goes through ADAPTER, so a parcelled copy carries the same protobuf bytes, unknown
   * fields included.
   */
  public static final Parcelable.Creator<camf.LatestFwVerRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final Boolean newUpdateAvailable;

  public final DeviceVersion targetFwVersion;

  public final String downloadUrl;

  /**
   * Encoded as INT64, so a negative value is accepted but takes a ten-byte varint on the wire.
   */
  public final Long checkTimeEpochSec;

  public final String rndisIp;

  public LatestFwVerRsp(Boolean newUpdateAvailable, DeviceVersion targetFwVersion,
      String downloadUrl, Long checkTimeEpochSec, String rndisIp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.newUpdateAvailable = newUpdateAvailable;
    this.targetFwVersion = targetFwVersion;
    this.downloadUrl = downloadUrl;
    this.checkTimeEpochSec = checkTimeEpochSec;
    this.rndisIp = rndisIp;
  }

  @Override
  public LatestFwVerRspBuilder newBuilder() {
    LatestFwVerRspBuilder builder = new LatestFwVerRspBuilder();
    builder.newUpdateAvailable = newUpdateAvailable;
    builder.targetFwVersion = targetFwVersion;
    builder.downloadUrl = downloadUrl;
    builder.checkTimeEpochSec = checkTimeEpochSec;
    builder.rndisIp = rndisIp;
    // Copies the unknown fields too, so a message rebuilt from this builder re-encodes the same
    // extra tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LatestFwVerRsp)) return false;
    LatestFwVerRsp o = (LatestFwVerRsp) other;
    // Unknown fields are compared first, so two replies with equal known fields but different
    // extra bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(newUpdateAvailable, o.newUpdateAvailable)
        && Internal.equals(targetFwVersion, o.targetFwVersion)
        && Internal.equals(downloadUrl, o.downloadUrl)
        && Internal.equals(checkTimeEpochSec, o.checkTimeEpochSec)
        && Internal.equals(rndisIp, o.rndisIp);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // true hash of 0 is recomputed on each call. Each step is result*37 plus the field hash, or 0
    // for null: with unknown-field hash h and only downloadUrl set to hash d, the result is h*37^5
    // + d*37^2.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (newUpdateAvailable != null ? newUpdateAvailable.hashCode() : 0);
      result = result * 37 + (targetFwVersion != null ? targetFwVersion.hashCode() : 0);
      result = result * 37 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
      result = result * 37 + (checkTimeEpochSec != null ? checkTimeEpochSec.hashCode() : 0);
      result = result * 37 + (rndisIp != null ? rndisIp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", " separator, and null fields are skipped.
    if (newUpdateAvailable != null) builder.append(", new_update_available=").append(newUpdateAvailable);
    if (targetFwVersion != null) builder.append(", target_fw_version=").append(targetFwVersion);
    // Only the two string fields pass through Internal.sanitize; the Boolean, nested message and
    // Long are appended as they are.
    if (downloadUrl != null) builder.append(", download_url=").append(Internal.sanitize(downloadUrl));
    if (checkTimeEpochSec != null) builder.append(", check_time_epoch_sec=").append(checkTimeEpochSec);
    if (rndisIp != null) builder.append(", rndis_ip=").append(Internal.sanitize(rndisIp));
    // Offsets 0 to 2 span the separator of the first appended field; the class-name prefix and the
    // closing brace are supplied here.
    return TextEditor.replaceAndAppend(builder, 0, 2, "LatestFwVerRsp{", '}');
  }

  public static final class LatestFwVerRspAdapter extends ProtoAdapter<LatestFwVerRsp> {
    public LatestFwVerRspAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LatestFwVerRsp.class, "type.googleapis.com/camf.LatestFwVerRsp");
    }

    @Override
    public int encodedSize(LatestFwVerRsp value) {
      // Must add up to exactly what encode writes, because a length prefix for this message is
      // written from this size. A null field adds 0 because the WithTag methods skip nulls.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.newUpdateAvailable)
          + DeviceVersion.ADAPTER.encodedSizeWithTag(2, value.targetFwVersion)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.downloadUrl)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.checkTimeEpochSec)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.rndisIp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LatestFwVerRsp value) throws IOException {
      // Known fields go out in tag order 1 to 5, each only when non-null, and the stored
      // unknown-field bytes are appended last.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.newUpdateAvailable);
      DeviceVersion.ADAPTER.encodeWithTag(writer, 2, value.targetFwVersion);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.downloadUrl);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.checkTimeEpochSec);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rndisIp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LatestFwVerRsp decode(ProtoReader reader) throws IOException {
      LatestFwVerRspBuilder builder = new LatestFwVerRspBuilder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
      // loop; nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.newUpdateAvailable = ProtoAdapter.BOOL.decode(reader); break;
          // A repeated tag overwrites the builder field, so the last occurrence wins, and a second
          // DeviceVersion replaces the first instead of merging with it.
          case 2: builder.targetFwVersion = DeviceVersion.ADAPTER.decode(reader); break;
          case 3: builder.downloadUrl = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.checkTimeEpochSec = ProtoAdapter.INT64.decode(reader); break;
          case 5: builder.rndisIp = ProtoAdapter.STRING.decode(reader); break;
          // readUnknownField records the tag and its value so that endMessageAndGetUnknownFields
          // below returns them rather than dropping them.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new LatestFwVerRsp(builder.newUpdateAvailable, builder.targetFwVersion, builder.downloadUrl,
          builder.checkTimeEpochSec, builder.rndisIp, builder.buildUnknownFields());
    }

    @Override
    public LatestFwVerRsp redact(LatestFwVerRsp value) {
      // Keeps every scalar and string field, recurses only into a non-null targetFwVersion, and
      // then drops the unknown fields.
      LatestFwVerRspBuilder builder = value.newBuilder();
      if (builder.targetFwVersion != null) builder.targetFwVersion = DeviceVersion.ADAPTER.redact(builder.targetFwVersion);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public and build does no validation, so any combination, including all nulls,
   * produces a message.
   */
  public static final class LatestFwVerRspBuilder extends Builder<camf.LatestFwVerRsp, camf.LatestFwVerRsp.LatestFwVerRspBuilder> {
    public Boolean newUpdateAvailable;

    public DeviceVersion targetFwVersion;

    public String downloadUrl;

    public Long checkTimeEpochSec;

    public String rndisIp;

    public LatestFwVerRspBuilder() {
    }

    @Override
    public LatestFwVerRsp build() {
      return new LatestFwVerRsp(newUpdateAvailable, targetFwVersion, downloadUrl, checkTimeEpochSec, rndisIp, buildUnknownFields());
    }
  }
}
