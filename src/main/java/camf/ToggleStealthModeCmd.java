/*
 * Wire protobuf message with a single optional boolean, the requested stealth-mode state, at tag
 * 1. The nested adapter reads bytes into the builder and then into an immutable instance, writes
 * the instance back, and reports its encoded size. The static block creates one adapter shared by
 * ADAPTER and CREATOR, so Parcel conversion uses the protobuf encoding. Unknown tags are collected
 * during decode and appended unchanged on encode.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import app.text.TextEditor;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ToggleStealthModeCmd extends AndroidMessage<ToggleStealthModeCmd, ToggleStealthModeCmd.ToggleStealthModeCmdBuilder> {
    public static final ProtoAdapter<ToggleStealthModeCmd> ADAPTER;
    public static final Parcelable.Creator<ToggleStealthModeCmd> CREATOR;
    /**
     * Null means tag 1 was absent, and encode then emits no bytes for it.
     */
    public final Boolean stealthModeState;

    static {
        final ToggleStealthModeCmdAdapter toggleStealthModeCmdAdapter = new ToggleStealthModeCmdAdapter();
        ADAPTER = toggleStealthModeCmdAdapter;
        CREATOR = AndroidMessage.newCreator(toggleStealthModeCmdAdapter);
    }

    /**
     * The superclass receives ADAPTER, which the static block has set before any instance can be
     * created.
     */
    public ToggleStealthModeCmd(final Boolean stealthModeState, final ByteString unknownFields) {
        super(ToggleStealthModeCmd.ADAPTER, unknownFields);
        this.stealthModeState = stealthModeState;
    }

    @Override
    public ToggleStealthModeCmdBuilder newBuilder() {
        ToggleStealthModeCmdBuilder builder = new ToggleStealthModeCmdBuilder();
        builder.stealthModeState = stealthModeState;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ToggleStealthModeCmd)) {
            return false;
        }
        final ToggleStealthModeCmd toggleStealthModeCmd = (ToggleStealthModeCmd)o;
        // Unknown-field bytes take part in equality, so two messages with the same flag differ if
        // one carries extra tags.
        return this.unknownFields().equals(toggleStealthModeCmd.unknownFields()) && Internal.equals(this.stealthModeState, toggleStealthModeCmd.stealthModeState);
    }

    @Override
    public int hashCode() {
        int result;
        if ((result = super.hashCode) == 0) {
            // Example: with unknown-field hash u and stealthModeState = FALSE (1237), the result
            // is u*37 + 1237; with null it is u*37.
            result = this.unknownFields().hashCode() * 37;
            final Boolean stealthModeState = this.stealthModeState;
            int hashCode;
            if (stealthModeState != null) {
                hashCode = stealthModeState.hashCode();
            }
            else {
                hashCode = 0;
            }
            result = result + hashCode;
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only a non-null flag is printed, preceded by ", ".
        final StringBuilder sb = new StringBuilder();
        if (this.stealthModeState != null) {
            sb.append(", stealth_mode_state=");
            sb.append(this.stealthModeState);
        }
        // The range 0 to 2 covers the leading ", " in front of the first field; the prefix and
        // closing brace are passed with it.
        return TextEditor.replaceAndAppend(sb, 0, 2, "ToggleStealthModeCmd{", '}');
    }

    public static final class ToggleStealthModeCmdAdapter extends ProtoAdapter {
        public ToggleStealthModeCmdAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ToggleStealthModeCmd.class, "type.googleapis.com/camf.ToggleStealthModeCmd");
        }

        @Override
        public Object decode(final ProtoReader reader) throws IOException {
            final ToggleStealthModeCmdBuilder toggleStealthModeCmdBuilder = new ToggleStealthModeCmdBuilder();
            final long token = reader.beginMessage();
            while (true) {
                final int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    // Any tag other than 1 is buffered by the reader instead of being discarded.
                    reader.readUnknownField(tag);
                }
                else {
                    toggleStealthModeCmdBuilder.stealthModeState = ProtoAdapter.BOOL.decode(reader);
                }
            }
            // The token from beginMessage must be returned here to end this message's scope and
            // collect the buffered unknown fields.
            toggleStealthModeCmdBuilder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new ToggleStealthModeCmd(toggleStealthModeCmdBuilder.stealthModeState, toggleStealthModeCmdBuilder.buildUnknownFields());
        }

        @Override
        public void encode(final ProtoWriter writer, final Object o) throws IOException {
            final ToggleStealthModeCmd toggleStealthModeCmd = (ToggleStealthModeCmd)o;
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, toggleStealthModeCmd.stealthModeState);
            writer.writeBytes(toggleStealthModeCmd.unknownFields());
        }

        @Override
        public int encodedSize(final Object o) {
            final ToggleStealthModeCmd toggleStealthModeCmd = (ToggleStealthModeCmd)o;
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, toggleStealthModeCmd.stealthModeState) + toggleStealthModeCmd.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            ToggleStealthModeCmdBuilder builder = ((ToggleStealthModeCmd) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder used by decode and newBuilder; the flag may be left null.
     */
    public static final class ToggleStealthModeCmdBuilder extends Message.Builder<ToggleStealthModeCmd, ToggleStealthModeCmdBuilder> {
        public Boolean stealthModeState;

        @Override
        public ToggleStealthModeCmd build() {
            return new ToggleStealthModeCmd(stealthModeState, buildUnknownFields());
        }
    }
}
