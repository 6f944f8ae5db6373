/*
 * Defines a two-field protobuf message, an int32 id and a string name, as an immutable Wire
 * AndroidMessage, with a Builder for edits and CategoryAdapter for encoding, decoding and
 * redaction. Unrecognized fields read by the adapter are kept as bytes and written back on encode,
 * and they count in equals and hashCode.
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

import okio.ByteString;
import app.text.TextEditor;

public final class Category extends AndroidMessage<Category, Category.Builder> {
  /**
   * Declared before CREATOR, which reads it during static initialization.
   */
  public static final ProtoAdapter<Category> ADAPTER = new CategoryAdapter();

  public static final Parcelable.Creator<Category> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Boxed so that an absent id stays null instead of reading as 0.
   */
  public final Integer id;

  public final String name;

  public Category(Integer id, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Category)) return false;
    Category o = (Category) other;
    // Two categories are equal only if their unknown-field bytes match, as well as their id and
    // name.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // For an unknown-field hash u, id 1 and a null name, the result is (u*37+1)*37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // id is appended as a plain number; only name passes through Internal.sanitize.
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    return TextEditor.replaceAndAppend(builder, 0, 2, "Category{", '}');
  }

  public static final class Builder extends Message.Builder<Category, Builder> {
    public Integer id;

    public String name;

    public Builder() {
    }

    @Override
    public Category build() {
      return new Category(id, name, buildUnknownFields());
    }
  }

  public static final class CategoryAdapter extends ProtoAdapter<Category> {
    public CategoryAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Category.class, "type.googleapis.com/admv2_media.Category");
    }

    @Override
    public int encodedSize(Category value) {
      // id is written as an int32 varint under field 1, so id 5 costs one key byte plus one value
      // byte, 2 bytes in all; a negative id takes 10 value bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Category value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Category decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; unknown tags are skipped, and
      // endMessageAndGetUnknownFields collects their bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id = ProtoAdapter.INT32.decode(reader); break;
          case 2: builder.name = ProtoAdapter.STRING.decode(reader); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return new Category(builder.id, builder.name, builder.buildUnknownFields());
    }

    @Override
    public Category redact(Category value) {
      // Neither field is redacted; only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
