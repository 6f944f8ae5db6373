/*
 * Restarts the presenter's scan when run, unless stopScan has cancelled scanning in the meantime.
 */
package app.devicemanager.register;

public final class ScanStartTask implements Runnable {
    public final RegisterDeviceConnectPresenter presenter;

    @Override
    public final void run() {
        // startScan clears scanCancelled, so a task that runs after a stop leaves the scan
        // stopped.
        if (!this.presenter.scanCancelled) {
            this.presenter.startScan();
        }

    }

    public ScanStartTask(RegisterDeviceConnectPresenter presenter) {
        this.presenter = presenter;
    }
}
