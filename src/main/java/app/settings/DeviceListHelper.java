/*
 * Hands a SignalDeviceAdapter the given device list, paired with a new empty list, through
 * setDevices.
 */
package app.settings;

import java.util.ArrayList;

import devicemanager.ui.SignalDeviceAdapter;

public final class DeviceListHelper {
    public static void replaceList(SignalDeviceAdapter adapter, ArrayList devices) {
        adapter.setDevices(new ArrayList<>(), devices);
    }
}
