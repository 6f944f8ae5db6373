package com.tellevel.proto.ab3;

import com.squareup.wire.ProtoAdapter;

import com.squareup.wire.WireEnum;
import com.squareup.wire.EnumAdapter;

/**
 * Numbers run from 0 to 6 without gaps, with 0 as NOT_SET. fromValue must list exactly the same numbers.
 * Any other value, including a negative one, gets null from fromValue, so a new device type needs both a
 * constant and a case.
 */
public enum DeviceType implements WireEnum {
    DEVICE_TYPE_NOT_SET(0),
    DEVICE_TYPE_BODY3(1),
    DEVICE_TYPE_FLEET_3_HUB(2),
    DEVICE_TYPE_FLEET_3_CAM_DUAL_VIEW(3),
    DEVICE_TYPE_FLEET_3_CAM_INTERIOR(4),
    DEVICE_TYPE_FLEET_3_WIRELESS_MIC(5),
    DEVICE_TYPE_FLEET_3_CHARGING_BASE(6);

    public static final class Adapter extends EnumAdapter {
        public Adapter() {
            super(DeviceType.class);
        }

        // maps a wire value to its constant, null for unknown values
        @Override
        public WireEnum fromValue(int value) {
            switch(value) {
                case 0: {
                    return DeviceType.DEVICE_TYPE_NOT_SET;
                }
                case 1: {
                    return DeviceType.DEVICE_TYPE_BODY3;
                }
                case 2: {
                    return DeviceType.DEVICE_TYPE_FLEET_3_HUB;
                }
                case 3: {
                    return DeviceType.DEVICE_TYPE_FLEET_3_CAM_DUAL_VIEW;
                }
                case 4: {
                    return DeviceType.DEVICE_TYPE_FLEET_3_CAM_INTERIOR;
                }
                case 5: {
                    return DeviceType.DEVICE_TYPE_FLEET_3_WIRELESS_MIC;
                }
                case 6: {
                    return DeviceType.DEVICE_TYPE_FLEET_3_CHARGING_BASE;
                }
                default: {
                    return null;
                }
            }
        }
    }

    public static final ProtoAdapter<DeviceType> ADAPTER;
    public final int value;

    static {
        ADAPTER = new Adapter();
    }

    private DeviceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
