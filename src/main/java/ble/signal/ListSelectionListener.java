package ble.signal;

import app.widgets.NavBar;

/**
 * The firmware listener of the ASU (type 1); as a nav bar item it also holds the activity whose
 * list the search text filters.
 */
public class ListSelectionListener extends SignalDeviceListenerAdapter implements NavBar.NavBarItem {
    public final Object activity;

    public ListSelectionListener(DeviceManager deviceManager) {
        super(deviceManager, 1);
        this.activity = null;
    }

    public ListSelectionListener(Object activity) {
        super(null, 1);
        this.activity = activity;
    }
}
