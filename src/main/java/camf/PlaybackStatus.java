/*
 * Lists the outcomes of a playback request, including start, stop, on/off and rewind results, as
 * protobuf numbers 0 to 8 and converts them for Wire. getValue gives a constant's number for
 * encoding, and the nested adapter's switch maps numbers back when decoding.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * Result of a playback request.
 */
public enum PlaybackStatus implements WireEnum {
    /**
     * 0 marks an unset status.
     */
    PLAYBACK_STATUS_NOT_SET(0),
    PLAYBACK_STARTED(1),
    PLAYBACK_START_FAILED(2),
    PLAYBACK_STOPPED(3),
    PLAYBACK_STOP_FAILED(4),
    PLAYBACK_ON(5),
    PLAYBACK_OFF(6),
    PLAYBACK_REWIND_SUCCESS(7),
    PLAYBACK_REWIND_FAILED(8);

    public static final ProtoAdapter<PlaybackStatus> ADAPTER = new PlaybackStatusAdapter();

    /**
     * This is the number used on the wire. It happens to match declaration order here, but
     * encoding uses getValue, not ordinal().
     */
    public final int value;

    PlaybackStatus(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class PlaybackStatusAdapter extends EnumAdapter {
        public PlaybackStatusAdapter() {
            super(PlaybackStatus.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            // Each number from 0 to 8 has exactly one case. Negative numbers and anything from 9
            // up reach default and return null, which is the base adapter's signal for an unknown
            // value.
            switch (i) {
                case 0:
                    return PlaybackStatus.PLAYBACK_STATUS_NOT_SET;
                case 1:
                    return PlaybackStatus.PLAYBACK_STARTED;
                case 2:
                    return PlaybackStatus.PLAYBACK_START_FAILED;
                case 3:
                    return PlaybackStatus.PLAYBACK_STOPPED;
                case 4:
                    return PlaybackStatus.PLAYBACK_STOP_FAILED;
                case 5:
                    return PlaybackStatus.PLAYBACK_ON;
                case 6:
                    return PlaybackStatus.PLAYBACK_OFF;
                case 7:
                    return PlaybackStatus.PLAYBACK_REWIND_SUCCESS;
                case 8:
                    return PlaybackStatus.PLAYBACK_REWIND_FAILED;
                default:
                    return null;
            }
        }
    }
}
