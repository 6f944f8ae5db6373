/*
 * Base for a camera scanner that keeps found devices keyed by address and runs its timers on a
 * Handler. stopScanTask ends a scan. schedulePrune leaves the scanning state and posts
 * restartScanTask. If no scan is running 30 seconds later, that task removes every device not seen
 * in the last 30 seconds.
 */
package app.ble.camera;

import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import bluetooth.ScannerListener;

public abstract class AbstractCameraScanner {

    public final Logger log = LoggerFactory.getLogger("AbstractCameraScanner");

    public static final int PRUNE_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);

    public final LinkedHashMap<String, CameraScanAttributes> devices = new LinkedHashMap<>();

    public boolean scanning;
    public int scanDuration;
    public ScannerListener listener;

    public Runnable stopScanTask = new ScanStopRunnable(this);
    public Runnable restartScanTask = new CallbackRunnable(this);

    public final Handler handler = new Handler();

    public AbstractCameraScanner(final int scanDuration) {
        this.scanDuration = scanDuration;
    }

    public abstract void stopBleScan();

    public final void resetResults() {
        devices.clear();
    }

    /**
     * Ends the scan state and drops the pending stop and prune.
     */
    public final void cancelTimers() {
        scanning = false;
        handler.removeCallbacks(stopScanTask);
        handler.removeCallbacks(restartScanTask);
    }



    /**
     * Does the same as cancelTimers first, so at most one prune is pending after the new post.
     */
    public final void schedulePrune() {
        scanning = false;
        handler.removeCallbacks(stopScanTask);
        handler.removeCallbacks(restartScanTask);
        handler.postDelayed(restartScanTask, PRUNE_TIMEOUT_MS);
    }

    public final void pruneDevices() {
        log.debug("pruneDevList()");

        // Cutoff time: a device whose timestamp is older than 30000 ms before now falls below this
        // and is removed.
        long justNow = System.currentTimeMillis() - PRUNE_TIMEOUT_MS;

        // Iterating over a copy lets entries be removed from devices inside the loop without a
        // ConcurrentModificationException.
        for (CameraScanAttributes dev : new ArrayList<>(devices.values())) {
            if (dev.timestamp < justNow) {
                log.debug("pruning device {} from scanned device list", dev);
                devices.remove(dev.address);
            }
        }
    }
}
