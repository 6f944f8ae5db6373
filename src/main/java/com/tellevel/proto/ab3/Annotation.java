/*
 * Defines an immutable protobuf message of nine fields, three of them lists of Category, Marker
 * and Tag messages, built on Wire's AndroidMessage so it can also travel as a Parcelable.
 * Instances come from the Builder or from AnnotationAdapter.decode. The constructor freezes the
 * lists, and newBuilder hands back mutable copies for edits. AnnotationAdapter maps the fields to
 * protobuf numbers 1 to 9 and keeps the bytes of unrecognized fields, so they survive a decode and
 * re-encode. equals and hashCode include those unknown bytes as well as every known field.
 */
package com.tellevel.proto.ab3;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;
import app.text.TextEditor;

public final class Annotation extends AndroidMessage<Annotation, Annotation.Builder> {
  /**
   * Shared by the superclass constructor and CREATOR; it must stay declared above CREATOR, because
   * static fields initialize in order and CREATOR reads ADAPTER when it is built.
   */
  public static final ProtoAdapter<Annotation> ADAPTER = new AnnotationAdapter();

  /**
   * Parcelling goes through ADAPTER, so a parcel carries the protobuf encoding of the message.
   */
  public static final Parcelable.Creator<Annotation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final String title;

  public final String description;

  public final String ownerId;

  /**
   * The list fields are read without null checks in equals, hashCode and toString, so the
   * constructor must never receive a null list.
   */
  public final List<Category> categories;

  public final List<Marker> markers;

  public final String caseId;

  public final List<Tag> tags;

  public final String externalId;

  public final String secondaryOwnerId;

