/*
 * Wire protobuf message with one optional boolean at tag 1, holding the stealth-mode state
 * reported back. The nested adapter turns bytes into the builder and then into an immutable
 * instance, encodes instances back, and computes their encoded size. The static block builds one
 * adapter and shares it between ADAPTER and CREATOR, so Parcel round-trips use the same protobuf
 * bytes. Fields with tags other than 1 are kept as unknown-field bytes and re-emitted on encode.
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

public final class ToggleStealthModeRsp extends AndroidMessage<ToggleStealthModeRsp, ToggleStealthModeRsp.ToggleStealthModeRspBuilder> {
    public static final ProtoAdapter<ToggleStealthModeRsp> ADAPTER;
    public static final Parcelable.Creator<ToggleStealthModeRsp> CREATOR;
    /**
     * Null when tag 1 was absent; such a message encodes to just its unknown-field bytes.
     */
    public final Boolean currentStealthModeState;

    static {
        final ToggleStealthModeRspAdapter toggleStealthModeRspAdapter = new ToggleStealthModeRspAdapter();
        ADAPTER = toggleStealthModeRspAdapter;
        CREATOR = AndroidMessage.newCreator(toggleStealthModeRspAdapter);
    }

    /**
     * ADAPTER is already set by the static block when this runs, since static initialisation
     * precedes the first construction.
     */
    public ToggleStealthModeRsp(final Boolean currentStealthModeState, final ByteString unknownFields) {
        super(ToggleStealthModeRsp.ADAPTER, unknownFields);
        this.currentStealthModeState = currentStealthModeState;
    }

    @Override
    public ToggleStealthModeRspBuilder newBuilder() {
        ToggleStealthModeRspBuilder builder = new ToggleStealthModeRspBuilder();
        builder.currentStealthModeState = currentStealthModeState;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ToggleStealthModeRsp)) {
            return false;
        }
        final ToggleStealthModeRsp toggleStealthModeRsp = (ToggleStealthModeRsp)o;
        // Unknown-field bytes are compared first. Internal.equals accepts two nulls, so two empty
        // messages are equal.
        return this.unknownFields().equals(toggleStealthModeRsp.unknownFields()) && Internal.equals(this.currentStealthModeState, toggleStealthModeRsp.currentStealthModeState);
    }

    @Override
    public int hashCode() {
        int result;
        if ((result = super.hashCode) == 0) {
            // Example: with unknown-field hash u and currentStealthModeState = TRUE (1231), the
            // result is u*37 + 1231; with null it is u*37.
            result = this.unknownFields().hashCode() * 37;
            final Boolean currentStealthModeState = this.currentStealthModeState;
            int hashCode;
            if (currentStealthModeState != null) {
                hashCode = currentStealthModeState.hashCode();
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
        // The state is printed only when non-null, behind a ", " separator.
        final StringBuilder sb = new StringBuilder();
        if (this.currentStealthModeState != null) {
            sb.append(", current_stealth_mode_state=");
            sb.append(this.currentStealthModeState);
        }
        // The range 0 to 2 matches the two-character ", " in front of the first entry; the
        // class-name prefix and closing brace go with it.
        return TextEditor.replaceAndAppend(sb, 0, 2, "ToggleStealthModeRsp{", '}');
    }

    public static final class ToggleStealthModeRspAdapter extends ProtoAdapter {
        public ToggleStealthModeRspAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ToggleStealthModeRsp.class, "type.googleapis.com/camf.ToggleStealthModeRsp");
        }

        @Override
        public Object decode(final ProtoReader reader) throws IOException {
            final ToggleStealthModeRspBuilder toggleStealthModeRspBuilder = new ToggleStealthModeRspBuilder();
            final long token = reader.beginMessage();
            while (true) {
                final int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    // Non-1 tags are buffered by the reader so they can be re-emitted later.
                    reader.readUnknownField(tag);
                }
                else {
                    toggleStealthModeRspBuilder.currentStealthModeState = ProtoAdapter.BOOL.decode(reader);
                }
            }
            // Handing the beginMessage token back closes the scope and returns every buffered
            // unknown tag.
            toggleStealthModeRspBuilder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new ToggleStealthModeRsp(toggleStealthModeRspBuilder.currentStealthModeState, toggleStealthModeRspBuilder.buildUnknownFields());
        }

        @Override
        public void encode(final ProtoWriter writer, final Object o) throws IOException {
            final ToggleStealthModeRsp toggleStealthModeRsp = (ToggleStealthModeRsp)o;
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, toggleStealthModeRsp.currentStealthModeState);
            writer.writeBytes(toggleStealthModeRsp.unknownFields());
        }

        @Override
        public int encodedSize(final Object o) {
            final ToggleStealthModeRsp toggleStealthModeRsp = (ToggleStealthModeRsp)o;
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, toggleStealthModeRsp.currentStealthModeState) + toggleStealthModeRsp.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            ToggleStealthModeRspBuilder builder = ((ToggleStealthModeRsp) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object used by decode and newBuilder.
     */
    public static final class ToggleStealthModeRspBuilder extends Message.Builder<ToggleStealthModeRsp, ToggleStealthModeRspBuilder> {
        public Boolean currentStealthModeState;

        @Override
        public ToggleStealthModeRsp build() {
            return new ToggleStealthModeRsp(currentStealthModeState, buildUnknownFields());
        }
    }
}
