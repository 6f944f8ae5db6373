/*
 * Carries the major version as a protobuf enum, where 0 means unset and 1 is the only defined
 * version. getValue feeds Wire's encoder, and the nested adapter decodes numbers back into
 * constants.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

public enum MajorVersion implements WireEnum {
    MAJOR_NOT_SET(0),
    MAJOR_V1(1);

    public static final ProtoAdapter<MajorVersion> ADAPTER = new MajorVersionAdapter();
    public final int value;

    MajorVersion(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class MajorVersionAdapter extends EnumAdapter {
        public MajorVersionAdapter() {
            super(MajorVersion.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            MajorVersion enumVar;
            // Only 0 and 1 decode. Any other number, such as 2, returns null instead of being
            // mapped to MAJOR_V1.
            if (i == 0) {
                enumVar = MajorVersion.MAJOR_NOT_SET;
            } else if (i != 1) {
                return null;
            } else {
                enumVar = MajorVersion.MAJOR_V1;
            }
            return enumVar;
        }
    }
}
