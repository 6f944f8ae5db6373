package app.ble;

/**
 * A Signal device scanner; its callback hears each device found and the end of the scan.
 */
public interface ScanCallbacks {

    interface ScanCallback {
        void onDeviceFound(String address, String name, int rssi, int deviceType, byte[] scanRecord);

        void onScanStopped();
    }
}
