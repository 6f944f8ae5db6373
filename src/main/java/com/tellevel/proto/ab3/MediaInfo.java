/*
 * Combines an optional Metadata message and an optional Annotation message into one Wire message,
 * keeping any unrecognised fields. Adapter2 decodes and encodes it by delegating each nested field
 * to that type's own ADAPTER, so the nested adapters read and write the inner bytes. The static
 * block sets ADAPTER before CREATOR, which wraps it for Android parcels, and the constructor hands
 * ADAPTER to the superclass. A Builder collects the fields during decode and in newBuilder, and
 * build() turns them into an immutable message.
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

public final class MediaInfo extends AndroidMessage<MediaInfo, MediaInfo.Builder> {
    public static final ProtoAdapter<MediaInfo> ADAPTER;
    public static final Parcelable.Creator<MediaInfo> CREATOR;

    static {
        ADAPTER = new MediaInfo.Adapter2();
        CREATOR = com.squareup.wire.AndroidMessage.newCreator(MediaInfo.ADAPTER);
    }

    /**
     * Either nested message may be null when its tag was absent; a null field is skipped on encode
     * and left out of toString.
     */
    public final Annotation annotation;
    public final Metadata metadata;

    /**
     * Parameters run metadata then annotation, matching tags 1 and 2 rather than the field
     * declaration order; the two types differ, so swapped arguments fail to compile.
     */
    public MediaInfo(Metadata metadata, Annotation annotation, ByteString unknownFields) {
        super(MediaInfo.ADAPTER, unknownFields);
        this.metadata = metadata;
        this.annotation = annotation;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.annotation = annotation;
        builder.metadata = metadata;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof MediaInfo)) {
            return false;
        }
        // Equality also requires matching unknownFields() values, not only equal nested messages.
        return this.unknownFields().equals(((MediaInfo)other).unknownFields()) && Internal.equals(this.metadata, ((MediaInfo)other).metadata) && Internal.equals(this.annotation, ((MediaInfo)other).annotation);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash of exactly 0 is recomputed each time.
        int hash = this.hashCode;
        if(hash == 0) {
            // Same 37-based fold as the other messages: 37 * unknownFields().hashCode(), plus the metadata
            // hash, times 37, plus the annotation hash. A null field adds 0.
            hash = (0x25 * this.unknownFields().hashCode() + (this.metadata == null ? 0 : this.metadata.hashCode())) * 0x25 + (this.annotation == null ? 0 : this.annotation.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public String toString() {
        // Nested messages are appended through their own toString, unlike string fields in the
        // other messages, which go through Internal.sanitize.
        StringBuilder builder = new StringBuilder();
        if(this.metadata != null) {
            builder.append(", metadata=");
            builder.append(this.metadata);
        }
        if(this.annotation != null) {
            builder.append(", annotation=");
            builder.append(this.annotation);
        }
        return TextEditor.replaceAndAppend(builder, 0, 2, "MediaInfo{", '}');
    }

    public static final class Adapter2 extends ProtoAdapter {
        public Adapter2() {
            super(FieldEncoding.LENGTH_DELIMITED, MediaInfo.class, "type.googleapis.com/admv2_media.MediaInfo");
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            // Each nested message is decoded whole by its own adapter; a second tag 1 or 2
            // replaces the earlier object rather than merging with it.
            MediaInfo.Builder builder = new MediaInfo.Builder();
            long token = reader.beginMessage();
            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    break;
                }
                if(tag != 1) {
                    switch(tag) {
                        case 2: {
                            builder.annotation = Annotation.ADAPTER.decode(reader);
                            break;
                        }
                        default: {
                            // Unrecognised tags are kept by the reader and returned from
                            // endMessageAndGetUnknownFields, so they are written back by encode.
                            reader.readUnknownField(tag);
                        }
                    }
                }
                else {
                    builder.metadata = Metadata.ADAPTER.decode(reader);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new MediaInfo(builder.metadata, builder.annotation, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            MediaInfo mediaInfo = (MediaInfo) value;
            // Written in ascending tag order, then the unknownFields() bytes. encodedSize must sum the same
            // three terms, or a length prefix computed from it will disagree with the written
            // bytes.
            Metadata.ADAPTER.encodeWithTag(writer, 1, mediaInfo.metadata);
            Annotation.ADAPTER.encodeWithTag(writer, 2, mediaInfo.annotation);
            writer.writeBytes(mediaInfo.unknownFields());
        }

        @Override
        public int encodedSize(Object value) {
            MediaInfo mediaInfo = (MediaInfo) value;
            // For a nested message, encodedSizeWithTag covers the tag, the length prefix and the
            // inner bytes, and a null field counts 0.
            return Metadata.ADAPTER.encodedSizeWithTag(1, mediaInfo.metadata) + Annotation.ADAPTER.encodedSizeWithTag(2, mediaInfo.annotation) + mediaInfo.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            // Nested messages are redacted by their own adapters before the unknown bytes are
            // dropped; the null checks keep redact from being called with null.
            Builder builder = ((MediaInfo) o).newBuilder();
            if (builder.annotation != null) builder.annotation = Annotation.ADAPTER.redact(builder.annotation);
            if (builder.metadata != null) builder.metadata = Metadata.ADAPTER.redact(builder.metadata);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public and start null; decode fills them tag by tag, and build() passes them with
     * the collected unknown bytes to the constructor.
     */
    public static final class Builder extends Message.Builder<MediaInfo, MediaInfo.Builder> {
        public Annotation annotation;
        public Metadata metadata;

        public Builder() {
        }

        @Override
        public MediaInfo build() {
            return new MediaInfo(metadata, annotation, buildUnknownFields());
        }
    }

}
