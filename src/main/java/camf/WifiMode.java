/*
 * Describes the wireless interface mode as protobuf numbers 0 to 3 and converts between constants
 * and numbers for Wire. getValue is used when encoding and the nested adapter when decoding.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * The mode of the wireless network interface.
 */
public enum WifiMode implements WireEnum {
    WIFIMODE_NOT_SET(0),
    WIFIMODE_DISABLED(1),
    WIFIMODE_AP(2),
    WIFIMODE_STATION(3);

    public static final ProtoAdapter<WifiMode> ADAPTER = new WifiModeAdapter();

    public final int value;

    WifiMode(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class WifiModeAdapter extends EnumAdapter {
        public WifiModeAdapter() {
            super(WifiMode.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            // Early returns handle 0 and 1. For any other number except 2, the ternary returns
            // STATION for 3 and null for the rest, such as 7. Only 2 reaches the final AP return.
            if (i == 0) {
                return WifiMode.WIFIMODE_NOT_SET;
            }
            if (i == 1) {
                return WifiMode.WIFIMODE_DISABLED;
            }
            if (i != 2) {
                return i != 3 ? null : WifiMode.WIFIMODE_STATION;
            }
            return WifiMode.WIFIMODE_AP;
        }
    }
}
