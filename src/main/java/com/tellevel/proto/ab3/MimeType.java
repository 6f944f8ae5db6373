package com.tellevel.proto.ab3;

import cc.s_2;

/**
 * Each constant has a fixed numeric value, so a new constant needs a matching case in h.
 */
public enum MimeType implements s_2 {
    MIMETYPE_UNKNOWN(0),
    MIMETYPE_VIDEO(1),
    MIMETYPE_IMAGE(2),
    MIMETYPE_AUDIO(3);

    public static final com.squareup.wire.c_2<MimeType> ADAPTER = new Adapter();

    public final int value;

    MimeType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class Adapter extends cc.a_2 {
        public Adapter() {
            super(MimeType.class);
        }

        @Override
        public MimeType h(int value) {
            // Values outside 0 to 3 return null, so callers must treat null as an unrecognised
            // type.
            switch (value) {
                case 0: {
                    return MimeType.MIMETYPE_UNKNOWN;
                }
                case 1: {
                    return MimeType.MIMETYPE_VIDEO;
                }
                case 2: {
                    return MimeType.MIMETYPE_IMAGE;
                }
                case 3: {
                    return MimeType.MIMETYPE_AUDIO;
                }
                default: {
                    return null;
                }
            }
        }
    }
}
