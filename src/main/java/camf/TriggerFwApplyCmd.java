/*
 * Wire protobuf message with an optional checksum string at tag 1 and an optional HashAlgorithm
 * enum at tag 2. The nested adapter decodes bytes into the builder and then into an immutable
 * instance; an enum number with no matching constant is kept as an unknown varint field. Encode
 * writes both tags, and encodedSize sizes them the same way. A static block builds one adapter for
 * both ADAPTER and CREATOR, so Parcel conversion uses these protobuf bytes.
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

public final class TriggerFwApplyCmd extends AndroidMessage<TriggerFwApplyCmd, TriggerFwApplyCmd.TriggerFwApplyCmdBuilder> {
    public static final ProtoAdapter<TriggerFwApplyCmd> ADAPTER;
    public static final Parcelable.Creator<TriggerFwApplyCmd> CREATOR;
    public final String checksum;
    /**
     * Null when tag 2 was absent, or when it held only numbers that match no HashAlgorithm
     * constant.
     */
    public final HashAlgorithm checksumAlg;

    static {
        final TriggerFwApplyCmdAdapter triggerFwApplyCmdAdapter = new TriggerFwApplyCmdAdapter();
        ADAPTER = triggerFwApplyCmdAdapter;
        CREATOR = AndroidMessage.newCreator(triggerFwApplyCmdAdapter);
        final HashAlgorithm checksumAlgNotSet = HashAlgorithm.ALG_NOT_SET;
    }

    /**
     * Arguments follow tag order: the checksum string (1), then the algorithm (2).
     */
    public TriggerFwApplyCmd(final String checksum, final HashAlgorithm checksumAlg, final ByteString unknownFields) {
        super(TriggerFwApplyCmd.ADAPTER, unknownFields);
        this.checksum = checksum;
        this.checksumAlg = checksumAlg;
    }

    @Override
    public TriggerFwApplyCmdBuilder newBuilder() {
        TriggerFwApplyCmdBuilder builder = new TriggerFwApplyCmdBuilder();
        builder.checksum = checksum;
        builder.checksumAlg = checksumAlg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TriggerFwApplyCmd)) {
            return false;
        }
        final TriggerFwApplyCmd triggerFwApplyCmd = (TriggerFwApplyCmd)o;
        // Unknown-field bytes, checksum and algorithm must all match. Internal.equals treats two
        // nulls as equal, and enum constants compare by identity.
        return this.unknownFields().equals(triggerFwApplyCmd.unknownFields()) && Internal.equals(this.checksum, triggerFwApplyCmd.checksum) && Internal.equals(this.checksumAlg, triggerFwApplyCmd.checksumAlg);
    }

    @Override
    public int hashCode() {
        int result;
        if ((result = super.hashCode) == 0) {
            final int hashCode = this.unknownFields().hashCode();
            final String checksum = this.checksum;
            int hashCode2 = 0;
            int hashCode3;
            if (checksum != null) {
                hashCode3 = checksum.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            // Example: with unknown-field hash u, checksum hash c and a null algorithm, the result
            // is (u*37 + c)*37 + 0.
            final int n = (hashCode * 37 + hashCode3) * 37;
            final HashAlgorithm checksumAlg = this.checksumAlg;
            if (checksumAlg != null) {
                hashCode2 = checksumAlg.hashCode();
            }
            result = n + hashCode2;
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        if (this.checksum != null) {
            sb.append(", checksum=");
            // The checksum is passed through Internal.sanitize before it reaches the string.
            // Keep that call if this output ends up in logs.
            sb.append(Internal.sanitize(this.checksum));
        }
        if (this.checksumAlg != null) {
            // The enum prints as its constant name.
            sb.append(", checksum_alg=");
            sb.append(this.checksumAlg);
        }
        // The range 0 to 2 covers the ", " that precedes the first printed field; the prefix and
        // closing brace are passed with it.
        return TextEditor.replaceAndAppend(sb, 0, 2, "TriggerFwApplyCmd{", '}');
    }

    public static final class TriggerFwApplyCmdAdapter extends ProtoAdapter {
        public TriggerFwApplyCmdAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, TriggerFwApplyCmd.class, "type.googleapis.com/camf.TriggerFwApplyCmd");
        }

        @Override
        public Object decode(final ProtoReader reader) throws IOException {
            final TriggerFwApplyCmdBuilder triggerFwApplyCmdBuilder = new TriggerFwApplyCmdBuilder();
            final long token = reader.beginMessage();
            while (true) {
                final int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    if (tag != 2) {
                        reader.readUnknownField(tag);
                    }
                    else {
                        try {
                            // If the number has no constant, the exception is thrown before the
                            // assignment, so checksumAlg keeps whatever an earlier tag 2 set, or
                            // null.
                            triggerFwApplyCmdBuilder.checksumAlg = HashAlgorithm.ADAPTER.decode(reader);
                        }
                        catch (ProtoAdapter.EnumConstantNotFoundException ex) {
                            // Unknown enum values are kept as unknown fields.
                            triggerFwApplyCmdBuilder.addUnknownField(tag, FieldEncoding.VARINT, (long)ex.value);
                        }
                    }
                }
                else {
                    // STRING decodes the length-delimited bytes as UTF-8 text.
                    triggerFwApplyCmdBuilder.checksum = ProtoAdapter.STRING.decode(reader);
                }
            }
            // The beginMessage token closes the scope and returns every tag that readUnknownField
            // buffered.
            triggerFwApplyCmdBuilder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new TriggerFwApplyCmd(triggerFwApplyCmdBuilder.checksum, triggerFwApplyCmdBuilder.checksumAlg, triggerFwApplyCmdBuilder.buildUnknownFields());
        }

        @Override
        public void encode(final ProtoWriter writer, final Object o) throws IOException {
            final TriggerFwApplyCmd triggerFwApplyCmd = (TriggerFwApplyCmd)o;
            ProtoAdapter.STRING.encodeWithTag(writer, 1, triggerFwApplyCmd.checksum);
            HashAlgorithm.ADAPTER.encodeWithTag(writer, 2, triggerFwApplyCmd.checksumAlg);
            writer.writeBytes(triggerFwApplyCmd.unknownFields());
        }

        @Override
        public int encodedSize(final Object o) {
            // Must equal the bytes encode writes, since an enclosing message uses this value as
            // its length prefix.
            final TriggerFwApplyCmd triggerFwApplyCmd = (TriggerFwApplyCmd)o;
            return ProtoAdapter.STRING.encodedSizeWithTag(1, triggerFwApplyCmd.checksum) + HashAlgorithm.ADAPTER.encodedSizeWithTag(2, triggerFwApplyCmd.checksumAlg) + triggerFwApplyCmd.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            TriggerFwApplyCmdBuilder builder = ((TriggerFwApplyCmd) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder filled by decode and newBuilder; both fields may stay null.
     */
    public static final class TriggerFwApplyCmdBuilder extends Message.Builder<TriggerFwApplyCmd, TriggerFwApplyCmdBuilder> {
        public String checksum;
        public HashAlgorithm checksumAlg;

        @Override
        public TriggerFwApplyCmd build() {
            return new TriggerFwApplyCmd(checksum, checksumAlg, buildUnknownFields());
        }
    }
}
