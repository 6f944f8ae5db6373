/*
 * Protobuf enum of media kinds, read and written through the Wire library. Each constant is
 * encoded as its value. ADAPTER decodes numbers through fromValue, which returns null for any
 * number outside 0 to 3.
 */
package com.tellevel.proto.ab3;

import com.squareup.wire.WireEnum;

/**
 * Each constant has a fixed numeric value, so a new constant needs a matching case in fromValue.
 */
public enum MimeType implements WireEnum {
    MIMETYPE_UNKNOWN(0),
    MIMETYPE_VIDEO(1),
    MIMETYPE_IMAGE(2),
    MIMETYPE_AUDIO(3);

    /**
     * Created when the class is initialized, after the constants. It passes MimeType.class to
     * EnumAdapter.
     */
    public static final com.squareup.wire.ProtoAdapter<MimeType> ADAPTER = new Adapter();

    public final int value;

    MimeType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class Adapter extends com.squareup.wire.EnumAdapter {
        public Adapter() {
            super(MimeType.class);
        }

        @Override
        public MimeType fromValue(int value) {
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
                // A number such as 4 or -1 yields null, not MIMETYPE_UNKNOWN, so callers must
                // handle null apart from the unknown constant.
                default: {
                    return null;
                }
            }
        }
    }
}
