/*
 * Holds an optional width and height as 32-bit integers in a Wire message, along with any
 * unrecognised fields. Adapter2 reads tag 1 into width and tag 2 into height through a Builder,
 * and writes them back in that order followed by the unknown bytes. The static block sets ADAPTER
 * before CREATOR, which wraps it for Android parcels, and the constructor passes ADAPTER to the
 * superclass. equals and hashCode both include unknownFields(), and the hash is cached after first
 * use.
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

public final class Resolution extends AndroidMessage<Resolution, Resolution.Builder> {
    public static final ProtoAdapter<Resolution> ADAPTER;
    public static final Parcelable.Creator<Resolution> CREATOR;
    /**
     * Null means the dimension was absent on the wire. A negative value is kept as it is and, as
     * an INT32 varint, takes ten bytes plus its tag.
     */
    public final Integer height;
    public final Integer width;

    static {
        ADAPTER = new Resolution.Adapter2();
        CREATOR = com.squareup.wire.AndroidMessage.newCreator(Resolution.ADAPTER);
    }

    /**
     * Width comes before height here, though the fields are declared the other way round; both are
     * Integer, so swapped arguments compile and silently transpose the dimensions.
     */
    public Resolution(Integer width, Integer height, ByteString unknownFields) {
        super(Resolution.ADAPTER, unknownFields);
        this.width = width;
        this.height = height;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.height = height;
        builder.width = width;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof Resolution)) {
            return false;
        }
        // Equality also requires matching unknownFields() values, so equal dimensions alone are not enough.
        return this.unknownFields().equals(((Resolution)other).unknownFields()) && Internal.equals(this.width, ((Resolution)other).width) && Internal.equals(this.height, ((Resolution)other).height);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash of exactly 0 is recomputed on each call.
        int hash = this.hashCode;
        if(hash == 0) {
            // Example: with an unknownFields().hashCode() of 0, a width of 2 and a height of 3, this gives 2,
            // and the next line gives 2 * 37 + 3 = 77.
            hash = 0x25 * this.unknownFields().hashCode() + (this.width == null ? 0 : this.width.hashCode());
            hash = hash * 0x25 + (this.height == null ? 0 : this.height.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public String toString() {
        // Each present dimension is appended with a leading ", " separator, and null ones are left
        // out.
        StringBuilder builder = new StringBuilder();
        if(this.width != null) {
            builder.append(", width=");
            builder.append(this.width);
        }
        if(this.height != null) {
            builder.append(", height=");
            builder.append(this.height);
        }
        return TextEditor.replaceAndAppend(builder, 0, 2, "Resolution{", '}');
    }

    public static final class Adapter2 extends ProtoAdapter {
        public Adapter2() {
            super(FieldEncoding.LENGTH_DELIMITED, Resolution.class, "type.googleapis.com/admv2_media.Resolution");
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            // Reads until nextTag returns -1; a repeated tag 1 or 2 overwrites the earlier value,
            // so the last occurrence wins.
            Resolution.Builder builder = new Resolution.Builder();
            long token = reader.beginMessage();
            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    break;
                }
                if(tag != 1) {
                    switch(tag) {
                        case 2: {
                            builder.height = ProtoAdapter.INT32.decode(reader);
                            break;
                        }
                        default: {
                            // Unrecognised tags are kept by the reader and returned from
                            // endMessageAndGetUnknownFields, so encode can write them back after
                            // the height.
                            reader.readUnknownField(tag);
                        }
                    }
                }
                else {
                    builder.width = ProtoAdapter.INT32.decode(reader);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new Resolution(builder.width, builder.height, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            Resolution resolution = (Resolution) value;
            // Width is written before height, then the unknownFields() bytes. encodedSize must add the same
            // three parts.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, resolution.width);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, resolution.height);
            writer.writeBytes(resolution.unknownFields());
        }

        @Override
        public int encodedSize(Object value) {
            Resolution resolution = (Resolution) value;
            // Example: width 1920 and height 1080 with no unknown bytes each take a one-byte key
            // plus two varint bytes, so the total is 3 + 3 = 6; a null dimension adds 0.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, resolution.width) + ProtoAdapter.INT32.encodedSizeWithTag(2, resolution.height) + resolution.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            // Neither dimension is redacted; only the unknown bytes are dropped.
            Builder builder = ((Resolution) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public and start null; build() passes width before height to the constructor,
     * along with the collected unknown bytes.
     */
    public static final class Builder extends Message.Builder<Resolution, Resolution.Builder> {
        public Integer height;
        public Integer width;

        public Builder() {
        }

        @Override
        public Resolution build() {
            return new Resolution(width, height, buildUnknownFields());
        }
    }

}
