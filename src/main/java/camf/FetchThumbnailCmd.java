/*
 * Defines an immutable Wire protocol-buffer message that carries a single string recording ID
 * under tag 1, along with any fields it does not recognise. Its Adapter decodes by filling a
 * Builder and then calling the constructor. It encodes the string followed by the unknown-field
 * bytes and reports a size that matches exactly what encode writes. newBuilder and Builder.build
 * move the ID and the unknown fields in both directions, and CREATOR lets Android parcels carry
 * the message through ADAPTER.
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

public final class FetchThumbnailCmd extends AndroidMessage<FetchThumbnailCmd, FetchThumbnailCmd.Builder> {
    /**
     * Must be declared before CREATOR: static fields initialise in order, and CREATOR reads
     * ADAPTER when it is created.
     */
    public static final ProtoAdapter<FetchThumbnailCmd> ADAPTER = new Adapter();
    public static final Parcelable.Creator<FetchThumbnailCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public final String recordingId;

    /**
     * The second argument becomes the unknown fields held by the base class, which equals,
     * hashCode and encode all include.
     */
    public FetchThumbnailCmd(String recordingId, ByteString byteString) {
        super(ADAPTER, byteString);
        this.recordingId = recordingId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.recordingId = recordingId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchThumbnailCmd)) return false;
        FetchThumbnailCmd adapter = (FetchThumbnailCmd) other;
        // Unknown fields must match as well as the ID, and Internal.equals treats two null IDs as
        // equal.
        return unknownFields().equals(adapter.unknownFields())
                && Internal.equals(recordingId, adapter.recordingId);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. For example, with
        // unknown-field hash h and the ID "a" (String hash 97), the result is h*37 + 97; a null ID
        // adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (recordingId != null ? recordingId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The ID passes through Internal.sanitize before it is appended. The leading ", " is what
        // the 0 to 2 range given to replaceAndAppend spans.
        if (recordingId != null) builder.append(", recording_id=").append(Internal.sanitize(recordingId));
        return TextEditor.replaceAndAppend(builder, 0, 2, "FetchThumbnailCmd{", '}');
    }

    public static final class Adapter extends ProtoAdapter<FetchThumbnailCmd> {

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FetchThumbnailCmd.class, "type.googleapis.com/camf.FetchThumbnailCmd");
        }

        @Override
        public FetchThumbnailCmd decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag gives -1 at the end of the message's bytes, so an empty input produces
                // an instance whose ID is null.
                if (tag == -1) break;
                switch (tag) {
                    case 1: {
                        // If tag 1 repeats, only the last ID read is kept.
                        builder.recordingId = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    default: {
                        // Any other tag is stored by the reader and returned as unknown fields
                        // below, so it survives a later re-encode.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new FetchThumbnailCmd(builder.recordingId, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, FetchThumbnailCmd value) throws IOException {
            // A null ID writes nothing, which leaves only the unknown-field bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recordingId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(FetchThumbnailCmd value) {
            // Must match encode exactly. A null ID contributes 0 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recordingId)
                    + value.unknownFields().size();
        }


        @Override
        public FetchThumbnailCmd redact(FetchThumbnailCmd value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction here, so the ID stays and only the unknown fields
            // are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    public static final class Builder extends Message.Builder<FetchThumbnailCmd, Builder> {
        public String recordingId;


        @Override
        public FetchThumbnailCmd build() {
            return new FetchThumbnailCmd(recordingId, buildUnknownFields());
        }
    }
}
