package ble.signal;

/**
 * Scan results for the presenters: the firmware version comes before the serial number.
 */
public interface ScanCallback {
    void onDeviceFound(String deviceAddress, int deviceType, String firmwareVersion, String serialNumber,
                       int hardwareVersion);

    void onScanStopped();

    default void onScanTimeout() {
    }
}
