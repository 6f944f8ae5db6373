/*
 * Carries metadata for a media item as a Wire message: a MimeType, a recording id string, six Long
 * values and a nested Resolution, plus any unrecognised fields. Adapter2 maps tags 1, 2 and 4 to 9
 * onto these fields while decoding into a Builder, and writes them back in that same tag order.
 * Every field is optional and null stands for absent. The static block builds ADAPTER before
 * CREATOR, and the constructor passes ADAPTER to the superclass, so the adapter exists before any
 * instance is made. equals and hashCode cover all eight fields plus unknownFields().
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

public final class Metadata extends AndroidMessage<Metadata, Metadata.Builder> {
    public static final ProtoAdapter<Metadata> ADAPTER;
    public static final Parcelable.Creator<Metadata> CREATOR;

    static {
        ADAPTER = new Metadata.Adapter2();
        CREATOR = com.squareup.wire.AndroidMessage.newCreator(Metadata.ADAPTER);
        // touches MimeType so it is initialized together with this class
        MimeType defaultType = MimeType.MIMETYPE_UNKNOWN;
    }

    /**
     * The Long fields are read and written with INT64, so a negative value costs ten varint bytes
     * plus its tag; null means the tag was absent.
     */
    public final Long bufferDurationUs;
    public final Long creationEpochSec;
    public final Long modifiedEpochSec;
    public final Resolution resolution;
    public final String recordingId;
    public final Long recordingDurationUs;
    public final Long size;
    public final MimeType type;

    /**
     * Parameters follow tag order, not the declaration order of the fields above. Five of them are
     * Long, so swapping two of those compiles and silently stores values in the wrong fields.
     */
    public Metadata(MimeType type, String recordingId, Long creationEpochSec, Long modifiedEpochSec, Long recordingDurationUs, Long size, Resolution resolution, Long bufferDurationUs, ByteString unknownFields) {
        super(Metadata.ADAPTER, unknownFields);
        this.type = type;
        this.recordingId = recordingId;
        this.creationEpochSec = creationEpochSec;
        this.modifiedEpochSec = modifiedEpochSec;
        this.recordingDurationUs = recordingDurationUs;
        this.size = size;
        this.resolution = resolution;
        this.bufferDurationUs = bufferDurationUs;
    }

    @Override
    public Builder newBuilder() {
        // Copies all eight fields and the unknown bytes, so an unchanged builder builds a message
        // equal to this one.
        Builder builder = new Builder();
        builder.bufferDurationUs = bufferDurationUs;
        builder.creationEpochSec = creationEpochSec;
        builder.modifiedEpochSec = modifiedEpochSec;
        builder.resolution = resolution;
        builder.recordingId = recordingId;
        builder.recordingDurationUs = recordingDurationUs;
        builder.size = size;
        builder.type = type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof Metadata)) {
            return false;
        }
        // Equality also requires matching unknownFields() values, so messages with identical fields can still
        // compare unequal.
        return this.unknownFields().equals(((Metadata)other).unknownFields()) && Internal.equals(this.type, ((Metadata)other).type) && Internal.equals(this.recordingId, ((Metadata)other).recordingId) && Internal.equals(this.creationEpochSec, ((Metadata)other).creationEpochSec) && Internal.equals(this.modifiedEpochSec, ((Metadata)other).modifiedEpochSec) && Internal.equals(this.recordingDurationUs, ((Metadata)other).recordingDurationUs) && Internal.equals(this.size, ((Metadata)other).size) && Internal.equals(this.resolution, ((Metadata)other).resolution) && Internal.equals(this.bufferDurationUs, ((Metadata)other).bufferDurationUs);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // of exactly 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            // Each step adds one field's hash and multiplies by 37, and bufferDurationUs is added
            // last without a multiply. With every field null the result is unknownFields().hashCode() * 37^8,
            // wrapping on int overflow. A size of 5L contributes 5, since Long.hashCode of a small
            // positive value is the value itself.
            int unknownHash = this.unknownFields().hashCode() * 0x25;
            int bufferHash = 0;
            int afterType = (unknownHash + (this.type == null ? 0 : this.type.hashCode())) * 0x25;
            int afterRecordingId = (afterType + (this.recordingId == null ? 0 : this.recordingId.hashCode())) * 0x25;
            int afterCreation = (afterRecordingId + (this.creationEpochSec == null ? 0 : this.creationEpochSec.hashCode())) * 0x25;
            int afterModified = (afterCreation + (this.modifiedEpochSec == null ? 0 : this.modifiedEpochSec.hashCode())) * 0x25;
            int afterDuration = (afterModified + (this.recordingDurationUs == null ? 0 : this.recordingDurationUs.hashCode())) * 0x25;
            int afterSize = (afterDuration + (this.size == null ? 0 : this.size.hashCode())) * 0x25;
            int afterResolution = (afterSize + (this.resolution == null ? 0 : this.resolution.hashCode())) * 0x25;
            if(this.bufferDurationUs != null) {
                bufferHash = this.bufferDurationUs.hashCode();
            }
            result = afterResolution + bufferHash;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Labels use the snake_case field names; only recordingId goes through Internal.sanitize,
        // while numbers, the enum and the nested Resolution are appended directly.
        StringBuilder builder = new StringBuilder();
        if(this.type != null) {
            builder.append(", type=");
            builder.append(this.type);
        }
        if(this.recordingId != null) {
            builder.append(", recording_id=");
            builder.append(Internal.sanitize(this.recordingId));
        }
        if(this.creationEpochSec != null) {
            builder.append(", creation_epoch_sec=");
            builder.append(this.creationEpochSec);
        }
        if(this.modifiedEpochSec != null) {
            builder.append(", modified_epoch_sec=");
            builder.append(this.modifiedEpochSec);
        }
        if(this.recordingDurationUs != null) {
            builder.append(", recording_duration_us=");
            builder.append(this.recordingDurationUs);
        }
        if(this.size != null) {
            builder.append(", size=");
            builder.append(this.size);
        }
        if(this.resolution != null) {
            builder.append(", resolution=");
            builder.append(this.resolution);
        }
        if(this.bufferDurationUs != null) {
            builder.append(", buffer_duration_us=");
            builder.append(this.bufferDurationUs);
        }
        return TextEditor.replaceAndAppend(builder, 0, 2, "Metadata{", '}');
    }

    public static final class Adapter2 extends ProtoAdapter {
        public Adapter2() {
            super(FieldEncoding.LENGTH_DELIMITED, Metadata.class, "type.googleapis.com/admv2_media.Metadata");
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            // Reads until nextTag returns -1; a repeated tag overwrites the earlier value, so the
            // last occurrence wins.
            Metadata.Builder builder = new Metadata.Builder();
            long token = reader.beginMessage();
            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    break;
                }
                switch(tag) {
                    case 1: {
                        try {
                            // If the MimeType adapter rejects the number with
                            // EnumConstantNotFoundException, the raw value is stored as an unknown
                            // varint under tag 1, so type stays null but the value is written back
                            // by encode.
                            builder.type = MimeType.ADAPTER.decode(reader);
                        }
                        catch(ProtoAdapter.EnumConstantNotFoundException exception) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, ((long)exception.value));
                        }
                        break;
                    }
                    case 2: {
                        builder.recordingId = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    // Tag 3 has no case here, so a tag 3 field reaches the default branch and is
                    // kept as unknown data.
                    case 4: {
                        builder.creationEpochSec = ProtoAdapter.INT64.decode(reader);
                        break;
                    }
                    case 5: {
                        builder.modifiedEpochSec = ProtoAdapter.INT64.decode(reader);
                        break;
                    }
                    case 6: {
                        builder.recordingDurationUs = ProtoAdapter.INT64.decode(reader);
                        break;
                    }
                    case 7: {
                        builder.size = ProtoAdapter.INT64.decode(reader);
                        break;
                    }
                    case 8: {
                        builder.resolution = Resolution.ADAPTER.decode(reader);
                        break;
                    }
                    case 9: {
                        builder.bufferDurationUs = ProtoAdapter.INT64.decode(reader);
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept by the reader and returned from
                        // endMessageAndGetUnknownFields, then written back after tag 9 by encode.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Arguments are passed in constructor order, which differs from the builder's field
            // declaration order; keep this call in step with the constructor signature.
            return new Metadata(builder.type, builder.recordingId, builder.creationEpochSec, builder.modifiedEpochSec, builder.recordingDurationUs, builder.size, builder.resolution, builder.bufferDurationUs, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            Metadata metadata = (Metadata) value;
            // Known fields go out in ascending tag order, with the unknownFields() bytes after tag 9.
            // encodedSize adds the same nine terms, and the two methods must change together.
            MimeType.ADAPTER.encodeWithTag(writer, 1, metadata.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, metadata.recordingId);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, metadata.creationEpochSec);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, metadata.modifiedEpochSec);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, metadata.recordingDurationUs);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, metadata.size);
            Resolution.ADAPTER.encodeWithTag(writer, 8, metadata.resolution);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, metadata.bufferDurationUs);
            writer.writeBytes(metadata.unknownFields());
        }

        @Override
        public int encodedSize(Object value) {
            Metadata metadata = (Metadata) value;
            // Example: with only size set to 300 and no unknown bytes, the tag 7 key is one byte
            // and 300 needs two varint bytes, so the result is 3; every null field adds 0.
            return MimeType.ADAPTER.encodedSizeWithTag(1, metadata.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, metadata.recordingId) + ProtoAdapter.INT64.encodedSizeWithTag(4, metadata.creationEpochSec) + ProtoAdapter.INT64.encodedSizeWithTag(5, metadata.modifiedEpochSec) + ProtoAdapter.INT64.encodedSizeWithTag(6, metadata.recordingDurationUs) + ProtoAdapter.INT64.encodedSizeWithTag(7, metadata.size) + Resolution.ADAPTER.encodedSizeWithTag(8, metadata.resolution) + ProtoAdapter.INT64.encodedSizeWithTag(9, metadata.bufferDurationUs) + metadata.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            // Resolution is the only nested message, so it is the only field passed to a redact
            // call; the enum, the string and the Long values are kept, and the unknown bytes are
            // dropped.
            Builder builder = ((Metadata) o).newBuilder();
            if (builder.resolution != null) builder.resolution = Resolution.ADAPTER.redact(builder.resolution);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public and start null; decode sets them one tag at a time, and build() copies the
     * current values plus the collected unknown bytes into a new immutable Metadata.
     */
    public static final class Builder extends Message.Builder<Metadata, Metadata.Builder> {
        public Long bufferDurationUs;
        public Long creationEpochSec;
        public Long modifiedEpochSec;
        public Resolution resolution;
        public String recordingId;
        public Long recordingDurationUs;
        public Long size;
        public MimeType type;

        public Builder() {
        }

        @Override
        public Metadata build() {
            return new Metadata(type, recordingId, creationEpochSec, modifiedEpochSec, recordingDurationUs, size, resolution, bufferDurationUs, buildUnknownFields());
        }
    }

}
