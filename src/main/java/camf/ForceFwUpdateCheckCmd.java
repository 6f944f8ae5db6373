/*
 * Defines a Wire protocol-buffer message with no declared fields, so every tag it reads is kept as
 * an unknown field and its whole content is those bytes. Encoding writes the bytes back unchanged,
 * and equality and hashing depend on them alone. The no-argument constructor builds an instance
 * with no unknown fields, and CREATOR carries the message through Android parcels by way of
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

public final class ForceFwUpdateCheckCmd extends AndroidMessage<ForceFwUpdateCheckCmd, ForceFwUpdateCheckCmd.Builder> {
    /**
     * Must come before CREATOR, which reads it while the class initialises.
     */
    public static final ProtoAdapter<ForceFwUpdateCheckCmd> ADAPTER = new Adapter();
    public static final Parcelable.Creator<ForceFwUpdateCheckCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public ForceFwUpdateCheckCmd() {
        this(ByteString.EMPTY);
    }

    public ForceFwUpdateCheckCmd(ByteString byteString) {
        super(ADAPTER, byteString);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ForceFwUpdateCheckCmd)) return false;
        ForceFwUpdateCheckCmd adapter = (ForceFwUpdateCheckCmd) other;
        // Two instances are equal exactly when their unknown-field bytes match, so any two made
        // with the no-argument constructor are equal.
        return unknownFields().equals(adapter.unknownFields());
    }

    @Override
    public int hashCode() {
        // Uses the unknown-field hash directly, with no cached value involved.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        // On an empty StringBuilder, replace(0, 2, ...) clamps the end to the length 0 and inserts
        // the name, so the result is always ForceFwUpdateCheckCmd{} and unknown fields are never
        // shown.
        return new StringBuilder().replace(0, 2, "ForceFwUpdateCheckCmd{").append('}').toString();
    }

    public static final class Adapter extends ProtoAdapter<ForceFwUpdateCheckCmd> {

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ForceFwUpdateCheckCmd.class, "type.googleapis.com/camf.ForceFwUpdateCheckCmd");
        }

        @Override
        public ForceFwUpdateCheckCmd decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // Reading continues until nextTag reports -1 at the end of the message's bytes.
                if (tag == -1) break;
                switch (tag) {
                    default: {
                        // With no declared fields, every tag lands here and is kept by the reader.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new ForceFwUpdateCheckCmd(builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, ForceFwUpdateCheckCmd value) throws IOException {
            // The stored unknown-field bytes are the entire encoding, so an instance built with
            // the no-argument constructor writes nothing.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(ForceFwUpdateCheckCmd value) {
            // Equals the number of unknown-field bytes, which is exactly what encode writes.
            return value.unknownFields().size();
        }


        @Override
        public ForceFwUpdateCheckCmd redact(ForceFwUpdateCheckCmd value) {
            Builder builder = value.newBuilder();
            // Clearing the unknown fields leaves no content, so a redacted instance is equal to
            // one made with the no-argument constructor.
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    public static final class Builder extends Message.Builder<ForceFwUpdateCheckCmd, Builder> {


        @Override
        public ForceFwUpdateCheckCmd build() {
            return new ForceFwUpdateCheckCmd(buildUnknownFields());
        }
    }
}
