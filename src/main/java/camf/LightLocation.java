/*
 * Names the device's two lights as protobuf enum numbers and converts them for Wire. getValue
 * supplies the number when encoding, and the nested adapter maps 0 or 1 back to a constant when
 * decoding.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * Identifies one of the device's lights.
 */
public enum LightLocation implements WireEnum {
    /**
     * Number 0 is a real light here, not a NOT_SET marker as in the sibling enums, so a zero read
     * from the wire decodes as the ring light.
     */
    LIGHT_LOCATION_RING(0),
    LIGHT_LOCATION_TOP(1);

    public static final ProtoAdapter<LightLocation> ADAPTER = new LightLocationAdapter();

    public final int value;

    LightLocation(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class LightLocationAdapter extends EnumAdapter {
        public LightLocationAdapter() {
            super(LightLocation.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            LightLocation enumVar;
            if (i == 0) {
                enumVar = LightLocation.LIGHT_LOCATION_RING;
            } else if (i != 1) {
                return null;
            } else {
                enumVar = LightLocation.LIGHT_LOCATION_TOP;
            }
            return enumVar;
        }
    }
}
