/*
 * Tracks the Wi-Fi state as protobuf numbers 0 to 4, running from unset through disabled, enabling
 * and enabled to failed. It converts them for Wire through getValue and the nested adapter.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

public enum WifiState implements WireEnum {
    WIFISTATE_NOT_SET(0),
    WIFISTATE_DISABLED(1),
    WIFISTATE_ENABLING(2),
    WIFISTATE_ENABLED(3),
    WIFISTATE_FAILED(4);

    public static final ProtoAdapter<WifiState> ADAPTER = new WifiStateAdapter();

    public final int value;

    WifiState(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class WifiStateAdapter extends EnumAdapter {
        public WifiStateAdapter() {
            super(WifiState.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            // The checks run in order from 0 to 4, and each returns at once. A number that matches
            // none of them, such as 5 or -1, hits the null return, and only 4 reaches the final
            // line.
            if (i == 0) {
                return WifiState.WIFISTATE_NOT_SET;
            }
            if (i == 1) {
                return WifiState.WIFISTATE_DISABLED;
            }
            if (i == 2) {
                return WifiState.WIFISTATE_ENABLING;
            }
            if (i == 3) {
                return WifiState.WIFISTATE_ENABLED;
            }
            if (i != 4) {
                return null;
            }
            return WifiState.WIFISTATE_FAILED;
        }
    }
}
