/*
 * Defines the notification kinds as protobuf enum numbers 0 to 7 and converts them for Wire. Each
 * constant stores its number in value, which getValue returns when a message is encoded; the
 * nested adapter's switch does the reverse mapping when a number is decoded.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * The notification type.
 */
public enum NotificationType implements WireEnum {
    /**
     * 0 marks the type as unset; the actual notification kinds start at 1.
     */
    NOTIFICATION_NOT_SET(0),
    NOTIFICATION_DVR_STATE_UPDATE(1),
    NOTIFICATION_MEDIA_LIST_UPDATE(2),
    NOTIFICATION_POWER_UPDATE(3),
    NOTIFICATION_CONFIG_UPDATE(4),
    NOTIFICATION_VIDEO_FRAME_READY(5),
    NOTIFICATION_WIFI_UPDATE(6),
    NOTIFICATION_REQUEST_RECONNECTION(7);

    public static final ProtoAdapter<NotificationType> ADAPTER = new NotificationTypeAdapter();

    public final int value;

    NotificationType(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class NotificationTypeAdapter extends EnumAdapter {
        public NotificationTypeAdapter() {
            super(NotificationType.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            // The cases cover 0 to 7 with no gaps. A number not listed, such as 8, falls to
            // default and returns null, so any new constant also needs its own case here.
            switch (i) {
                case 0:
                    return NotificationType.NOTIFICATION_NOT_SET;
                case 1:
                    return NotificationType.NOTIFICATION_DVR_STATE_UPDATE;
                case 2:
                    return NotificationType.NOTIFICATION_MEDIA_LIST_UPDATE;
                case 3:
                    return NotificationType.NOTIFICATION_POWER_UPDATE;
                case 4:
                    return NotificationType.NOTIFICATION_CONFIG_UPDATE;
                case 5:
                    return NotificationType.NOTIFICATION_VIDEO_FRAME_READY;
                case 6:
                    return NotificationType.NOTIFICATION_WIFI_UPDATE;
                case 7:
                    return NotificationType.NOTIFICATION_REQUEST_RECONNECTION;
                default:
                    return null;
            }
        }
    }
}
