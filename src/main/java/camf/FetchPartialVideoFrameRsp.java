/*
 * Defines an immutable Wire protocol-buffer message that holds three fields and keeps any fields
 * it does not recognise: a nested Resolution (tag 1), a boolean end-of-file flag (tag 2) and a raw
 * byte payload (tag 3). The nested Adapter decodes wire bytes by filling a Builder and then
 * calling the constructor. It encodes an instance back in tag order, and encodedSize must add up
 * to exactly what encode writes. newBuilder and Builder.build copy the same fields in both
 * directions, and CREATOR carries the message through Android parcels by way of ADAPTER.
 */
package camf;

import android.os.Parcelable;

import com.tellevel.proto.ab3.Resolution;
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

public final class FetchPartialVideoFrameRsp extends AndroidMessage<FetchPartialVideoFrameRsp, FetchPartialVideoFrameRsp.Builder> {
    /**
     * Declared before CREATOR because static fields initialise in textual order and CREATOR reads
     * ADAPTER; if the two lines were swapped, CREATOR would be built from null.
     */
    public static final ProtoAdapter<FetchPartialVideoFrameRsp> ADAPTER = new Adapter();
    public static final Parcelable.Creator<FetchPartialVideoFrameRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Each field is null when its tag was absent from the input, so null means unset rather than
     * false or empty.
     */
    public final Resolution resolution;
    public final Boolean isEndOfFile;
    public final ByteString idrframeH264;

    static {
        // Reads the empty value; the result is not kept.
        ByteString empty = ByteString.EMPTY;
    }

    /**
     * The last argument becomes the unknown fields held by the base class, so bytes for tags this
     * class does not know survive a decode followed by a re-encode.
     */
    public FetchPartialVideoFrameRsp(Resolution resolution, Boolean isEndOfFile, ByteString idrframeH264, ByteString byteString) {
        super(ADAPTER, byteString);
        this.resolution = resolution;
        this.isEndOfFile = isEndOfFile;
        this.idrframeH264 = idrframeH264;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.resolution = resolution;
        builder.isEndOfFile = isEndOfFile;
        builder.idrframeH264 = idrframeH264;
        // Copying the unknown fields keeps newBuilder().build() equal to the original, because
        // equals compares them too.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchPartialVideoFrameRsp)) return false;
        FetchPartialVideoFrameRsp adapter = (FetchPartialVideoFrameRsp) other;
        // Unknown fields are compared first. Internal.equals treats two nulls as equal, so an
        // unset field matches only another unset field.
        return unknownFields().equals(adapter.unknownFields())
                && Internal.equals(resolution, adapter.resolution)
                && Internal.equals(isEndOfFile, adapter.isEndOfFile)
                && Internal.equals(idrframeH264, adapter.idrframeH264);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really works out to 0 is recomputed on every call. Each step multiplies by 37
        // and adds the next field, with null adding 0. For example, with a running total t,
        // isEndOfFile set to true makes the next total t*37 + 1231, since Boolean.TRUE hashes to
        // 1231.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (resolution != null ? resolution.hashCode() : 0);
            result = result * 37 + (isEndOfFile != null ? isEndOfFile.hashCode() : 0);
            result = result * 37 + (idrframeH264 != null ? idrframeH264.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field is preceded by ", ", giving text such as ", resolution=...,
        // is_end_of_file=true". The 0 to 2 range handed to replaceAndAppend spans the first of
        // these separators.
        if (resolution != null) builder.append(", resolution=").append(resolution);
        if (isEndOfFile != null) builder.append(", is_end_of_file=").append(isEndOfFile);
        if (idrframeH264 != null) builder.append(", idrframe_h264=").append(idrframeH264);
        return TextEditor.replaceAndAppend(builder, 0, 2, "FetchPartialVideoFrameRsp{", '}');
    }

    public static final class Adapter extends ProtoAdapter<FetchPartialVideoFrameRsp> {

        public Adapter() {
            // LENGTH_DELIMITED means the message is written with a length prefix when it is nested
            // inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, FetchPartialVideoFrameRsp.class, "type.googleapis.com/camf.FetchPartialVideoFrameRsp");
        }

        @Override
        public FetchPartialVideoFrameRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
            // same message and return the fields that were skipped.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up, so an empty input
                // yields an instance whose three fields are all null.
                if (tag == -1) break;
                switch (tag) {
                    case 1: {
                        // If tag 1 appears more than once, the later Resolution replaces the
                        // earlier one instead of being merged with it.
                        builder.resolution = Resolution.ADAPTER.decode(reader);
                        break;
                    }
                    case 2: {
                        builder.isEndOfFile = ProtoAdapter.BOOL.decode(reader);
                        break;
                    }
                    case 3: {
                        builder.idrframeH264 = ProtoAdapter.BYTES.decode(reader);
                        break;
                    }
                    default: {
                        // Tags other than 1 to 3 are kept by the reader rather than dropped, and
                        // they come back in the unknown-field bytes below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new FetchPartialVideoFrameRsp(builder.resolution, builder.isEndOfFile, builder.idrframeH264, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, FetchPartialVideoFrameRsp value) throws IOException {
            // Fields are written in tag order, and a null field is skipped. The unknown-field
            // bytes are appended last, unchanged.
            Resolution.ADAPTER.encodeWithTag(writer, 1, value.resolution);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isEndOfFile);
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.idrframeH264);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(FetchPartialVideoFrameRsp value) {
            // Must match encode field for field. A null field adds 0 bytes, so the size is the sum
            // of the present fields plus the unknown-field length.
            return Resolution.ADAPTER.encodedSizeWithTag(1, value.resolution)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isEndOfFile)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.idrframeH264)
                    + value.unknownFields().size();
        }


        @Override
        public FetchPartialVideoFrameRsp redact(FetchPartialVideoFrameRsp value) {
            Builder builder = value.newBuilder();
            // Only the nested Resolution goes through its own redact. The flag and the byte
            // payload are kept as they are, and the unknown fields are dropped.
            if (builder.resolution != null) builder.resolution = Resolution.ADAPTER.redact(builder.resolution);
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    public static final class Builder extends Message.Builder<FetchPartialVideoFrameRsp, Builder> {
        public Resolution resolution;
        public Boolean isEndOfFile;
        public ByteString idrframeH264;


        @Override
        public FetchPartialVideoFrameRsp build() {
            return new FetchPartialVideoFrameRsp(resolution, isEndOfFile, idrframeH264, buildUnknownFields());
        }
    }
}
