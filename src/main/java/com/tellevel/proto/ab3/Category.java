package com.tellevel.proto.ab3;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import sd.i_2;
import app.text.TextEditor;

/**
 * Message with an id on field 1 and a name on field 2. Either may be null, and toString omits a
 * null one.
 */
public final class Category extends AndroidMessage<Category, Category.Builder> {
  public static final ProtoAdapter<Category> ADAPTER = new CategoryAdapter();

  public static final Parcelable.Creator<Category> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public final Integer id;

  public final String name;

  public Category(Integer id, String name, i_2 unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Category)) return false;
    Category o = (Category) other;
    return a().equals(o.a())
        && dc.b_2.b(id, o.id)
        && dc.b_2.b(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = b;
    // A hash that computes to exactly 0 is worked out again on each call, because 0 is what
    // triggers the computation.
    if (result == 0) {
      result = a().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      b = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(dc.b_2.e(name));
    return TextEditor.replaceAndAppend(builder, 0, 2, "Category{", '}');
  }

  public static final class Builder extends Message.Builder<Category, Builder> {
    public Integer id;

    public String name;

    public Builder() {
    }
  }

  public static final class CategoryAdapter extends ProtoAdapter<Category> {
    public CategoryAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Category.class, "type.googleapis.com/admv2_media.Category");
    }

    @Override
    public int encodedSize(Category value) {
      // Field numbers and adapters here must stay in step with encode and decode.
      return ProtoAdapter.e.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.n.encodedSizeWithTag(2, value.name)
          + value.a().j();
    }

    @Override
    public void encode(ProtoWriter writer, Category value) throws IOException {
      ProtoAdapter.e.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.n.encodeWithTag(writer, 2, value.name);
      writer.writeBytes(value.a());
    }

    @Override
    public Category decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.c();
      for (int tag; (tag = reader.f()) != -1;) {
        switch (tag) {
          // If a tag repeats, the last value wins.
          case 1: builder.id = ProtoAdapter.e.decode(reader); break;
          case 2: builder.name = ProtoAdapter.n.decode(reader); break;
          default: {
            // Any other tag goes to readUnknownField instead of failing the decode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.d(token));
      return new Category(builder.id, builder.name, builder.c());
    }
  }
}
