/*
 * Handles one device's log pull for the bulk update screen and sends each pulled log for upload.
 * Progress from all devices is merged into presenter.logTotal and presenter.logProgress and shown
 * in the send log bar, which becomes visible on the first report. A finished pull builds an upload
 * request from the presenter's agency, session and access token. It then hands that request to
 * presenter.asyncRunner with LogUploadSupplier and LogUploadResultConsumer. A failed pull marks
 * the device SEND_LOG_FAIL, and each callback only logs when the model is null.
 */
package app.bulkupdate;

import android.view.View;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;
import com.ixlevik.sdk.network.model.LogUploadRequestParams;

import java.util.ArrayList;

import app.settings.DeviceListHelper;
import app.ui.UpdateFirmwareView;
import ble.signal.LogPullCallback;

/**
 * Log pull callback that uploads each pulled log
 */
public class BulkLogPullCallback implements LogPullCallback {
    public final BulkUpdatePresenter presenter;
    public final SignalDeviceInfo device;

    public BulkLogPullCallback(BulkUpdatePresenter presenter, SignalDeviceInfo device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void onStart(int totalBytes) {
    }

    @Override
    public void onProgress(int percent, int total) {
        if (presenter.model == null) {
            presenter.log.warn("Log progress update but UI has been destroyed");
            return;
        }
        int prevValue = 0;
        String addr = device.deviceAddress;

        // This uses the same merge as the firmware bar: a device's total counts once, on its first
        // report, and each later report replaces its previous percent. Example: A at 40 of 100,
        // then B at 10 of 50, shows 50/150.
        if (!presenter.logProgressByAddress.containsKey(addr)) {
            // Add this device to the total
            presenter.logTotal += total;
        } else {
            // Remove previous value from combined progress
            prevValue = presenter.logProgressByAddress.get(addr);
        }

        presenter.logProgressByAddress.put(addr, percent);
        presenter.logProgress = presenter.logProgress - prevValue + percent;
        UpdateFirmwareView view = presenter.view;
        view.sendLogText.setVisibility(View.VISIBLE);
        view.sendLogProgress.setVisibility(View.VISIBLE);
        view.sendLogText.setText(view.getContext().getResources().getString(R.string.sending_log_text));
        view.sendLogProgress.setMax(presenter.logTotal);
        view.sendLogProgress.setProgress(presenter.logProgress);
    }

    @Override
    public void onComplete(String hardwareVersion, byte[] logData) {
        // A pull that finishes after the model is gone is dropped here, so no upload request is
        // built or sent.
        if (presenter.model == null) {
            presenter.log.warn("Log pull complete but UI has been destroyed");
            return;
        }

        // build the log upload request parameters
        LogUploadRequestParams params = new LogUploadRequestParams.Builder(
                presenter.agencyId,
                presenter.sessionId,
                LogUploadRequestParams.DeviceModel.TASER_SIGNAL_UNIT,
                LogUploadRequestParams.LogAuthType.OAUTH,
                presenter.accessToken)
                .logVariant(LogUploadRequestParams.LogVariant.UPLOAD_ONLY)
                .log(logData, hardwareVersion)
                .build();

        // Upload the log
        presenter.asyncRunner.run(
                new LogUploadSupplier(this, params),
                new LogUploadResultConsumer(this, device));
    }

    @Override
    public void onError() {
        if (presenter.model == null) {
            presenter.log.warn("Log pull failed but UI has been destroyed");
            return;
        }

        // The status goes on the entry stored in devicesByAddress for this address, which is the
        // object the list is rebuilt from.
        SignalDeviceInfo deviceInfo = presenter.devicesByAddress.get(device.deviceAddress);
        deviceInfo.currentStatus = SignalDeviceInfo.Status.SEND_LOG_FAIL;
        DeviceListHelper.replaceList(presenter.view.deviceAdapter, new ArrayList<>(presenter.devicesByAddress.values()));
    }

}
