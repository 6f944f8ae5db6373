package com.tellevel.proto.ab3;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import bytes.UnknownFields;
import app.text.TextEditor;

/**
 * Wire message with Integer width (tag 1) and height (tag 2). Either is null when absent from the
 * input.
 */
public final class Resolution extends AndroidMessage<Resolution, Resolution.Builder> {
    public static final ProtoAdapter<Resolution> ADAPTER;
    public static final Parcelable.Creator<Resolution> CREATOR;
    /**
     * As instance fields, their placement above the static block does not affect the
     * ADAPTER-then-CREATOR order there.
     */
    public final Integer height;
    public final Integer width;

    static {
        // ADAPTER must be assigned before newCreator reads it on the next line.
        ADAPTER = new Resolution.Adapter2();
        CREATOR = com.squareup.wire.AndroidMessage.newCreator(Resolution.ADAPTER);
    }

    /**
     * Parameters are width then height, matching tags 1 and 2.
     */
    public Resolution(Integer width, Integer height, UnknownFields unknownFields) {
        super(Resolution.ADAPTER, unknownFields);
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof Resolution)) {
            return false;
        }
        // Equality also requires matching a() values, so equal dimensions alone are not enough.
        return this.a().equals(((Resolution)other).a()) && dc.b_2.b(this.width, ((Resolution)other).width) && dc.b_2.b(this.height, ((Resolution)other).height);
    }

    @Override
    public int hashCode() {
        int hash = this.b;
        if(hash == 0) {
            // Example: with an a().hashCode() of 0, a width of 2 and a height of 3, this gives 2,
            // and the next line gives 2 * 37 + 3 = 77.
            hash = 0x25 * this.a().hashCode() + (this.width == null ? 0 : this.width.hashCode());
            hash = hash * 0x25 + (this.height == null ? 0 : this.height.hashCode());
            this.b = hash;
        }
        return hash;
    }

    @Override
    public String toString() {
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
            Resolution.Builder builder = new Resolution.Builder();
            long token = reader.c();
            while(true) {
                int tag = reader.f();
                if(tag == -1) {
                    break;
                }
                // Tags other than 1 and 2 go to readUnknownField. A repeated tag keeps the last
                // value read.
                if(tag != 1) {
                    switch(tag) {
                        case 2: {
                            builder.height = ProtoAdapter.e.decode(reader);
                            break;
                        }
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                else {
                    builder.width = ProtoAdapter.e.decode(reader);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new Resolution(builder.width, builder.height, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            Resolution resolution = (Resolution) value;
            // Width is written before height, then the a() bytes. encodedSize must add the same
            // three parts.
            ProtoAdapter.e.encodeWithTag(writer, 1, resolution.width);
            ProtoAdapter.e.encodeWithTag(writer, 2, resolution.height);
            writer.writeBytes(resolution.a());
        }

        @Override
        public int encodedSize(Object value) {
            Resolution resolution = (Resolution) value;
            return ProtoAdapter.e.encodedSizeWithTag(1, resolution.width) + ProtoAdapter.e.encodedSizeWithTag(2, resolution.height) + resolution.a().j();
        }
    }

    public static final class Builder extends Message.Builder<Resolution, Resolution.Builder> {
        public Integer height;
        public Integer width;

        public Builder() {
        }
    }

}
