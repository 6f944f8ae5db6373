/*
 * Holds one immutable pair of optional strings as a Wire message, together with any unrecognised
 * fields read from the wire. Adapter2 turns protobuf bytes into a MarkerPair through a Builder and
 * writes it back, and its encode and encodedSize must describe exactly the same bytes. The static
 * block creates ADAPTER first, because the constructor passes it to the superclass and CREATOR,
 * used for Android parcels, is built from it. newBuilder, equals and hashCode all take
 * unknownFields() into account, so unknown data survives a decode, copy and re-encode.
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

public final class MarkerPair extends AndroidMessage<MarkerPair, MarkerPair.Builder> {
    public static final ProtoAdapter<MarkerPair> ADAPTER;
    public static final Parcelable.Creator<MarkerPair> CREATOR;

    static {
        // ADAPTER must be assigned before CREATOR, since newCreator receives it; swapping the two
        // lines would hand newCreator a null.
        ADAPTER = new MarkerPair.Adapter2();
        CREATOR = com.squareup.wire.AndroidMessage.newCreator(MarkerPair.ADAPTER);
    }

    /**
     * Either string may be null, meaning its tag was absent; a null field is skipped when encoding
     * and left out of toString.
     */
    public final String key;
    public final String value;

    public MarkerPair(String key, String value, ByteString unknownFields) {
        super(MarkerPair.ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
    }

    /**
     * Copies both strings and the unknown bytes, so calling build() on the result without changes
     * yields a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = key;
        builder.value = value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof MarkerPair)) {
            return false;
        }
        // Equality also requires the unknownFields() values of both messages to match, so two pairs with the
        // same key and value can still be unequal.
        return this.unknownFields().equals(((MarkerPair)other).unknownFields()) && Internal.equals(this.key, ((MarkerPair)other).key) && Internal.equals(this.value, ((MarkerPair)other).value);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that happens to be 0 is recomputed on each call.
        int hash = this.hashCode;
        if(hash == 0) {
            // The multiplier is 37. With key and value null and an unknownFields().hashCode() of 1, this gives
            // 37 and the next line gives 37 * 37 = 1369.
            hash = 0x25 * this.unknownFields().hashCode() + (this.key == null ? 0 : this.key.hashCode());
            hash = hash * 0x25 + (this.value == null ? 0 : this.value.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " separator, and null fields are left
        // out, so the text lists only what is set.
        StringBuilder builder = new StringBuilder();
        if(this.key != null) {
            builder.append(", key=");
            builder.append(Internal.sanitize(this.key));
        }
        if(this.value != null) {
            builder.append(", value=");
            builder.append(Internal.sanitize(this.value));
        }
        return TextEditor.replaceAndAppend(builder, 0, 2, "MarkerPair{", '}');
    }

    public static final class Adapter2 extends ProtoAdapter {
        public Adapter2() {
            super(FieldEncoding.LENGTH_DELIMITED, MarkerPair.class, "type.googleapis.com/admv2_media.MarkerPair");
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            // Reads until nextTag returns -1 at the end of the message; a repeated tag overwrites
            // the earlier value, so the last occurrence wins.
            MarkerPair.Builder builder = new MarkerPair.Builder();
            long token = reader.beginMessage();
            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    break;
                }
                if(tag != 1) {
                    switch(tag) {
                        case 2: {
                            builder.value = ProtoAdapter.STRING.decode(reader);
                            break;
                        }
                        default: {
                            // Skipped tags are collected by the reader, and
                            // endMessageAndGetUnknownFields below hands them to the builder so
                            // encode can write them back.
                            reader.readUnknownField(tag);
                        }
                    }
                }
                else {
                    builder.key = ProtoAdapter.STRING.decode(reader);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new MarkerPair(builder.key, builder.value, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            MarkerPair markerPair = (MarkerPair) value;
            // Fields are written in tag order, with the unknownFields() bytes last. encodedSize below must add
            // the same three parts, so change both methods together.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, markerPair.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, markerPair.value);
            writer.writeBytes(markerPair.unknownFields());
        }

        @Override
        public int encodedSize(Object value) {
            MarkerPair markerPair = (MarkerPair) value;
            // Example: with key "k", value "v" and no unknown bytes, each string costs one tag
            // byte, one length byte and one data byte, giving 3 + 3 = 6.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, markerPair.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, markerPair.value) + markerPair.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            // No field here is redacted; the only change is dropping the unknown bytes, so key and
            // value are kept as they are.
            Builder builder = ((MarkerPair) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MarkerPair, MarkerPair.Builder> {
        public String key;
        public String value;

        public Builder() {
        }

        @Override
        public MarkerPair build() {
            return new MarkerPair(key, value, buildUnknownFields());
        }
    }

}
