/*
 * Captures List<DeviceHelp> as a Gson TypeToken subclass, so a JSON array can be parsed into that
 * generic list type.
 */
package com.ixlevik.axon.devicemanager;

import com.ixlevik.axon.devicemanager.model.DeviceHelp;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DeviceHelpListType extends TypeToken<List<DeviceHelp>> {
    public DeviceHelpListType(DeviceHelpManager manager) {
    }
}
