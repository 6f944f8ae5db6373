package com.tellevel.proto.ab3;

import com.squareup.wire.ProtoAdapter;

import com.squareup.wire.WireEnum;
import com.squareup.wire.EnumAdapter;

/**
 * The numbers in parentheses are what getValue returns. fromValue maps only 0, 1 and 2 back and returns
 * null for anything else, so a new constant also needs a case there.
 */
public enum LocationType implements WireEnum {
    LOCATION_TYPE_NOT_SET(0),
    LOCATION_TYPE_GPS(1),
    LOCATION_TYPE_WPS(2);

    public static final class Adapter extends EnumAdapter {
        public Adapter() {
            super(LocationType.class);
        }

        // maps a wire value to its constant, null for unknown values
        @Override
        public WireEnum fromValue(int value) {
            switch(value) {
                case 0: {
                    return LocationType.LOCATION_TYPE_NOT_SET;
                }
                case 1: {
                    return LocationType.LOCATION_TYPE_GPS;
                }
                case 2: {
                    return LocationType.LOCATION_TYPE_WPS;
                }
                default: {
                    return null;
                }
            }
        }
    }

    public static final ProtoAdapter<LocationType> ADAPTER;
    public final int value;

    static {
        ADAPTER = new Adapter();
    }

    private LocationType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
