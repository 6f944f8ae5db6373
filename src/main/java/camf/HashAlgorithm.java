/*
 * Lists the hash-algorithm choices as protobuf enum numbers 0 to 3. Wire encodes a constant
 * through getValue and decodes a number through the nested adapter's fromValue.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * The hashing algorithm used.
 */
public enum HashAlgorithm implements WireEnum {
    ALG_NOT_SET(0),
    ALG_SHA_128(1),
    ALG_SHA_256(2),
    ALG_SHA_512(3);

    public static final ProtoAdapter<HashAlgorithm> ADAPTER = new HashAlgorithmAdapter();

    public final int value;

    HashAlgorithm(int i) {
        this.value = i;
    }

    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class HashAlgorithmAdapter extends EnumAdapter {
        public HashAlgorithmAdapter() {
            super(HashAlgorithm.class);
        }

        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            HashAlgorithm enumVar;
            // Numbers 0 to 3 each select one constant. Any other number, such as 4 or -1, returns
            // null, which tells the base adapter that no constant matches.
            if (i == 0) {
                enumVar = HashAlgorithm.ALG_NOT_SET;
            } else if (i == 1) {
                enumVar = HashAlgorithm.ALG_SHA_128;
            } else if (i == 2) {
                enumVar = HashAlgorithm.ALG_SHA_256;
            } else if (i != 3) {
                return null;
            } else {
                enumVar = HashAlgorithm.ALG_SHA_512;
            }
            return enumVar;
        }
    }
}
