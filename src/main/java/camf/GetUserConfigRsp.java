/*
 * Carries three optional nested messages, a user config list, a config permission list and an
 * evidence permission list, as protobuf fields 1 to 3, immutable once built. newBuilder copies all
 * three plus the unknown fields, so a caller can change one and build a new instance. The adapter
 * delegates each field to that type's own ADAPTER for size, encoding, decoding and redaction, so
 * the byte layout of the nested lists is defined there. CREATOR parcels instances through the same
 * adapter.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import okio.ByteString;

import java.io.IOException;

public final class GetUserConfigRsp extends AndroidMessage<GetUserConfigRsp, GetUserConfigRsp.GetUserConfigRspBuilder> {
  /**
   * Must precede CREATOR, since static fields initialize top to bottom and newCreator reads
   * ADAPTER.
   */
  public static final ProtoAdapter<GetUserConfigRsp> ADAPTER = new GetUserConfigRspAdapter();

  public static final Parcelable.Creator<GetUserConfigRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Each of the three fields is null when its tag was absent from the decoded bytes.
   */
  public final UserConfigList user_config;

  public final ConfigPermissionList config_permission;

  public final EvidencePermissionList evidence_permission;

  public GetUserConfigRsp(UserConfigList user_config,
      ConfigPermissionList config_permission, EvidencePermissionList evidence_permission,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_config = user_config;
    this.config_permission = config_permission;
    this.evidence_permission = evidence_permission;
  }

  @Override
  public GetUserConfigRspBuilder newBuilder() {
    GetUserConfigRspBuilder builder = new GetUserConfigRspBuilder();
    builder.user_config = user_config;
    builder.config_permission = config_permission;
    builder.evidence_permission = evidence_permission;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserConfigRsp)) return false;
    GetUserConfigRsp o = (GetUserConfigRsp) other;
    // Compares unknown fields first, then each nested message with a null-safe equals, so two
    // messages with the same field set to null still match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_config, o.user_config)
        && Internal.equals(config_permission, o.config_permission)
        && Internal.equals(evidence_permission, o.evidence_permission);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field after first use; 0 marks it unset, so a hash that
    // really is 0 is recomputed on each call. Each step multiplies by 37, so with only
    // config_permission set the result is ((u*37)*37 + c)*37, where u and c are the hashes of the
    // unknown fields and config_permission.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_config != null ? user_config.hashCode() : 0);
      result = result * 37 + (config_permission != null ? config_permission.hashCode() : 0);
      result = result * 37 + (evidence_permission != null ? evidence_permission.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_config != null) builder.append(", user_config=").append(user_config);
    if (config_permission != null) builder.append(", config_permission=").append(config_permission);
    if (evidence_permission != null) builder.append(", evidence_permission=").append(evidence_permission);
    // Absent fields are left out; with all three null the text is GetUserConfigRsp{}.
    return builder.replace(0, 2, "GetUserConfigRsp{").append('}').toString();
  }

  public static final class GetUserConfigRspBuilder extends Message.Builder<GetUserConfigRsp, GetUserConfigRspBuilder> {
    public UserConfigList user_config;

    public ConfigPermissionList config_permission;

    public EvidencePermissionList evidence_permission;

    public GetUserConfigRspBuilder() {
    }

    @Override
    public GetUserConfigRsp build() {
      return new GetUserConfigRsp(user_config, config_permission, evidence_permission, buildUnknownFields());
    }
  }

  public static final class GetUserConfigRspAdapter extends ProtoAdapter<GetUserConfigRsp> {
    public GetUserConfigRspAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserConfigRsp.class, "type.googleapis.com/camf.GetUserConfigRsp");
    }

    @Override
    public int encodedSize(GetUserConfigRsp value) {
      // Null fields contribute zero. A present field costs a one-byte key, its length prefix and
      // the nested size.
      return UserConfigList.ADAPTER.encodedSizeWithTag(1, value.user_config)
          + ConfigPermissionList.ADAPTER.encodedSizeWithTag(2, value.config_permission)
          + EvidencePermissionList.ADAPTER.encodedSizeWithTag(3, value.evidence_permission)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserConfigRsp value) throws IOException {
      // Fields are written in tag order 1, 2, 3, then the retained unknown bytes, matching the
      // size computed above.
      UserConfigList.ADAPTER.encodeWithTag(writer, 1, value.user_config);
      ConfigPermissionList.ADAPTER.encodeWithTag(writer, 2, value.config_permission);
      EvidencePermissionList.ADAPTER.encodeWithTag(writer, 3, value.evidence_permission);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserConfigRsp decode(ProtoReader reader) throws IOException {
      GetUserConfigRspBuilder builder = new GetUserConfigRspBuilder();
      long token = reader.beginMessage();
      // A repeated tag replaces the earlier value rather than merging with it; unrecognized tags
      // are kept as unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_config = UserConfigList.ADAPTER.decode(reader); break;
          case 2: builder.config_permission = ConfigPermissionList.ADAPTER.decode(reader); break;
          case 3: builder.evidence_permission = EvidencePermissionList.ADAPTER.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new GetUserConfigRsp(builder.user_config, builder.config_permission, builder.evidence_permission, builder.buildUnknownFields());
    }

    @Override
    public GetUserConfigRsp redact(GetUserConfigRsp value) {
      GetUserConfigRspBuilder builder = value.newBuilder();
      // Null fields are skipped and stay null. Present ones are replaced by their own adapter's
      // redacted copy before the unknown fields are dropped.
      if (builder.user_config != null) builder.user_config = UserConfigList.ADAPTER.redact(builder.user_config);
      if (builder.config_permission != null) builder.config_permission = ConfigPermissionList.ADAPTER.redact(builder.config_permission);
      if (builder.evidence_permission != null) builder.evidence_permission = EvidencePermissionList.ADAPTER.redact(builder.evidence_permission);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
