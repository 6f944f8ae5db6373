/*
 * Screen contract for a device scan: permission check, starting, stopping and querying the scan,
 * and showing results, signal strength, device name, and found, timeout, started and stopped
 * events.
 */
package app.devicesetup.ui;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

public interface ScanView extends ScreenView {
    boolean hasPermission();

    void showScanResults();

    void showRssi(int rssi);

    void showSignal(SignalDeviceInfo device);

    void showDeviceName(String deviceName);

    void onDeviceFound();

    void onScanTimeout();

    void onScanStarted();

    void onScanStopped();

    void startScan();

    boolean isScanning();

    void stopScan();
}
