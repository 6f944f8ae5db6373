/*
 * An immutable bundle of what a device row shows. fromDevice copies serial, name, home id and
 * status2 from a Device and resolves the model string twice: once into a display name through
 * DeviceNameResolver and once into a small image resource through DeviceHelpManager; the user is
 * passed through unchanged.
 */
package com.ixlevik.axon.devicemanager.model;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;

public class DeviceDisplay {
    public final String serialNumber;
    public final String displayName;
    public final String deviceName;
    public final int smallImageRes;
    public final Device.Status2 status2;
    public final User user;
    public final String homeId;

    public DeviceDisplay(String serialNumber, String displayName,
                         String deviceName, int smallImageRes,
                         Device.Status2 status2,
                         User user, String homeId) {
        this.serialNumber = serialNumber;
        this.displayName = displayName;
        this.deviceName = deviceName;
        this.smallImageRes = smallImageRes;
        this.status2 = status2;
        this.user = user;
        this.homeId = homeId;
    }

    public static DeviceDisplay fromDevice(Device device, User user, DeviceNameResolver deviceNameResolver, DeviceHelpManager deviceHelpManager) {
        return new DeviceDisplay(device.getSerial(),
                deviceNameResolver.getDisplayName(device.getModel()),
                device.getName(),
                deviceHelpManager.getSmallImageRes(device.getModel()),
                device.attributes.status2,
                user, device.getHomeId());
    }
}
