/*
 * Defines an immutable Wire protocol-buffer message with four progress figures: two floats, a
 * percentage (tag 1) and a rate (tag 2), and two unsigned 32-bit counts, an amount downloaded (tag
 * 3) and a total (tag 4). It also keeps any fields it does not recognise. The Adapter decodes by
 * filling a Builder and then constructing the message. It encodes in tag order followed by the
 * unknown fields, and encodedSize must equal what encode writes. newBuilder and Builder.build copy
 * all four fields in both directions, and CREATOR carries the message through Android parcels via
 * ADAPTER.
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

public final class FwDownloadProgress extends AndroidMessage<FwDownloadProgress, FwDownloadProgress.Builder> {
    /**
     * Declared before CREATOR because CREATOR reads it while static fields initialise in order.
     */
    public static final ProtoAdapter<FwDownloadProgress> ADAPTER = new Adapter();
    public static final Parcelable.Creator<FwDownloadProgress> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Nothing here ties the percentage to the downloaded and total counts. Each value is carried
     * as sent, and any of them may be null when its tag was absent.
     */
    public final Float percentCompleted;
    public final Float mbps;
    /**
     * Decoded as uint32 into a Java int, so a value above Integer.MAX_VALUE would appear negative
     * here.
     */
    public final Integer downloadedMb;
    public final Integer totalMb;


    /**
     * The last argument becomes the unknown fields held by the base class.
     */
    public FwDownloadProgress(Float percentCompleted, Float mbps, Integer downloadedMb, Integer totalMb, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.percentCompleted = percentCompleted;
        this.mbps = mbps;
        this.downloadedMb = downloadedMb;
        this.totalMb = totalMb;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.percentCompleted = percentCompleted;
        builder.mbps = mbps;
        builder.downloadedMb = downloadedMb;
        builder.totalMb = totalMb;
        // Copying the unknown fields keeps newBuilder().build() equal to the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FwDownloadProgress)) return false;
        FwDownloadProgress adapter = (FwDownloadProgress) other;
        // Float equality compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are not
        // equal. Null fields match only other nulls.
        return unknownFields().equals(adapter.unknownFields())
                && Internal.equals(percentCompleted, adapter.percentCompleted)
                && Internal.equals(mbps, adapter.mbps)
                && Internal.equals(downloadedMb, adapter.downloadedMb)
                && Internal.equals(totalMb, adapter.totalMb);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. An Integer hashes to
        // its own value, so with a running total t, downloadedMb 12 gives t*37 + 12, and totalMb
        // 40 then gives that result times 37 plus 40.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (percentCompleted != null ? percentCompleted.hashCode() : 0);
            result = result * 37 + (mbps != null ? mbps.hashCode() : 0);
            result = result * 37 + (downloadedMb != null ? downloadedMb.hashCode() : 0);
            result = result * 37 + (totalMb != null ? totalMb.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are written, each preceded by the ", " that the 0 to 2 range given
        // to replaceAndAppend spans. Floats print in Java's usual form, for example 42.5.
        if (percentCompleted != null) builder.append(", percent_completed=").append(percentCompleted);
        if (mbps != null) builder.append(", mbps=").append(mbps);
        if (downloadedMb != null) builder.append(", downloadedMb=").append(downloadedMb);
        if (totalMb != null) builder.append(", totalMb=").append(totalMb);
        return TextEditor.replaceAndAppend(builder, 0, 2, "FwDownloadProgress{", '}');
    }

    public static final class Adapter extends ProtoAdapter<FwDownloadProgress> {

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FwDownloadProgress.class, "type.googleapis.com/camf.FwDownloadProgress");
        }

        @Override
        public FwDownloadProgress decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of this message's bytes, and any field whose tag
                // never appeared stays null.
                if (tag == -1) break;
                switch (tag) {
                    case 1: {
                        // FLOAT reads a fixed four-byte value, while UINT32 below reads a varint.
                        // A repeated tag keeps the last value read.
                        builder.percentCompleted = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    }
                    case 2: {
                        builder.mbps = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    }
                    case 3: {
                        builder.downloadedMb = ProtoAdapter.UINT32.decode(reader);
                        break;
                    }
                    case 4: {
                        builder.totalMb = ProtoAdapter.UINT32.decode(reader);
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
            return new FwDownloadProgress(builder.percentCompleted, builder.mbps, builder.downloadedMb, builder.totalMb, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, FwDownloadProgress value) throws IOException {
            // Written in tag order, with null fields skipped and the unknown-field bytes appended
            // last.
            ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.percentCompleted);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.mbps);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.downloadedMb);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.totalMb);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(FwDownloadProgress value) {
            // Must match encode. Each present float costs 5 bytes (one tag byte plus four data
            // bytes). A count costs one tag byte plus its varint, so 12 takes 2 bytes and 300
            // takes 3.
            return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.percentCompleted)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.mbps)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.downloadedMb)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.totalMb)
                    + value.unknownFields().size();
        }


        @Override
        public FwDownloadProgress redact(FwDownloadProgress value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction, so all four figures stay; only the unknown fields
            // are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    public static final class Builder extends Message.Builder<FwDownloadProgress, Builder> {
        public Float percentCompleted;
        public Float mbps;
        public Integer downloadedMb;
        public Integer totalMb;


        @Override
        public FwDownloadProgress build() {
            // No field is required or range-checked, so any combination of nulls builds
            // successfully.
            return new FwDownloadProgress(percentCompleted, mbps, downloadedMb, totalMb, buildUnknownFields());
        }
    }
}
