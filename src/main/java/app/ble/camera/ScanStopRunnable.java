/*
 * Ends a running scan when its timer fires. It stops the BLE scan, counts the scan if it found no
 * devices, schedules a device prune, and posts a ScanStartTask to the presenter if its UI still
 * exists.
 */
package app.ble.camera;

import java.util.ArrayList;

import app.devicemanager.register.RegisterDeviceConnectPresenter;
import app.devicemanager.register.ScanStartTask;

public final class ScanStopRunnable implements Runnable{

    public final AbstractCameraScanner scanner;

    public ScanStopRunnable(AbstractCameraScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        // Does nothing if the scan already ended, for example after cancelTimers or a scan
        // failure.
        if (scanner.scanning) {
            scanner.stopBleScan();
            BleCameraScanner bleScanner = (BleCameraScanner) this.scanner;
            if (new ArrayList<CameraScanAttributes>(bleScanner.devices.values()).size() == 0) {
                BleCameraScanner.scanCount++;
            }
            bleScanner.schedulePrune();
            if (bleScanner.listener != null) {

                RegisterDeviceConnectPresenter listener = (RegisterDeviceConnectPresenter)bleScanner.listener;
                if (listener.view == null) {
                    listener.log.warn("ui has been destroyed");
                } else {
                    listener.mainHandler.post(new ScanStartTask(listener));
                }
            }
            // The listener is dropped after one scan, so later results and stops no longer reach
            // the presenter.
            bleScanner.listener = null;
        }
    }
}
