/*
 * Defines an immutable Wire protocol-buffer message that holds a boolean success flag (tag 1) and
 * a string message (tag 2), and keeps any fields it does not recognise. The Adapter decodes by
 * filling a Builder and then constructing the message. It encodes in tag order and then appends
 * the unknown fields, and encodedSize must match exactly what encode writes. newBuilder and
 * Builder.build copy both fields and the unknown fields, and CREATOR carries the message through
 * Android parcels using ADAPTER.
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

public final class ForceFwUpdateCheckRsp extends AndroidMessage<ForceFwUpdateCheckRsp, ForceFwUpdateCheckRsp.Builder> {
    /**
     * Must be declared before CREATOR, because CREATOR reads it during static initialisation.
     */
    public static final ProtoAdapter<ForceFwUpdateCheckRsp> ADAPTER = new Adapter();
    public static final Parcelable.Creator<ForceFwUpdateCheckRsp> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Boxed so that an absent tag can be told apart from an explicit false: null means the flag
     * was never sent.
     */
    public final Boolean success;
    public final String message;

    /**
     * The third argument becomes the unknown fields held by the base class.
     */
    public ForceFwUpdateCheckRsp(Boolean success, String message, ByteString byteString) {
        super(ADAPTER, byteString);
        this.success = success;
        this.message = message;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.success = success;
        builder.message = message;
        // Keeping the unknown fields lets a rebuilt copy compare equal to the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ForceFwUpdateCheckRsp)) return false;
        ForceFwUpdateCheckRsp adapter = (ForceFwUpdateCheckRsp) other;
        // Internal.equals is null-safe, so a null success equals only another null and never
        // false.
        return unknownFields().equals(adapter.unknownFields())
                && Internal.equals(success, adapter.success)
                && Internal.equals(message, adapter.message);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. For example, with a
        // running total t, success set to false gives t*37 + 1237 (Boolean.FALSE hashes to 1237),
        // and a null message then multiplies that by 37 and adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (success != null ? success.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (success != null) builder.append(", success=").append(success);
        // The message text is passed through Internal.sanitize, while the flag is appended as true
        // or false. The leading ", " is covered by the 0 to 2 range given to replaceAndAppend.
        if (message != null) builder.append(", message=").append(Internal.sanitize(message));
        return TextEditor.replaceAndAppend(builder, 0, 2, "ForceFwUpdateCheckRsp{", '}');
    }

    public static final class Adapter extends ProtoAdapter<ForceFwUpdateCheckRsp> {

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ForceFwUpdateCheckRsp.class, "type.googleapis.com/camf.ForceFwUpdateCheckRsp");
        }

        @Override
        public ForceFwUpdateCheckRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // The loop stops when nextTag returns -1, and any tag that never appeared leaves
                // its field null.
                if (tag == -1) break;
                switch (tag) {
                    case 1: {
                        // If tag 1 repeats, the last value read wins.
                        builder.success = ProtoAdapter.BOOL.decode(reader);
                        break;
                    }
                    case 2: {
                        builder.message = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept and returned by endMessageAndGetUnknownFields
                        // below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new ForceFwUpdateCheckRsp(builder.success, builder.message, builder.buildUnknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, ForceFwUpdateCheckRsp value) throws IOException {
            // A null field writes nothing, so a message with neither field set encodes to just its
            // unknown fields.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(ForceFwUpdateCheckRsp value) {
            // Must match encode term for term. Null fields count 0 bytes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                    + value.unknownFields().size();
        }


        @Override
        public ForceFwUpdateCheckRsp redact(ForceFwUpdateCheckRsp value) {
            Builder builder = value.newBuilder();
            // Neither field is marked for redaction, so both stay; only the unknown fields are
            // dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    public static final class Builder extends Message.Builder<ForceFwUpdateCheckRsp, Builder> {
        public Boolean success;
        public String message;


        @Override
        public ForceFwUpdateCheckRsp build() {
            return new ForceFwUpdateCheckRsp(success, message, buildUnknownFields());
        }
    }
}
