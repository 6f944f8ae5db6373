/*
 * Protobuf enum of marker kinds, read and written through the Wire library. Each constant is
 * encoded as its value. ADAPTER decodes a number through fromValue, which returns null rather than
 * throwing for any number outside 0 to 4.
 */
package com.tellevel.proto.ab3;

import com.squareup.wire.WireEnum;

/**
 * Each constant carries an explicit numeric value, and fromValue maps those numbers back, not the
 * declaration order, so a new constant needs a matching case in fromValue.
 */
public enum MarkerType implements WireEnum {
    MARKER_NOT_SET(0),
    MARKER_GPS(1),
    MARKER_CHAPTER(2),
    MARKER_TEXT(3),
    MARKER_MUTE(4);

    /**
     * Created when the class is initialized, after the constants above. It passes MarkerType.class
     * to EnumAdapter.
     */
    public static final com.squareup.wire.ProtoAdapter<MarkerType> ADAPTER = new Adapter();

    public final int value;

    MarkerType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class Adapter extends com.squareup.wire.EnumAdapter {
        public Adapter() {
            super(MarkerType.class);
        }

        @Override
        public MarkerType fromValue(int value) {
            switch (value) {
                case 0: {
                    return MarkerType.MARKER_NOT_SET;
                }
                case 1: {
                    return MarkerType.MARKER_GPS;
                }
                case 2: {
                    return MarkerType.MARKER_CHAPTER;
                }
                case 3: {
                    return MarkerType.MARKER_TEXT;
                }
                case 4: {
                    return MarkerType.MARKER_MUTE;
                }
                // Any unlisted number, for example 5 or -1, yields null, so decoded markers may be
                // null.
                default: {
                    return null;
                }
            }
        }
    }
}
