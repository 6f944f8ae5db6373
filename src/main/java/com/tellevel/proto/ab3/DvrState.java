package com.tellevel.proto.ab3;

import com.squareup.wire.ProtoAdapter;

import com.squareup.wire.WireEnum;
import com.squareup.wire.EnumAdapter;

/**
 * The numbers in parentheses are what getValue returns, and fromValue maps them back. Adding a constant
 * also needs a matching case in fromValue, or its number decodes to null.
 */
public enum DvrState implements WireEnum {
    DVR_STATE_NOT_SET(0),
    DVR_STATE_IDLE(1),
    DVR_STATE_BUFFERING(2),
    DVR_STATE_RECORDING(3),
    DVR_STATE_TRANSITIONING(4);

    public static final class Adapter extends EnumAdapter {
        public Adapter() {
            super(DvrState.class);
        }

        // maps a wire value to its constant, null for unknown values
        @Override
        public WireEnum fromValue(int value) {
            switch(value) {
                case 0: {
                    return DvrState.DVR_STATE_NOT_SET;
                }
                case 1: {
                    return DvrState.DVR_STATE_IDLE;
                }
                case 2: {
                    return DvrState.DVR_STATE_BUFFERING;
                }
                case 3: {
                    return DvrState.DVR_STATE_RECORDING;
                }
                case 4: {
                    return DvrState.DVR_STATE_TRANSITIONING;
                }
                default: {
                    return null;
                }
            }
        }
    }

    public static final ProtoAdapter<DvrState> ADAPTER;
    public final int value;

    static {
        ADAPTER = new Adapter();
    }

    private DvrState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