  public Annotation(String title, String description, String ownerId, List<Category> categories,
      List<Marker> markers, String caseId, List<Tag> tags, String externalId,
      String secondaryOwnerId, ByteString unknownFields) {
    // Hands the adapter and the unrecognized-field bytes to the superclass, which serves them back
    // through unknownFields().
    super(ADAPTER, unknownFields);
    this.title = title;
    this.description = description;
    this.ownerId = ownerId;
    // Immutable copies mean later changes to a builder's lists do not alter a message that is
    // already built.
    this.categories = Internal.immutableCopyOf("categories", categories);
    this.markers = Internal.immutableCopyOf("markers", markers);
    this.caseId = caseId;
    this.tags = Internal.immutableCopyOf("tags", tags);
    this.externalId = externalId;
    this.secondaryOwnerId = secondaryOwnerId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.description = description;
    builder.ownerId = ownerId;
    // The builder gets its own mutable copies of the lists, so adding to them leaves this message
    // untouched.
    builder.categories = Internal.copyOf(categories);
    builder.markers = Internal.copyOf(markers);
    builder.caseId = caseId;
    builder.tags = Internal.copyOf(tags);
    builder.externalId = externalId;
    builder.secondaryOwnerId = secondaryOwnerId;
    // Copying the unknown bytes lets a message rebuilt from this builder re-encode fields this
    // code does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Annotation)) return false;
    Annotation o = (Annotation) other;
    // Unknown-field bytes are compared first; strings go through Internal.equals, which accepts
    // nulls, while the lists call equals directly and rely on being non-null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(description, o.description)
        && Internal.equals(ownerId, o.ownerId)
        && categories.equals(o.categories)
        && markers.equals(o.markers)
        && Internal.equals(caseId, o.caseId)
        && tags.equals(o.tags)
        && Internal.equals(externalId, o.externalId)
        && Internal.equals(secondaryOwnerId, o.secondaryOwnerId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is stored in hashCode after the first computation. A hash that works out to exactly 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0, so the order of the fields affects the result.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (ownerId != null ? ownerId.hashCode() : 0);
      result = result * 37 + categories.hashCode();
      result = result * 37 + markers.hashCode();
      result = result * 37 + (caseId != null ? caseId.hashCode() : 0);
      result = result * 37 + tags.hashCode();
      result = result * 37 + (externalId != null ? externalId.hashCode() : 0);
      result = result * 37 + (secondaryOwnerId != null ? secondaryOwnerId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a part that starts with ", ", and strings pass through
    // Internal.sanitize; null strings and empty lists are left out.
    if (title != null) builder.append(", title=").append(Internal.sanitize(title));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (ownerId != null) builder.append(", owner_id=").append(Internal.sanitize(ownerId));
    if (!categories.isEmpty()) builder.append(", categories=").append(categories);
    if (!markers.isEmpty()) builder.append(", markers=").append(markers);
    if (caseId != null) builder.append(", case_id=").append(Internal.sanitize(caseId));
    if (!tags.isEmpty()) builder.append(", tags=").append(tags);
    if (externalId != null) builder.append(", external_id=").append(Internal.sanitize(externalId));
    if (secondaryOwnerId != null) builder.append(", secondary_owner_id=").append(Internal.sanitize(secondaryOwnerId));
    // The range 0 to 2 given to TextEditor.replaceAndAppend matches the ", " that opens the first
    // appended part, and it is passed together with the class-name prefix and the closing brace.
    return TextEditor.replaceAndAppend(builder, 0, 2, "Annotation{", '}');
  }

  /**
   * Mutable holder whose public fields are set directly, both by callers and by
   * AnnotationAdapter.decode.
   */
  public static final class Builder extends Message.Builder<Annotation, Builder> {
    public String title;

    public String description;

    public String ownerId;

    public List<Category> categories;

    public List<Marker> markers;

    public String caseId;

    public List<Tag> tags;

    public String externalId;

    public String secondaryOwnerId;

    public Builder() {
      // The lists start empty and non-null because decode appends to them one element at a time.
      categories = Internal.newMutableList();
      markers = Internal.newMutableList();
      tags = Internal.newMutableList();
    }

    @Override
    public Annotation build() {
      // build can be called again after more edits, because the constructor copies the lists.
      return new Annotation(title, description, ownerId, categories, markers, caseId, tags, externalId, secondaryOwnerId, buildUnknownFields());
    }
  }

  public static final class AnnotationAdapter extends ProtoAdapter<Annotation> {
    public AnnotationAdapter() {
      // Declares the LENGTH_DELIMITED wire type, which is used when an Annotation is nested inside
      // another message, and gives the message's type URL.
      super(FieldEncoding.LENGTH_DELIMITED, Annotation.class, "type.googleapis.com/admv2_media.Annotation");
    }

    @Override
    public int encodedSize(Annotation value) {
      // Sums the tagged size of each field, with null fields adding nothing and repeated fields
      // adding one tagged entry per element, plus the raw unknown bytes. It must cover the same
      // fields and numbers as encode, or the length prefix written for a nested Annotation will be
      // wrong.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ownerId)
          + Category.ADAPTER.asRepeated().encodedSizeWithTag(4, value.categories)
          + Marker.ADAPTER.asRepeated().encodedSizeWithTag(5, value.markers)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.caseId)
          + Tag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.tags)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.externalId)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.secondaryOwnerId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Annotation value) throws IOException {
      // The field numbers here must match both encodedSize and the decode switch; nulls are
      // skipped, and each list writes one entry per element.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ownerId);
      Category.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.categories);
      Marker.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.markers);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.caseId);
      Tag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.tags);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.externalId);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.secondaryOwnerId);
      // unknownFields() is written after the nine known fields, matching the last term of encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Annotation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A scalar field seen twice keeps its last
      // value, and each occurrence of field 4, 5 or 7 adds one element.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.description = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.ownerId = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.categories.add(Category.ADAPTER.decode(reader)); break;
          case 5: builder.markers.add(Marker.ADAPTER.decode(reader)); break;
          case 6: builder.caseId = ProtoAdapter.STRING.decode(reader); break;
          case 7: builder.tags.add(Tag.ADAPTER.decode(reader)); break;
          case 8: builder.externalId = ProtoAdapter.STRING.decode(reader); break;
          case 9: builder.secondaryOwnerId = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Skips the field while the reader records its bytes; endMessageAndGetUnknownFields
            // later returns them, using the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Calls the constructor directly, which gives the same result as builder.build().
      return new Annotation(builder.title, builder.description, builder.ownerId, builder.categories,
          builder.markers, builder.caseId, builder.tags, builder.externalId, builder.secondaryOwnerId,
          builder.buildUnknownFields());
    }

    @Override
    public Annotation redact(Annotation value) {
      // newBuilder copies every field and the unknown bytes. Each nested list element is then
      // redacted by its own adapter and the unknown bytes are dropped, while the string fields are
      // kept as they are.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.categories, Category.ADAPTER);
      Internal.redactElements(builder.markers, Marker.ADAPTER);
      Internal.redactElements(builder.tags, Tag.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
