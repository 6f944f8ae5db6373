package com.ixlevik.axon.devicemanager;

import com.ixlevik.axon.devicemanager.model.DeviceHelp;

import java.util.List;

/**
 * Carries the generic List<DeviceHelp> type, which a plain class literal cannot express.
 */
public class DeviceHelpListType extends ka.a_2<List<DeviceHelp>> {
    public DeviceHelpListType(DeviceHelpManager manager) {
    }
}
