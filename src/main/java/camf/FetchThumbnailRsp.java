/*
 * Defines an immutable Wire protocol-buffer message that pairs a string recording ID (tag 1) with
 * a byte payload (tag 2) and keeps any fields it does not recognise. The Adapter decodes by
 * filling a Builder and then constructing the message. It encodes the two fields in tag order
 * followed by the unknown-field bytes, and encodedSize must equal exactly what encode writes.
 * newBuilder and Builder.build copy the fields and unknown fields in both directions, and CREATOR
 * sends the message through Android parcels using ADAPTER.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

public final class FetchThumbnailRsp extends AndroidMessage<FetchThumbnailRsp, FetchThumbnailRsp.Builder> {
    /**
     * Declared ahead of CREATOR because CREATOR reads it during static initialisation, which runs
     * in textual order.
     */
    public static final ProtoAdapter<FetchThumbnailRsp> ADAPTER = new Adapter();
    public static final Parcelable.Creator<FetchThumbnailRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public final String recordingId;
    /**
     * Holds the bytes exactly as received; nothing here checks that they form JPEG data.
     */
    public final ByteString thumbnailJpeg;

    static {
        // Reads the empty value; the result is not kept.
        ByteString empty = ByteString.EMPTY;
    }

    /**
     * The last argument becomes the unknown fields held by the base class.
     */
    public FetchThumbnailRsp(String recordingId, ByteString thumbnailJpeg, ByteString byteString) {
        super(ADAPTER, byteString);
        this.recordingId = recordingId;
        this.thumbnailJpeg = thumbnailJpeg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.recordingId = recordingId;
        builder.thumbnailJpeg = thumbnailJpeg;
        // Copying the unknown fields keeps newBuilder().build() equal to the original instance.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchThumbnailRsp)) return false;
        FetchThumbnailRsp adapter = (FetchThumbnailRsp) other;
        // ByteString equality compares content, so two separately decoded copies of the same
        // payload are equal. Null fields match only other nulls.
        return unknownFields().equals(adapter.unknownFields())
                && Internal.equals(recordingId, adapter.recordingId)
                && Internal.equals(thumbnailJpeg, adapter.thumbnailJpeg);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. The order
        // matters: the ID's hash is folded in with factor 37 before the payload's, so swapping the
        // lines would change every hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
            result = result * 37 + (thumbnailJpeg != null ? thumbnailJpeg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The ID is passed through Internal.sanitize, while the payload is appended through
        // ByteString's own toString. Each entry starts with the ", " that the 0 to 2 range given
        // to replaceAndAppend spans.
        if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
        if (thumbnailJpeg != null) builder.append(", thumbnail_jpeg=").append(thumbnailJpeg);
        return TextEditor.replaceAndAppend(builder, 0, 2, "FetchThumbnailRsp{", '}');
    }

    public static final class Adapter extends ProtoAdapter<FetchThumbnailRsp> {

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FetchThumbnailRsp.class, "type.googleapis.com/camf.FetchThumbnailRsp");
        }

        @Override
        public FetchThumbnailRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A -1 from nextTag marks the end of this message's bytes. If neither tag is
                // present, both fields stay null.
                if (tag == -1) break;
                switch (tag) {
                    case 1: {
                        builder.recordingId = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    case 2: {
                        // A repeated tag 2 replaces the earlier payload rather than appending to
                        // it.
                        builder.thumbnailJpeg = ProtoAdapter.BYTES.decode(reader);
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept by the reader and returned as unknown fields
                        // on the next line.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new FetchThumbnailRsp(builder.recordingId, builder.thumbnailJpeg, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, FetchThumbnailRsp value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
            // A null field is skipped, so an instance with only an ID writes just tag 1 followed
            // by its unknown fields.
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.thumbnailJpeg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(FetchThumbnailRsp value) {
            // Must match encode. Each null field adds 0, and the unknown fields add their byte
            // length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.thumbnailJpeg)
                    + value.unknownFields().size();
        }


        @Override
        public FetchThumbnailRsp redact(FetchThumbnailRsp value) {
            Builder builder = value.newBuilder();
            // Neither field is marked for redaction, so both the ID and the payload stay; only the
            // unknown fields are cleared.
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    public static final class Builder extends Message.Builder<FetchThumbnailRsp, Builder> {
        public String recordingId;
        public ByteString thumbnailJpeg;


        @Override
        public FetchThumbnailRsp build() {
            return new FetchThumbnailRsp(recordingId, thumbnailJpeg, buildUnknownFields());
        }
    }
}
