/*
 * Reports one device's firmware write back to the bulk update screen. Progress reports are merged
 * with those of other devices into presenter.firmwareTotal and presenter.firmwareProgress, which
 * drive one shared progress bar. Completion and failure set the device's final status and enable
 * the main button again, which BulkConnectionListener disabled before the write. Every callback
 * returns early, only logging, when the presenter's model is null.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.ArrayList;

import app.settings.DeviceListHelper;
import app.ui.UpdateFirmwareView;
import ble.signal.FirmwareCallback;

/**
 * Callback handler for writing firmware to device
 */
public class BulkFirmwareCallback implements FirmwareCallback {
    public final BulkUpdatePresenter presenter;
    public final SignalDeviceInfo device;

    public BulkFirmwareCallback(BulkUpdatePresenter presenter, SignalDeviceInfo device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void onProgress(int percent, int total) {
        if (presenter.model == null) {
            presenter.log.warn("Firmware update progress but UI has been destroyed");
            return;
        }

        int prevValue = 0;
        String addr = device.deviceAddress;
        SignalDeviceInfo deviceInfo = device;

        // The list is redrawn only on the first progress report, when the status actually changes,
        // not on every percent.
        if (deviceInfo.currentStatus != SignalDeviceInfo.Status.UPDATING_FIRMWARE) {
            deviceInfo.currentStatus = SignalDeviceInfo.Status.UPDATING_FIRMWARE;
            DeviceListHelper.replaceList(presenter.view.deviceAdapter, new ArrayList<>(presenter.devicesByAddress.values()));
        }

        // The bar shows the sum of each device's latest percent over the sum of their totals.
        // Example: A reports 30 of 100, giving 30/100. A then reports 50, so its previous 30 is
        // removed, giving 50/100. B then reports 20 of 100, giving 70/200.
        if (!presenter.firmwareProgressByAddress.containsKey(addr)) {
            // Add this device to the total
            presenter.firmwareTotal += total;
        } else {
            // Remove previous value from combined progress
            prevValue = presenter.firmwareProgressByAddress.get(addr);
        }

        presenter.firmwareProgressByAddress.put(addr, percent);
        presenter.firmwareProgress = presenter.firmwareProgress - prevValue + percent;
        UpdateFirmwareView view = presenter.view;
        view.updateFirmwareText.setText(String.format("%s%s",
                view.getContext().getResources().getString(R.string.updating_firmware_text),
                presenter.firmwareVersion));
        // Once firmwareTotal is above zero, BulkUpdatePresenter.onScanStopped no longer resets the
        // scan button.
        view.updateFirmwareProgress.setMax(presenter.firmwareTotal);
        view.updateFirmwareProgress.setProgress(presenter.firmwareProgress);
    }

    @Override
    public void onComplete() {
        if (presenter.model == null) {
            presenter.log.warn("Firmware update completed but UI has been destroyed");
            return;
        }

        // Completion and failure both enable the clear button; only the stored status differs.
        device.currentStatus = SignalDeviceInfo.Status.FIRMWARE_COMPLETE;
        presenter.view.updateMainButton(presenter.contextHolder.getClearButtonText(), true);
        DeviceListHelper.replaceList(presenter.view.deviceAdapter, new ArrayList<>(presenter.devicesByAddress.values()));
    }

    @Override
    public void onError(final String error) {
        if (presenter.model == null) {
            presenter.log.warn("Firmware update failed but UI has been destroyed");
            return;
        }

        device.currentStatus = SignalDeviceInfo.Status.UPDATE_FIRMWARE_FAIL;
        presenter.view.updateMainButton(presenter.contextHolder.getClearButtonText(), true);
        DeviceListHelper.replaceList(presenter.view.deviceAdapter, new ArrayList<>(presenter.devicesByAddress.values()));
    }
}
