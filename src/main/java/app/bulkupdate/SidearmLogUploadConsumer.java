/*
 * Applies a sidearm log upload result. device, the entry taken from pendingDevices, gets
 * LOG_COMPLETE or SEND_LOG_FAIL. It is filed in completedDevices under connectedDevice's address
 * whether or not the upload succeeded.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.function.Consumer;

/**
 * Applies the result of a sidearm log upload to the device lists
 */
public final class SidearmLogUploadConsumer implements Consumer {
    /**
     * The log pull callback, whose own presenter field gives the shared maps and view.
     */
    public final SidearmLogPullCallback presenter;
    public final SignalDeviceInfo device;
    public final SignalDeviceInfo connectedDevice;

    @Override
    public final void accept(Object obj) {
        SignalSidearmBulkUpdatePresenter bulkPresenter = presenter.presenter;
        Boolean success = (Boolean) obj;
        device.currentStatus = success.booleanValue()
                ? SignalDeviceInfo.Status.LOG_COMPLETE
                : SignalDeviceInfo.Status.SEND_LOG_FAIL;
        bulkPresenter.completedDevices.put(connectedDevice.deviceAddress, device);
        // The maps are updated even when the view is gone; only the redraw is skipped.
        if (bulkPresenter.view != null) {
            bulkPresenter.view.showSignalDevices(bulkPresenter.getCompletedDevices(), bulkPresenter.getAllDevices());
            // The searching state returns only after a successful upload, and only when no
            // firmware write is in progress.
            if (success && bulkPresenter.updatingDevices.isEmpty()) {
                bulkPresenter.view.showSearching();
            }
        }
    }

    public SidearmLogUploadConsumer(SidearmLogPullCallback sidearmLogPullCallback, SignalDeviceInfo device,
                                    SignalDeviceInfo connectedDevice) {
        this.presenter = sidearmLogPullCallback;
        this.device = device;
        this.connectedDevice = connectedDevice;
    }
}
