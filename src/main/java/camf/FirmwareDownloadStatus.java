/*
 * Maps the firmware-download availability states to the integers used on the protobuf wire and
 * back, using Wire's enum support. Each constant stores its number, which getValue hands to the
 * adapter when encoding; the nested adapter's fromValue turns a decoded number back into a
 * constant.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * Whether a firmware download is available.
 */
public enum FirmwareDownloadStatus implements WireEnum {
    FWDOWN_NOT_SET(0),
    FWDOWN_OKAY(1),
    FWDOWN_UNAVAIL(2);

    public static final ProtoAdapter<FirmwareDownloadStatus> ADAPTER = new FirmwareDownloadStatusAdapter();

    public final int value;

    FirmwareDownloadStatus(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class FirmwareDownloadStatusAdapter extends EnumAdapter {
        public FirmwareDownloadStatusAdapter() {
            super(FirmwareDownloadStatus.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            FirmwareDownloadStatus enumVar;
            // Only 0, 1 and 2 map to constants. Any other number, such as 3 or -1, returns null,
            // which tells the base adapter that no constant matches.
            if (i == 0) {
                enumVar = FirmwareDownloadStatus.FWDOWN_NOT_SET;
            } else if (i == 1) {
                enumVar = FirmwareDownloadStatus.FWDOWN_OKAY;
            } else if (i != 2) {
                return null;
            } else {
                enumVar = FirmwareDownloadStatus.FWDOWN_UNAVAIL;
            }
            return enumVar;
        }
    }
}
