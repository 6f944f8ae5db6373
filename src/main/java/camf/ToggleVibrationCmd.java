/*
 * Wire protobuf message with one optional boolean at tag 1 that asks for vibration to be enabled
 * or disabled. The nested adapter decodes bytes through the builder into an immutable instance,
 * encodes instances back, and sizes them. One adapter, made in the static block, backs both
 * ADAPTER and CREATOR, so Parcel conversion uses the protobuf encoding. Unrecognised tags are
 * preserved as unknown-field bytes across decode and encode.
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

public final class ToggleVibrationCmd extends AndroidMessage<ToggleVibrationCmd, ToggleVibrationCmd.ToggleVibrationCmdBuilder> {
    public static final ProtoAdapter<ToggleVibrationCmd> ADAPTER;
    public static final Parcelable.Creator<ToggleVibrationCmd> CREATOR;
    /**
     * Null means tag 1 was not present in the decoded bytes or was never set on the builder.
     */
    public final Boolean enable;

    static {
        final ToggleVibrationCmdAdapter toggleVibrationCmdAdapter = new ToggleVibrationCmdAdapter();
        ADAPTER = toggleVibrationCmdAdapter;
        CREATOR = AndroidMessage.newCreator(toggleVibrationCmdAdapter);
    }

    /**
     * Passes the shared ADAPTER up, which is set during class initialisation before any instance
     * exists.
     */
    public ToggleVibrationCmd(final Boolean enable, final ByteString unknownFields) {
        super(ToggleVibrationCmd.ADAPTER, unknownFields);
        this.enable = enable;
    }

    @Override
    public ToggleVibrationCmdBuilder newBuilder() {
        ToggleVibrationCmdBuilder builder = new ToggleVibrationCmdBuilder();
        builder.enable = enable;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ToggleVibrationCmd)) {
            return false;
        }
        final ToggleVibrationCmd toggleVibrationCmd = (ToggleVibrationCmd)o;
        // Equality includes the unknown-field bytes as well as the flag; a null flag equals only
        // another null.
        return this.unknownFields().equals(toggleVibrationCmd.unknownFields()) && Internal.equals(this.enable, toggleVibrationCmd.enable);
    }

    @Override
    public int hashCode() {
        int result;
        if ((result = super.hashCode) == 0) {
            // Example: with unknown-field hash u and enable = TRUE (1231), the result is u*37 +
            // 1231.
            result = this.unknownFields().hashCode() * 37;
            final Boolean enable = this.enable;
            int hashCode;
            if (enable != null) {
                hashCode = enable.hashCode();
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
        // An absent flag is omitted from the text entirely.
        if (this.enable != null) {
            sb.append(", enable=");
            sb.append(this.enable);
        }
        // The range 0 to 2 covers the ", " appended before the first field; the prefix and closing
        // brace come with it.
        return TextEditor.replaceAndAppend(sb, 0, 2, "ToggleVibrationCmd{", '}');
    }

    public static final class ToggleVibrationCmdAdapter extends ProtoAdapter {
        public ToggleVibrationCmdAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ToggleVibrationCmd.class, "type.googleapis.com/camf.ToggleVibrationCmd");
        }

        @Override
        public Object decode(final ProtoReader reader) throws IOException {
            final ToggleVibrationCmdBuilder toggleVibrationCmdBuilder = new ToggleVibrationCmdBuilder();
            final long token = reader.beginMessage();
            while (true) {
                final int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    // Other tags are buffered for endMessageAndGetUnknownFields.
                    reader.readUnknownField(tag);
                }
                else {
                    toggleVibrationCmdBuilder.enable = ProtoAdapter.BOOL.decode(reader);
                }
            }
            // Returning the token from beginMessage ends this message and yields the buffered
            // unknown tags.
            toggleVibrationCmdBuilder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return new ToggleVibrationCmd(toggleVibrationCmdBuilder.enable, toggleVibrationCmdBuilder.buildUnknownFields());
        }

        @Override
        public void encode(final ProtoWriter writer, final Object o) throws IOException {
            final ToggleVibrationCmd toggleVibrationCmd = (ToggleVibrationCmd)o;
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, toggleVibrationCmd.enable);
            writer.writeBytes(toggleVibrationCmd.unknownFields());
        }

        @Override
        public int encodedSize(final Object o) {
            final ToggleVibrationCmd toggleVibrationCmd = (ToggleVibrationCmd)o;
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, toggleVibrationCmd.enable) + toggleVibrationCmd.unknownFields().size();
        }

        @Override
        public Object redact(Object o) {
            ToggleVibrationCmdBuilder builder = ((ToggleVibrationCmd) o).newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder used by decode and newBuilder; enable may remain null.
     */
    public static final class ToggleVibrationCmdBuilder extends Message.Builder<ToggleVibrationCmd, ToggleVibrationCmdBuilder> {
        public Boolean enable;

        @Override
        public ToggleVibrationCmd build() {
            return new ToggleVibrationCmd(enable, buildUnknownFields());
        }
    }
}
