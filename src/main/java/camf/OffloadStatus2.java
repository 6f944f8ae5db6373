/*
 * Lists media-offload progress and error states as protobuf numbers 0 to 6 and adapts them for
 * Wire. getValue gives the number to encode, and the nested adapter maps decoded numbers back to
 * constants.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

public enum OffloadStatus2 implements WireEnum {
    /**
     * Unlike most sibling enums, 0 is a real state here rather than a NOT_SET marker, so a zero
     * decodes as OFFLOAD_NOT_STARTED.
     */
    OFFLOAD_NOT_STARTED(0),
    OFFLOAD_CRITICAL(1),
    OFFLOAD_IN_PROGRESS(2),
    OFFLOAD_NET_ERROR(3),
    OFFLOAD_DELETE_FAILED(4),
    OFFLOAD_STATUS_INVALID(5),
    OFFLOAD_RESTARTED(6);

    /**
     * The adapter class name has no 2 suffix, but its constructor binds it to OffloadStatus2.
     */
    public static final ProtoAdapter<OffloadStatus2> ADAPTER = new OffloadStatusAdapter();

    public final int value;

    OffloadStatus2(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class OffloadStatusAdapter extends EnumAdapter {
        public OffloadStatusAdapter() {
            super(OffloadStatus2.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            // Numbers 0 to 6 each return their own constant; any other number returns null.
            switch (i) {
                case 0:
                    return OffloadStatus2.OFFLOAD_NOT_STARTED;
                case 1:
                    return OffloadStatus2.OFFLOAD_CRITICAL;
                case 2:
                    return OffloadStatus2.OFFLOAD_IN_PROGRESS;
                case 3:
                    return OffloadStatus2.OFFLOAD_NET_ERROR;
                case 4:
                    return OffloadStatus2.OFFLOAD_DELETE_FAILED;
                case 5:
                    return OffloadStatus2.OFFLOAD_STATUS_INVALID;
                case 6:
                    return OffloadStatus2.OFFLOAD_RESTARTED;
                default:
                    return null;
            }
        }
    }
}
