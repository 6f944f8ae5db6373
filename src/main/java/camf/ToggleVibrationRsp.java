/*
 * Wire protobuf message with one optional boolean at tag 1, the vibration state reported back. The
 * nested adapter reads bytes into the builder and then into an immutable instance, encodes
 * instances back, and computes their size. The static block creates one adapter that serves as
 * both ADAPTER and the basis of CREATOR, so parcels carry the protobuf bytes. Tags other than 1
 * survive a decode-encode cycle as unknown-field bytes.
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

public final class ToggleVibrationRsp extends AndroidMessage<ToggleVibrationRsp, ToggleVibrationRsp.ToggleVibrationRspBuilder> {
    public static final ProtoAdapter<ToggleVibrationRsp> ADAPTER;
    public static final Parcelable.Creator<ToggleVibrationRsp> CREATOR;
    /**
     * Null when tag 1 was absent; encode then writes no bytes for it.
     */
    public final Boolean currentEnable;

    static {
        final ToggleVibrationRspAdapter toggleVibrationRspAdapter = new ToggleVibrationRspAdapter();
        ADAPTER = toggleVibrationRspAdapter;
        CREATOR = AndroidMessage.newCreator(toggleVibrationRspAdapter);
    }

    /**
     * ADAPTER is assigned in the static block, which runs before this constructor can be called.
     */
    public ToggleVibrationRsp(final Boolean currentEnable, final ByteString unknownFields) {
        super(ToggleVibrationRsp.ADAPTER, unknownFields);
        this.currentEnable = currentEnable;
    }

    @Override
    public ToggleVibrationRspBuilder newBuilder() {
        ToggleVibrationRspBuilder builder = new ToggleVibrationRspBuilder();
        builder.currentEnable = currentEnable;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ToggleVibrationRsp)) {
            return false;
        }
        final ToggleVibrationRsp toggleVibrationRsp = (ToggleVibrationRsp)o;
        // Both the unknown-field bytes and currentEnable must match; two null flags count as
        // equal.
        return this.unknownFields().equals(toggleVibrationRsp.unknownFields()) && Internal.equals(this.currentEnable, toggleVibrationRsp.currentEnable);
    }

    @Override
    public int hashCode() {
        int result;
        if ((result = super.hashCode) == 0) {
            // Example: with unknown-field hash u and currentEnable = FALSE (1237), the result is
            // u*37 + 1237.
            result = this.unknownFields().hashCode() * 37;
            final Boolean currentEnable = this.currentEnable;
            int hashCode;
            if (currentEnable != null) {
                hashCode = currentEnable.hashCode();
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
        final StringBuilder sb = new StringBuilder();
        // Printed only when non-null, after a ", " separator.
        if (this.currentEnable != null) {
            sb.append(", current_enable=");
            sb.append(this.currentEnable);
        }
        // The range 0 to 2 spans the leading ", " of the first field; the prefix and closing brace
        // are supplied with it.
        return TextEditor.replaceAndAppend(sb, 0, 2, "ToggleVibrationRsp{", '}');
    }

    public static final class ToggleVibrationRspAdapter extends ProtoAdapter {
        public ToggleVibrationRspAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ToggleVibrationRsp.class, "type.googleapis.com/camf.ToggleVibrationRsp");
        }

        @Override
        public Object decode(final ProtoReader reader) throws IOException {
            final ToggleVibrationRspBuilder toggleVibrationRspBuilder = new ToggleVibrationRspBuilder();
            final long token = reader.beginMessage();
            while (true) {
                final int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    // Unrecognised tags are buffered by the reader rather than dropped.
                    reader.readUnknownField(tag);
                }
                else {
                    toggleVibrationRspBuilder.currentEnable = ProtoAdapter.BOOL.decode(reader);
                }
            }
            // The beginMessage token must come back here to close the scope and fetch the buffered
            // unknown tags.
            toggleVibrationRspBuilder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new ToggleVibrationRsp(toggleVibrationRspBuilder.currentEnable, toggleVibrationRspBuilder.buildUnknownFields());
        }

        @Override
        public void encode(final ProtoWriter writer, final Object o) throws IOException {
            final ToggleVibrationRsp toggleVibrationRsp = (ToggleVibrationRsp)o;
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, toggleVibrationRsp.currentEnable);
            writer.writeBytes(toggleVibrationRsp.unknownFields());
        }

        @Override
        public int encodedSize(final Object o) {
            final ToggleVibrationRsp toggleVibrationRsp = (ToggleVibrationRsp)o;
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, toggleVibrationRsp.currentEnable) + toggleVibrationRsp.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            ToggleVibrationRspBuilder builder = ((ToggleVibrationRsp) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object for decode and newBuilder.
     */
    public static final class ToggleVibrationRspBuilder extends Message.Builder<ToggleVibrationRsp, ToggleVibrationRspBuilder> {
        public Boolean currentEnable;

        @Override
        public ToggleVibrationRsp build() {
            return new ToggleVibrationRsp(currentEnable, buildUnknownFields());
        }
    }
}
