/*
 * Wire protobuf message with two optional booleans: the top-light state at tag 1 and the
 * ring-light state at tag 2. Either may be null when the tag was absent. The nested adapter
 * decodes bytes into a builder and then into an immutable instance, and encodes an instance back;
 * newBuilder and redact go through the same builder. The static block creates one adapter and
 * stores it in both ADAPTER and CREATOR, so protobuf and Parcel round-trips share one encoding.
 * Tags the adapter does not recognise are kept as unknown-field bytes and written back on encode.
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

public final class ToggleLightsRsp extends AndroidMessage<ToggleLightsRsp, ToggleLightsRsp.ToggleLightsRspBuilder> {
    /**
     * Each constructor passes this shared adapter to the superclass, and it is the codec behind
     * decode, encode and Parcel conversion.
     */
    public static final ProtoAdapter<ToggleLightsRsp> ADAPTER;
    public static final Parcelable.Creator<ToggleLightsRsp> CREATOR;
    /**
     * Null means tag 2 was absent; encode then writes nothing for it.
     */
    public final Boolean ringLightEnable;
    public final Boolean topLightEnable;

    static {
        final ToggleLightsRspAdapter toggleLightsRspAdapter = new ToggleLightsRspAdapter();
        ADAPTER = toggleLightsRspAdapter;
        CREATOR = AndroidMessage.newCreator(toggleLightsRspAdapter);
    }

    /**
     * Arguments follow tag order (top = 1, ring = 2), the reverse of the field declaration order.
     * Swapping them would silently exchange the two lights.
     */
    public ToggleLightsRsp(final Boolean topLightEnable, final Boolean ringLightEnable, final ByteString unknownFields) {
        super(ToggleLightsRsp.ADAPTER, unknownFields);
        this.topLightEnable = topLightEnable;
        this.ringLightEnable = ringLightEnable;
    }

    @Override
    public ToggleLightsRspBuilder newBuilder() {
        ToggleLightsRspBuilder builder = new ToggleLightsRspBuilder();
        builder.ringLightEnable = ringLightEnable;
        builder.topLightEnable = topLightEnable;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ToggleLightsRsp)) {
            return false;
        }
        final ToggleLightsRsp toggleLightsRsp = (ToggleLightsRsp)o;
        return this.unknownFields().equals(toggleLightsRsp.unknownFields()) && Internal.equals(this.topLightEnable, toggleLightsRsp.topLightEnable) && Internal.equals(this.ringLightEnable, toggleLightsRsp.ringLightEnable);
    }

    @Override
    public int hashCode() {
        int result;
        if ((result = super.hashCode) == 0) {
            final int hashCode = this.unknownFields().hashCode();
            final Boolean topLightEnable = this.topLightEnable;
            int hashCode2 = 0;
            int hashCode3;
            if (topLightEnable != null) {
                hashCode3 = topLightEnable.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            // Example: with unknown-field hash u, top = TRUE (1231) and ring = null, the result is
            // (u*37 + 1231)*37 + 0.
            final int n = (hashCode * 37 + hashCode3) * 37;
            final Boolean ringLightEnable = this.ringLightEnable;
            if (ringLightEnable != null) {
                hashCode2 = ringLightEnable.hashCode();
            }
            result = n + hashCode2;
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and absent fields are skipped.
        final StringBuilder sb = new StringBuilder();
        if (this.topLightEnable != null) {
            sb.append(", current_top_light_enable=");
            sb.append(this.topLightEnable);
        }
        if (this.ringLightEnable != null) {
            sb.append(", current_ring_light_enable=");
            sb.append(this.ringLightEnable);
        }
        // The range 0 to 2 covers the leading ", " of the first appended field; the class-name
        // prefix and the closing brace are passed with it.
        return TextEditor.replaceAndAppend(sb, 0, 2, "ToggleLightsRsp{", '}');
    }

    public static final class ToggleLightsRspAdapter extends ProtoAdapter {
        public ToggleLightsRspAdapter() {
            // Length-delimited because the message travels as a length-prefixed byte run when
            // nested. The type URL is the name used when it is packed into an Any.
            super(FieldEncoding.LENGTH_DELIMITED, ToggleLightsRsp.class, "type.googleapis.com/camf.ToggleLightsRsp");
        }

        @Override
        public Object decode(final ProtoReader reader) throws IOException {
            final ToggleLightsRspBuilder toggleLightsRspBuilder = new ToggleLightsRspBuilder();
            final long token = reader.beginMessage();
            while (true) {
                final int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    if (tag != 2) {
                        // The reader buffers unrecognised tags and hands them back from
                        // endMessageAndGetUnknownFields, so they survive a decode-encode cycle.
                        reader.readUnknownField(tag);
                    }
                    else {
                        toggleLightsRspBuilder.ringLightEnable = ProtoAdapter.BOOL.decode(reader);
                    }
                }
                else {
                    toggleLightsRspBuilder.topLightEnable = ProtoAdapter.BOOL.decode(reader);
                }
            }
            // The token from beginMessage must be passed back here to close this message's scope.
            toggleLightsRspBuilder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new ToggleLightsRsp(toggleLightsRspBuilder.topLightEnable, toggleLightsRspBuilder.ringLightEnable, toggleLightsRspBuilder.buildUnknownFields());
        }

        @Override
        public void encode(final ProtoWriter writer, final Object o) throws IOException {
            final ToggleLightsRsp toggleLightsRsp = (ToggleLightsRsp)o;
            final ProtoAdapter<Boolean> boolAdapter = ProtoAdapter.BOOL;
            boolAdapter.encodeWithTag(writer, 1, toggleLightsRsp.topLightEnable);
            boolAdapter.encodeWithTag(writer, 2, toggleLightsRsp.ringLightEnable);
            writer.writeBytes(toggleLightsRsp.unknownFields());
        }

        @Override
        public int encodedSize(final Object o) {
            final ToggleLightsRsp toggleLightsRsp = (ToggleLightsRsp)o;
            final ProtoAdapter<Boolean> boolAdapter = ProtoAdapter.BOOL;
            return boolAdapter.encodedSizeWithTag(1, toggleLightsRsp.topLightEnable) + boolAdapter.encodedSizeWithTag(2, toggleLightsRsp.ringLightEnable) + toggleLightsRsp.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            ToggleLightsRspBuilder builder = ((ToggleLightsRsp) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object filled by decode and newBuilder; either flag may stay null until
     * build().
     */
    public static final class ToggleLightsRspBuilder extends Message.Builder<ToggleLightsRsp, ToggleLightsRspBuilder> {
        public Boolean ringLightEnable;
        public Boolean topLightEnable;

        @Override
        public ToggleLightsRsp build() {
            return new ToggleLightsRsp(topLightEnable, ringLightEnable, buildUnknownFields());
        }
    }
}
