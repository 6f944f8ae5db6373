/*
 * Selects the Wi-Fi band as a protobuf enum with two numbers and converts it for Wire through
 * getValue and the nested adapter.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * The Wi-Fi band to use: 5 GHz or 2.4 GHz.
 */
public enum WifiBand implements WireEnum {
    /**
     * There is no unset constant: 0 is the five-gigahertz band, so a zero decodes as that band.
     */
    WIFIBAND_FIVE_GHZ(0),
    WIFIBAND_TWO_POINT_FOUR_GHZ(1);

    public static final ProtoAdapter<WifiBand> ADAPTER = new WifiBandAdapter();

    public final int value;

    WifiBand(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class WifiBandAdapter extends EnumAdapter {
        public WifiBandAdapter() {
            super(WifiBand.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            WifiBand enumVar;
            // Only 0 and 1 decode; any other number returns null.
            if (i == 0) {
                enumVar = WifiBand.WIFIBAND_FIVE_GHZ;
            } else if (i != 1) {
                return null;
            } else {
                enumVar = WifiBand.WIFIBAND_TWO_POINT_FOUR_GHZ;
            }
            return enumVar;
        }
    }
}
