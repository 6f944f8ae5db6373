/*
 * Wire protobuf message with an optional boolean success flag at tag 1 and an optional reason
 * string at tag 2. The nested adapter decodes bytes through the builder into an immutable
 * instance, encodes instances back, and computes the encoded size. One adapter, built in the
 * static block, backs both ADAPTER and CREATOR, so Parcel round-trips use the protobuf encoding.
 * Tags other than 1 and 2 are retained as unknown-field bytes and re-emitted on encode.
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

public final class TriggerFwApplyRsp extends AndroidMessage<TriggerFwApplyRsp, TriggerFwApplyRsp.TriggerFwApplyRspBuilder> {
    public static final ProtoAdapter<TriggerFwApplyRsp> ADAPTER;
    public static final Parcelable.Creator<TriggerFwApplyRsp> CREATOR;
    /**
     * Null when tag 2 was absent; encode writes nothing for it.
     */
    public final String reason;
    public final Boolean success;

    static {
        final TriggerFwApplyRspAdapter triggerFwApplyRspAdapter = new TriggerFwApplyRspAdapter();
        ADAPTER = triggerFwApplyRspAdapter;
        CREATOR = AndroidMessage.newCreator(triggerFwApplyRspAdapter);
    }

    /**
     * Arguments follow tag order (success = 1, reason = 2), the reverse of the field declaration
     * order; the builder's build() and decode both pass them this way.
     */
    public TriggerFwApplyRsp(final Boolean success, final String reason, final ByteString unknownFields) {
        super(TriggerFwApplyRsp.ADAPTER, unknownFields);
        this.success = success;
        this.reason = reason;
    }

    @Override
    public TriggerFwApplyRspBuilder newBuilder() {
        TriggerFwApplyRspBuilder builder = new TriggerFwApplyRspBuilder();
        builder.reason = reason;
        builder.success = success;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TriggerFwApplyRsp)) {
            return false;
        }
        final TriggerFwApplyRsp triggerFwApplyRsp = (TriggerFwApplyRsp)o;
        // Unknown-field bytes, success and reason must all match; a null matches only another
        // null.
        return this.unknownFields().equals(triggerFwApplyRsp.unknownFields()) && Internal.equals(this.success, triggerFwApplyRsp.success) && Internal.equals(this.reason, triggerFwApplyRsp.reason);
    }

    @Override
    public int hashCode() {
        int result;
        if ((result = super.hashCode) == 0) {
            final int hashCode = this.unknownFields().hashCode();
            final Boolean success = this.success;
            int hashCode2 = 0;
            int hashCode3;
            if (success != null) {
                hashCode3 = success.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            // Example: with unknown-field hash u, success = FALSE (1237) and reason = null, the
            // result is (u*37 + 1237)*37 + 0.
            final int n = (hashCode * 37 + hashCode3) * 37;
            final String reason = this.reason;
            if (reason != null) {
                hashCode2 = reason.hashCode();
            }
            result = n + hashCode2;
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Absent fields are left out; each present one gets a leading ", ".
        if (this.success != null) {
            sb.append(", success=");
            sb.append(this.success);
        }
        if (this.reason != null) {
            sb.append(", reason=");
            // The reason is passed through Internal.sanitize rather than appended raw.
            sb.append(Internal.sanitize(this.reason));
        }
        // The range 0 to 2 spans the ", " before the first printed field; the prefix and closing
        // brace are passed with it.
        return TextEditor.replaceAndAppend(sb, 0, 2, "TriggerFwApplyRsp{", '}');
    }

    public static final class TriggerFwApplyRspAdapter extends ProtoAdapter {
        public TriggerFwApplyRspAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, TriggerFwApplyRsp.class, "type.googleapis.com/camf.TriggerFwApplyRsp");
        }

        @Override
        public Object decode(final ProtoReader reader) throws IOException {
            final TriggerFwApplyRspBuilder triggerFwApplyRspBuilder = new TriggerFwApplyRspBuilder();
            final long token = reader.beginMessage();
            while (true) {
                final int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    if (tag != 2) {
                        // Tags other than 1 and 2 are buffered by the reader and come back with
                        // the end-of-message call.
                        reader.readUnknownField(tag);
                    }
                    else {
                        triggerFwApplyRspBuilder.reason = ProtoAdapter.STRING.decode(reader);
                    }
                }
                else {
                    triggerFwApplyRspBuilder.success = ProtoAdapter.BOOL.decode(reader);
                }
            }
            // The token from beginMessage closes this message's scope and yields the buffered
            // unknown tags.
            triggerFwApplyRspBuilder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new TriggerFwApplyRsp(triggerFwApplyRspBuilder.success, triggerFwApplyRspBuilder.reason, triggerFwApplyRspBuilder.buildUnknownFields());
        }

        @Override
        public void encode(final ProtoWriter writer, final Object o) throws IOException {
            final TriggerFwApplyRsp triggerFwApplyRsp = (TriggerFwApplyRsp)o;
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, triggerFwApplyRsp.success);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, triggerFwApplyRsp.reason);
            writer.writeBytes(triggerFwApplyRsp.unknownFields());
        }

        @Override
        public int encodedSize(final Object o) {
            final TriggerFwApplyRsp triggerFwApplyRsp = (TriggerFwApplyRsp)o;
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, triggerFwApplyRsp.success) + ProtoAdapter.STRING.encodedSizeWithTag(2, triggerFwApplyRsp.reason) + triggerFwApplyRsp.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            TriggerFwApplyRspBuilder builder = ((TriggerFwApplyRsp) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object for decode and newBuilder; both fields may stay null.
     */
    public static final class TriggerFwApplyRspBuilder extends Message.Builder<TriggerFwApplyRsp, TriggerFwApplyRspBuilder> {
        public String reason;
        public Boolean success;

        @Override
        public TriggerFwApplyRsp build() {
            return new TriggerFwApplyRsp(success, reason, buildUnknownFields());
        }
    }
}
