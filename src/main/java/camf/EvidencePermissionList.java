/*
 * Carries three optional boolean flags, playback, evidenceList and annotation at tags 1 to 3, as
 * an immutable protobuf message. Values arrive through the Builder or through the adapter's
 * decode, and both paths end in the constructor. The adapter's encodedSize and encode walk the
 * same three tags in the same order and then append the unknown fields, and CREATOR parcels the
 * message through that adapter.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;

public final class EvidencePermissionList extends AndroidMessage<EvidencePermissionList, EvidencePermissionList.Builder> {
  /**
   * Has to be initialized ahead of CREATOR, which is built from it.
   */
  public static final ProtoAdapter<EvidencePermissionList> ADAPTER = new ProtoAdapter_EvidencePermissionList();

  public static final Parcelable.Creator<EvidencePermissionList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Each flag is a Boolean, so null, meaning the tag was absent, stays distinct from false; a
   * false value that is set is still encoded.
   */
  public final Boolean playback;

  public final Boolean evidenceList;

  public final Boolean annotation;

  public EvidencePermissionList(Boolean playback, Boolean evidenceList, Boolean annotation,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.playback = playback;
    this.evidenceList = evidenceList;
    this.annotation = annotation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.playback = playback;
    builder.evidenceList = evidenceList;
    builder.annotation = annotation;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EvidencePermissionList)) return false;
    EvidencePermissionList o = (EvidencePermissionList)other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(playback, o.playback)
        && Internal.equals(evidenceList, o.evidenceList)
        && Internal.equals(annotation, o.annotation);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With u for the unknown fields' hash, playback true, evidenceList null and annotation false
      // give ((u*37+1231)*37)*37+1237, using Boolean's hash codes 1231 and 1237.
      result = result * 37 + (playback != null ? playback.hashCode() : 0);
      result = result * 37 + (evidenceList != null ? evidenceList.hashCode() : 0);
      result = result * 37 + (annotation != null ? annotation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null flags appear, each preceded by ", "; the 0-to-2 range passed below covers that
    // separator on the first one.
    if (playback != null) builder.append(", playback=").append(playback);
    if (evidenceList != null) builder.append(", evidence_list=").append(evidenceList);
    if (annotation != null) builder.append(", annotation=").append(annotation);
    return TextEditor.replaceAndAppend(builder, 0, 2, "EvidencePermissionList{", '}');
  }

  public static final class Builder extends Message.Builder<EvidencePermissionList, Builder> {
    public Boolean playback;

    public Boolean evidenceList;

    public Boolean annotation;

    @Override
    public EvidencePermissionList build() {
      return new EvidencePermissionList(playback, evidenceList, annotation, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_EvidencePermissionList extends ProtoAdapter {
    public ProtoAdapter_EvidencePermissionList() {
      super(FieldEncoding.LENGTH_DELIMITED, EvidencePermissionList.class, "type.googleapis.com/camf.EvidencePermissionList");
    }

    @Override
    public int encodedSize(Object object) {
      EvidencePermissionList value = (EvidencePermissionList) object;
      // Each non-null flag costs 2 bytes, one key byte and one value byte, so all three set give 6
      // plus the unknown fields' size.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.playback)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.evidenceList)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.annotation)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object object) throws IOException {
      EvidencePermissionList value = (EvidencePermissionList) object;
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.playback);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.evidenceList);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.annotation);
      // Because unknown fields are appended last, their original position among tags 1 to 3 is not
      // preserved on re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; a flag sent twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.playback = ProtoAdapter.BOOL.decode(reader); break;
          case 2: builder.evidenceList = ProtoAdapter.BOOL.decode(reader); break;
          case 3: builder.annotation = ProtoAdapter.BOOL.decode(reader); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Must follow the loop and use the token from beginMessage to collect the tags that
      // readUnknownField skipped.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new EvidencePermissionList(builder.playback, builder.evidenceList, builder.annotation, builder.buildUnknownFields());
    }

    @Override
    public Object redact(Object o) {
      // All three flags are kept; only the unknown fields are dropped.
      Builder builder = ((EvidencePermissionList) o).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
