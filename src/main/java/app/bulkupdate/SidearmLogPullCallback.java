/*
 * Handles one sidearm device's log pull. Progress is combined across devices into presenter.count
 * and percentByAddress and shown in one bar. A finished pull takes the device out of
 * pendingDevices and uploads its log through presenter.booleanState with SidearmLogUploadSupplier
 * and SidearmLogUploadConsumer. A failed pull moves the device straight to completedDevices as
 * SEND_LOG_FAIL. Each callback only logs when the model is null.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;
import com.ixlevik.sdk.network.model.LogUploadRequestParams;

import java.util.Map;

import ble.signal.LogPullCallback;

public class SidearmLogPullCallback implements LogPullCallback {
    public final SignalSidearmBulkUpdatePresenter presenter;
    public final SignalDeviceInfo device;

    public SidearmLogPullCallback(SignalSidearmBulkUpdatePresenter presenter, SignalDeviceInfo device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void onStart(int totalBytes) {
    }

    /**
     * The shown progress is the sum of each device's latest percent. count adds each
     * device's total once, on its first report. Example: A at 30 of 100 and B at 50 of 100 shows
     * 80 of 200.
     */
    @Override
    public void onProgress(int percent, int total) {
        if (presenter.model == null) {
            presenter.logger.warn("Log pull progress but UI has been destroyed");
            return;
        }

        String addr = device.deviceAddress;

        if (!presenter.percentByAddress.containsKey(addr)) {
            // Add this device's total to the combined total
            presenter.count += total;
        }

        presenter.percentByAddress.put(addr, percent);

        int progress = 0;

        // The sum is rebuilt from every stored percent on each report, so no previous value needs
        // to be subtracted.
        for (Map.Entry<String, Integer> entry : presenter.percentByAddress.entrySet()) {
            progress += entry.getValue();
        }

        presenter.view.showProgress(progress, presenter.count);
    }

    @Override
    public void onComplete(String hardwareVersion, byte[] logData) {
        if (presenter.model == null) {
            presenter.logger.warn("Log pull completed but UI has been destroyed");
            return;
        }

        // build the log upload request parameters
        LogUploadRequestParams params = new LogUploadRequestParams.Builder(
                presenter.firmwareVersion,
                presenter.hardwareVersion,
                LogUploadRequestParams.DeviceModel.TASER_SIGNAL_SIDEARM,
                LogUploadRequestParams.LogAuthType.OAUTH,
                presenter.modelName)
                .log(logData, hardwareVersion)
                .build();

        // The entry removed from pendingDevices is the object whose status the consumer sets. The
        // callback's own device gives the address it is filed under in completedDevices.
        SignalDeviceInfo deviceInfo = presenter.pendingDevices.remove(device.deviceAddress);

        // Upload the log
        presenter.booleanState.run(
                new SidearmLogUploadSupplier(this, params),
                new SidearmLogUploadConsumer(this, deviceInfo, device));
    }

    @Override
    public void onError() {
        if (presenter.model == null) {
            presenter.logger.warn("Log pull failed but UI has been destroyed");
            return;
        }

        SignalDeviceInfo deviceInfo = presenter.pendingDevices.remove(device.deviceAddress);
        // The status goes on the object removed from pendingDevices, and that object, not the
        // callback's device, is stored in completedDevices.
        deviceInfo.currentStatus = SignalDeviceInfo.Status.SEND_LOG_FAIL;
        presenter.completedDevices.put(device.deviceAddress, deviceInfo);
        presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());
    }
}
