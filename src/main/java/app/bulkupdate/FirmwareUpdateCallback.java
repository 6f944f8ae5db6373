/*
 * Handles firmware-update events for one Signal device by moving that device between the
 * presenter's maps and redrawing the device list. Each callback first returns with a warning if
 * the presenter's model is null. Completion and error move the device from updatingDevices to
 * completedDevices with a final status. Progress puts the device back into updatingDevices and
 * recomputes the overall progress from percentByAddress and totalProgress.
 */
package app.bulkupdate;

import ble.signal.FirmwareCallback;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.Map;

public class FirmwareUpdateCallback implements FirmwareCallback {
    public final SignalSidearmBulkUpdatePresenter presenter;
    public final SignalDeviceInfo deviceInfo;

    public FirmwareUpdateCallback(SignalSidearmBulkUpdatePresenter presenter, SignalDeviceInfo deviceInfo) {
        this.presenter = presenter;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onComplete() {
        if (presenter.model == null) {
            presenter.logger.warn("Firmware update complete but UI has been destroyed");
            return;
        }
        // The device must already be in updatingDevices, and the entry that remove returns is the
        // one updated and moved.
        SignalDeviceInfo deviceInfo = presenter.updatingDevices.remove(this.deviceInfo.deviceAddress);
        deviceInfo.currentStatus = SignalDeviceInfo.Status.FIRMWARE_COMPLETE;
        presenter.completedDevices.put(this.deviceInfo.deviceAddress, deviceInfo);
        // The view goes back to searching only when the last updating device has finished.
        if(presenter.updatingDevices.isEmpty()){
            presenter.view.showSearching();
        }
        presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());
    }

    @Override
    public void onError(String error) {
        if (presenter.model == null) {
            presenter.logger.warn("Firmware update failed but UI has been destroyed");
            return;
        }
        SignalDeviceInfo deviceInfo = presenter.updatingDevices.remove(this.deviceInfo.deviceAddress);
        deviceInfo.currentStatus = SignalDeviceInfo.Status.UPDATE_FIRMWARE_FAIL;
        presenter.completedDevices.put(this.deviceInfo.deviceAddress, deviceInfo);
        presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());
        // "low_battery" shows a low-battery message, and "disconnected" adds nothing beyond the
        // redraw. Any other error shows the failed device through showSignal.
        if (error.equals("low_battery")) {
            presenter.model.showDeviceName(presenter.resources.context.getString(R.string.low_battery_error_text));
        } else if (!error.equals("disconnected")) {
            presenter.model.showSignal(deviceInfo);
        }
    }

    @Override
    public void onProgress(int percent, int totalPercent) {
        if (presenter.model == null) {
            presenter.logger.warn("Firmware update progress but UI has been destroyed");
            return;
        }
        // Removing and re-putting under the same address keeps the device in updatingDevices while
        // its status changes to UPDATING_FIRMWARE.
        SignalDeviceInfo deviceInfo = presenter.updatingDevices.remove(this.deviceInfo.deviceAddress);
        deviceInfo.currentStatus = SignalDeviceInfo.Status.UPDATING_FIRMWARE;
        presenter.updatingDevices.put(this.deviceInfo.deviceAddress, deviceInfo);
        presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());

        String address = this.deviceInfo.deviceAddress;
        // Each address adds its totalPercent once, on its first report. For example, two devices
        // reporting totalPercent 100 give totalProgress 200, and percents of 40 and 70 are shown
        // as 110 of 200.
        if (!presenter.percentByAddress.containsKey(address)) {
            presenter.totalProgress += totalPercent;
        }
        presenter.percentByAddress.put(address, percent);

        int sum = 0;
        for (Map.Entry<String, Integer> entry : presenter.percentByAddress.entrySet()) {
            sum += entry.getValue();
        }
        presenter.view.showSnapshot(presenter.statusText, sum, presenter.totalProgress);
    }
}
