package app.ble.camera;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import ed.e_2;
import ed.f_2;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;
import vd.b_2;
import vd.c_2;

/**
 * Scans for cameras with the Nordic compat scanner. At most one scan per instance is active, and
 * the scanner field tracks it.
 */
@SuppressWarnings("MissingPermission")
public class BleCameraScanner extends AbstractCameraScanner {

    public final b_2 log3 = c_2.c("AxonBleCameraScanner");

    /**
     * Static, so the even/odd choice in startScan is shared by every instance.
     */
    public static int scanCount = 0;

    public final List<ScanFilter> filters;
    public final e_2 callback;

    public BluetoothLeScannerCompat scanner;

    public BleCameraScanner() {
        this(null);
    }

    public BleCameraScanner(ScanFilter filter) {
        super(12000);
        // A null filter leaves filters null, which selects the unfiltered branch in startScan.
        filters = filter != null ? Collections.singletonList(filter) : null;
        callback = new CameraScanCallback(this);
    }

    @Override
    public synchronized void stopScan() {
        log3.w("doStopScan()");
        BluetoothLeScannerCompat cameraScanner = scanner;
        if (cameraScanner != null) {
            try {
                // Stopping can throw IllegalStateException. It is swallowed so the reference below
                // is still cleared.
                cameraScanner.stopScan(callback);
            } catch (IllegalStateException e) {
                // Discard on stop
            }
            scanner = null;
        }
    }

    @SuppressWarnings({"all"})
    public synchronized void startScan(BleDevice dev) {
        // hardware filtering is only requested when the scan count is even
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.b(1);
        builder.h = scanCount % 2 == 0;
        ScanSettings scanSettings = builder.build();
        log3.u("doStartScan() dev info {} hardware filtering supported {}", dev, scanSettings.h);
        if (scanner != null) {
            log3.n("scanner is already scanning??");
            // Java monitors are reentrant, so calling the synchronized stopScan from here cannot
            // deadlock.
            stopScan();
        }
        scanner = BluetoothLeScannerCompat.getScanner();
        if (filters != null) {
            // Scan results are delivered on the main thread through this handler.
            scanner.startScan(filters, scanSettings, callback, new Handler(Looper.getMainLooper()));
        } else {
            // Without a filter the scan uses an empty filter list and default settings, so the
            // settings built above do not apply.
            scanner.startScan(Collections.emptyList(), new ScanSettings.Builder().build(), callback, new Handler(Looper.getMainLooper()));
        }
    }

    public CameraScanAttributes createAttributes(ScanResult result) {
        String mac = result.device.getAddress();
        f_2 scanRecord = result.scanRecord;
        // The name is null when the result carries no scan record.
        String name = scanRecord!=null?scanRecord.f:null;
        return new CameraScanAttributes(name, mac);
    }
}
