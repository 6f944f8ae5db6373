/*
 * Wraps a single optional string, name, in a Wire message that also keeps any unrecognised fields.
 * Adapter2 reads tag 1 into a Builder and treats every other tag as unknown data, and encode
 * writes the name followed by those unknown bytes. The static block builds ADAPTER before CREATOR,
 * which exposes it for Android parcels, and the constructor passes ADAPTER to the superclass.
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

public final class Tag extends AndroidMessage<Tag, Tag.Builder> {
    public static final ProtoAdapter<Tag> ADAPTER;
    public static final Parcelable.Creator<Tag> CREATOR;
    /**
     * Null means tag 1 was absent; a null name is skipped on encode and left out of toString.
     */
    public final String name;

    static {
        ADAPTER = new Tag.Adapter2();
        CREATOR = com.squareup.wire.AndroidMessage.newCreator(Tag.ADAPTER);
    }

    /**
     * ADAPTER is already set by the static block when this runs, so the superclass always receives
     * the adapter that encodes this type.
     */
    public Tag(String name, ByteString unknownFields) {
        super(Tag.ADAPTER, unknownFields);
        this.name = name;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the name and the unknown bytes, so an unchanged builder builds a message equal to
        // this one.
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof Tag)) {
            return false;
        }
        // Equality also requires matching unknownFields() values, not only an equal name.
        return this.unknownFields().equals(((Tag)other).unknownFields()) && Internal.equals(this.name, ((Tag)other).name);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // of exactly 0 is recomputed on each call.
        int hash = this.hashCode;
        if(hash == 0) {
            // Multiplier is 37: with name null and an unknownFields().hashCode() of 1, the result is 37.
            hash = 0x25 * this.unknownFields().hashCode() + (this.name == null ? 0 : this.name.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The name goes through Internal.sanitize before being appended, and a null name leaves
        // the field list empty.
        if(this.name != null) {
            builder.append(", name=");
            builder.append(Internal.sanitize(this.name));
        }
        return TextEditor.replaceAndAppend(builder, 0, 2, "Tag{", '}');
    }

    public static final class Adapter2 extends ProtoAdapter {
        public Adapter2() {
            super(FieldEncoding.LENGTH_DELIMITED, Tag.class, "type.googleapis.com/admv2_media.Tag");
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            // Reads until nextTag returns -1; a repeated tag 1 overwrites the earlier name, so the
            // last occurrence wins.
            Tag.Builder builder = new Tag.Builder();
            long token = reader.beginMessage();
            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    break;
                }
                if(tag != 1) {
                    // Every tag other than 1 is kept by the reader and returned from
                    // endMessageAndGetUnknownFields, so it survives re-encoding.
                    reader.readUnknownField(tag);
                }
                else {
                    builder.name = ProtoAdapter.STRING.decode(reader);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new Tag(builder.name, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            Tag tag = (Tag) value;
            // The name is written first, then the unknownFields() bytes. encodedSize must add the same two
            // parts.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, tag.name);
            writer.writeBytes(tag.unknownFields());
        }

        @Override
        public int encodedSize(Object value) {
            Tag tag = (Tag) value;
            // Example: name "ab" with no unknown bytes costs one key byte, one length byte and two
            // data bytes, so the result is 4; a null name gives 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, tag.name) + tag.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            // The name is not redacted; only the unknown bytes are dropped.
            Builder builder = ((Tag) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The public name field starts null, and build() passes it with the collected unknown bytes to
     * the constructor.
     */
    public static final class Builder extends Message.Builder<Tag, Tag.Builder> {
        public String name;

        public Builder() {
        }

        @Override
        public Tag build() {
            return new Tag(name, buildUnknownFields());
        }
    }

}
