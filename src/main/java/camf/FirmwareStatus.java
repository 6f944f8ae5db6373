/*
 * Defines the firmware-update states exchanged as protobuf enum numbers and converts between
 * constants and those numbers for Wire. Each constant stores its number in value, which getValue
 * reports when encoding; the nested adapter's fromValue does the reverse lookup when decoding.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * The state of a firmware update.
 */
public enum FirmwareStatus implements WireEnum {
    FW_STATUS_NOT_SET(0),
    FW_STATUS_IDLE(1),
    FW_STATUS_DOWNLOADING(2),
    FW_STATUS_WAITING(3),
    FW_STATUS_VERIFYING(4),
    FW_STATUS_APPLYING(5),
    FW_STATUS_REBOOTING(6),
    /**
     * This constant is numbered 9, not 7. Because 7 and 8 are skipped, its ordinal (7) differs
     * from its wire value, so read value and never use ordinal() as the number.
     */
    FW_STATUS_FAILED(9);

    public static final ProtoAdapter<FirmwareStatus> ADAPTER = new FirmwareStatusAdapter();

    public final int value;

    FirmwareStatus(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class FirmwareStatusAdapter extends EnumAdapter {
        public FirmwareStatusAdapter() {
            super(FirmwareStatus.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            FirmwareStatus enumVar;
            // Cases 0 to 6 each pick one constant and break to the shared return below.
            switch (i) {
                case 0:
                    enumVar = FirmwareStatus.FW_STATUS_NOT_SET;
                    break;
                case 1:
                    enumVar = FirmwareStatus.FW_STATUS_IDLE;
                    break;
                case 2:
                    enumVar = FirmwareStatus.FW_STATUS_DOWNLOADING;
                    break;
                case 3:
                    enumVar = FirmwareStatus.FW_STATUS_WAITING;
                    break;
                case 4:
                    enumVar = FirmwareStatus.FW_STATUS_VERIFYING;
                    break;
                case 5:
                    enumVar = FirmwareStatus.FW_STATUS_APPLYING;
                    break;
                case 6:
                    enumVar = FirmwareStatus.FW_STATUS_REBOOTING;
                    break;
                // Numbers 7 and 8 fall through to here and return null, as does anything outside
                // 0–6 and 9. Only 9 yields FW_STATUS_FAILED.
                default:
                    if (i == 9) {
                        enumVar = FirmwareStatus.FW_STATUS_FAILED;
                        break;
                    } else {
                        return null;
                    }
            }
            return enumVar;
        }
    }
}
