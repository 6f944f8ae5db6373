/*
 * Protobuf enum of volume settings, read and written through the Wire library. Each constant is
 * encoded as its value. ADAPTER decodes numbers through fromValue, which returns null for any
 * number outside 0 to 6.
 */
package com.tellevel.proto.ab3;

import com.squareup.wire.WireEnum;

/**
 * Values rise from 0 (not set) through 1 (off) to 6 (the highest level). A new constant needs a
 * matching case in fromValue.
 */
public enum VolumeLevel implements WireEnum {
    VOLUME_NOT_SET(0),
    VOLUME_OFF(1),
    VOLUME_LOWEST(2),
    VOLUME_LOW(3),
    VOLUME_MEDIUM(4),
    VOLUME_HIGH(5),
    VOLUME_HIGHEST(6);

    /**
     * Created when the class is initialized, after the constants. It passes VolumeLevel.class to
     * EnumAdapter.
     */
    public static final com.squareup.wire.ProtoAdapter<VolumeLevel> ADAPTER = new Adapter();

    /**
     * Because these numbers rise with loudness, comparing value orders the levels. For example,
     * VOLUME_LOW (3) is below VOLUME_HIGH (5).
     */
    public final int value;

    VolumeLevel(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class Adapter extends com.squareup.wire.EnumAdapter {
        public Adapter() {
            super(VolumeLevel.class);
        }

        @Override
        public VolumeLevel fromValue(int value) {
            switch (value) {
                case 0: {
                    return VolumeLevel.VOLUME_NOT_SET;
                }
                case 1: {
                    return VolumeLevel.VOLUME_OFF;
                }
                case 2: {
                    return VolumeLevel.VOLUME_LOWEST;
                }
                case 3: {
                    return VolumeLevel.VOLUME_LOW;
                }
                case 4: {
                    return VolumeLevel.VOLUME_MEDIUM;
                }
                case 5: {
                    return VolumeLevel.VOLUME_HIGH;
                }
                case 6: {
                    return VolumeLevel.VOLUME_HIGHEST;
                }
                // A number such as 7 or -1 yields null, not VOLUME_NOT_SET, so callers must handle
                // a null level separately.
                default: {
                    return null;
                }
            }
        }
    }
}
