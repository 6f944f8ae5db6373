/*
 * Lists the outcomes of starting and stopping live view with their protobuf numbers 0 to 6, for
 * use with Wire. The value field feeds getValue for encoding, and the nested adapter's switch maps
 * each decoded number back to its constant.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * Result of starting or stopping the live view.
 */
public enum LiveViewStatus implements WireEnum {
    /**
     * 0 marks an unset status, separate from any started or stopped outcome.
     */
    LIVEVIEW_STATUS_NOT_SET(0),
    LIVEVIEW_STARTED(1),
    LIVEVIEW_START_FAILED(2),
    LIVEVIEW_STOPPED(3),
    LIVEVIEW_STOP_FAILED(4),
    LIVEVIEW_ALREADY_ON(5),
    LIVEVIEW_ALREADY_OFF(6);

    public static final ProtoAdapter<LiveViewStatus> ADAPTER = new LiveViewStatusAdapter();

    public final int value;

    LiveViewStatus(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class LiveViewStatusAdapter extends EnumAdapter {
        public LiveViewStatusAdapter() {
            super(LiveViewStatus.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            // The numbers run without gaps from 0 to 6, so each one in that range matches one
            // case. Anything else reaches default and returns null, which tells the base adapter
            // the number is unknown.
            switch (i) {
                case 0:
                    return LiveViewStatus.LIVEVIEW_STATUS_NOT_SET;
                case 1:
                    return LiveViewStatus.LIVEVIEW_STARTED;
                case 2:
                    return LiveViewStatus.LIVEVIEW_START_FAILED;
                case 3:
                    return LiveViewStatus.LIVEVIEW_STOPPED;
                case 4:
                    return LiveViewStatus.LIVEVIEW_STOP_FAILED;
                case 5:
                    return LiveViewStatus.LIVEVIEW_ALREADY_ON;
                case 6:
                    return LiveViewStatus.LIVEVIEW_ALREADY_OFF;
                default:
                    return null;
            }
        }
    }
}
