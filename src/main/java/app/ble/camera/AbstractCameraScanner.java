package app.ble.camera;

import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import logging.Logger2;
import logging.LoggerFactory;

public abstract class AbstractCameraScanner {

    public final Logger2 log = LoggerFactory.getLogger("AbstractCameraScanner");

    /**
     * 30 s, or 30000 ms.
     */
    public static final int PRUNE_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);

    public final LinkedHashMap<String, CameraScanAttributes> devices = new LinkedHashMap<>();

    public boolean scanning;
    public int scanPeriod;
    public ScannerListener listener;

    public Runnable stopRunnable = new ScanStopRunnable(this);
    public Runnable pruneRunnable = new CallbackRunnable(this);

    public final Handler handler = new Handler();

    public AbstractCameraScanner(final int scanPeriod) {
        this.scanPeriod = scanPeriod;
    }

    public abstract void stopScan();



    /**
     * Ends the scan state and replaces any pending prune, so only one prune runs, 30 s after the
     * latest call.
     */
    public final void schedulePrune() {
        scanning = false;
        handler.removeCallbacks(stopRunnable);
        handler.removeCallbacks(pruneRunnable);
        handler.postDelayed(pruneRunnable, PRUNE_TIMEOUT_MS);
    }

    public final void pruneDevices() {
        log.debug("pruneDevList()");

        // Entries last seen before this cutoff are removed. With now = 100000 ms, the cutoff is
        // 70000.
        long justNow = System.currentTimeMillis() - PRUNE_TIMEOUT_MS;

        // Iterates over a copy so that removing from the map does not break the iteration.
        for (CameraScanAttributes dev : new ArrayList<>(devices.values())) {
            if (dev.timestamp < justNow) {
                log.debug("pruning device {} from scanned device list", dev);
                devices.remove(dev.address);
            }
        }
    }
}
