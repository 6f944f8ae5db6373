package app.ble.camera;

public final class CallbackRunnable implements Runnable {

    /**
     * Stores the objects to unwrap and the type of unwrapping required
     * matches branches in run method
     */
    public final int kind;
    public final Object target;

    public CallbackRunnable(AbstractCameraScanner scanner) {
        kind = 0;
        target = scanner;
    }

    @Override
    public final void run() {
        // Kind 0 prunes a scanner's device list, and any other kind does nothing.
        switch (kind) {
            case 0:
                AbstractCameraScanner scanner = (AbstractCameraScanner) target;
                // Pruning is skipped while a scan is in progress.
                if (!scanner.scanning) {
                    scanner.pruneDevices();
                }
                break;
        }
    }
}
