/*
 * Applies a finished bulk log upload to the device list. The Boolean from LogUploadSupplier sets
 * the device to LOG_COMPLETE or SEND_LOG_FAIL, and the view, when present, gets the whole map as
 * its new device list.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Applies the result of a log upload to the device list
 */
public final class LogUploadResultConsumer implements Consumer {
    public final BulkLogPullCallback callback;
    public final SignalDeviceInfo device;

    @Override
    public final void accept(Object obj) {
        BulkUpdatePresenter presenter = callback.presenter;
        Boolean success = (Boolean) obj;
        // The status goes on the entry in devicesByAddress under this device's address.
        presenter.devicesByAddress.get(device.deviceAddress).currentStatus = success.booleanValue()
                ? SignalDeviceInfo.Status.LOG_COMPLETE
                : SignalDeviceInfo.Status.SEND_LOG_FAIL;
        // Only the view is checked here, not the model, and the status is stored even when the
        // view is gone.
        if (presenter.view != null) {
            ArrayList<SignalDeviceInfo> list = new ArrayList<>(presenter.devicesByAddress.values());
            presenter.view.deviceAdapter.setDevices(new ArrayList<>(), list);
            // A failed upload leaves the main button as it was.
            if (success) {
                presenter.view.updateMainButton(presenter.contextHolder.getClearButtonText(), true);
            }
        }
    }

    public LogUploadResultConsumer(BulkLogPullCallback bulkLogPullCallback, SignalDeviceInfo device) {
        this.callback = bulkLogPullCallback;
        this.device = device;
    }
}
