/*
 * Runs a Bluetooth LE scan through the Nordic compat scanner and delivers results to a callback
 * bound to this scanner. createAttributes turns each result into a CameraScanAttributes record of
 * name and address. startBleScan and stopBleScan are synchronized on the instance and share the
 * scanner field, which is non-null only between a start and the next stop. Starting while a scan
 * is running stops the old scan first, so only one scan is active per instance.
 */
package app.ble.camera;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("MissingPermission")
public class BleCameraScanner extends AbstractCameraScanner {

    public final Logger log3 = LoggerFactory.getLogger("AxonBleCameraScanner");

    /**
     * Static, so one count is shared by every scanner instance and decides hardware filtering for
     * all of them.
     */
    public static int scanCount = 0;

    public final List<ScanFilter> filters;
    public final ScanCallback callback;

    public BluetoothLeScannerCompat scanner;

    public BleCameraScanner() {
        this(null);
    }

    public BleCameraScanner(ScanFilter filter) {
        super(12000);
        // A null filter leaves filters null, which sends startBleScan down its branch with an
        // empty filter list and default settings.
        filters = filter != null ? Collections.singletonList(filter) : null;
        callback = new CameraScanCallback(this);
    }

    @Override
    public synchronized void stopBleScan() {
        log3.debug("doStopScan()");
        BluetoothLeScannerCompat cameraScanner = scanner;
        if (cameraScanner != null) {
            // An IllegalStateException from stopScan is swallowed, so the scanner field is still
            // cleared when stopping fails.
            try {
                cameraScanner.stopScan(callback);
            } catch (IllegalStateException e) {
                // Discard on stop
            }
            // Clearing the field marks that no scan is running, so a second stop call does
            // nothing.
            scanner = null;
        }
    }

    @SuppressWarnings({"all"})
    public synchronized void startBleScan(Object dev) {
        // hardware filtering is only requested when the scan count is even
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(1);
        builder.setUseHardwareFilteringIfSupported(scanCount % 2 == 0);
        ScanSettings scanSettings = builder.build();
        log3.debug("doStartScan() dev info {} hardware filtering supported {}", dev, scanSettings.getUseHardwareFilteringIfSupported());
        if (scanner != null) {
            log3.warn("scanner is already scanning??");
            // Java monitors are reentrant, so calling the synchronized stopBleScan from here cannot
            // deadlock.
            stopBleScan();
        }
        // A fresh scanner is fetched on every start rather than reusing the one just stopped.
        scanner = BluetoothLeScannerCompat.getScanner();
        // The settings built above, including the hardware filtering choice, are used only in this
        // filtered branch; scan results are posted on the main looper's handler in both branches.
        if (filters != null) {
            scanner.startScan(filters, scanSettings, callback, new Handler(Looper.getMainLooper()));
        } else {
            scanner.startScan(Collections.emptyList(), new ScanSettings.Builder().build(), callback, new Handler(Looper.getMainLooper()));
        }
    }

    public CameraScanAttributes createAttributes(ScanResult result) {
        String mac = result.getDevice().getAddress();
        ScanRecord scanRecord = result.getScanRecord();
        // The advertised name may be absent, so name can be null, while the address always comes
        // from the device.
        String name = scanRecord!=null?scanRecord.getDeviceName():null;
        return new CameraScanAttributes(name, mac);
    }
}
