package com.tellevel.proto.ab3;

import cc.s_2;

/**
 * Each constant carries an explicit numeric value, and h maps those numbers back, not the
 * declaration order, so a new constant needs a matching case in h.
 */
public enum MarkerType implements s_2 {
    MARKER_NOT_SET(0),
    MARKER_GPS(1),
    MARKER_CHAPTER(2),
    MARKER_TEXT(3),
    MARKER_MUTE(4);

    public static final com.squareup.wire.c_2<MarkerType> ADAPTER = new Adapter();

    public final int value;

    MarkerType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class Adapter extends cc.a_2 {
        public Adapter() {
            super(MarkerType.class);
        }

        @Override
        public MarkerType h(int value) {
            // Any value outside 0 to 4 yields null rather than a constant, so callers must handle
            // null.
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
                default: {
                    return null;
                }
            }
        }
    }
}
