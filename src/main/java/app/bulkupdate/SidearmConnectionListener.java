/*
 * Follows one sidearm device through connection, firmware check and disconnect, moving it between
 * the presenter's pending, updating, failed and completed maps. The list is redrawn from
 * getCompletedDevices() and getAllDevices() after changes. Encryption ends the connection attempt,
 * stops scanning, marks the device idle and sends a time sync. A code 34 write response compares
 * firmware with presenter.statusText and may start a write through FirmwareUpdateCallback. A
 * disconnect clears the in-progress maps and, unless the device completed without a firmware
 * failure, shows a dialog. Each callback only logs when the model is null.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import ble.signal.DeviceCallback;
import ble.signal.Message;

public class SidearmConnectionListener implements DeviceCallback {
    public final SignalSidearmBulkUpdatePresenter presenter;
    public final SignalDeviceInfo device;

    public SidearmConnectionListener(SignalSidearmBulkUpdatePresenter presenter, SignalDeviceInfo device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onEncrypted() {
        if (presenter.model == null) {
            presenter.logger.warn("Encryption completed but UI has been destroyed");
            return;
        }

        presenter.logger.info("Device {} connected", device.serialNumber);
        // The connection attempt is cleared and scanning stopped before the status change and time
        // sync.
        presenter.connectingDevice = null;
        presenter.bleManager.stopScan();

        device.currentStatus = SignalDeviceInfo.Status.IDLE;
        // The idle device is filed in failedDevices under its address; onWriteResponse removes it
        // from there when a firmware write starts.
        presenter.failedDevices.put(device.deviceAddress, device);
        presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());

        presenter.bleManager.syncTime(device.deviceAddress, device.deviceType);
    }

    @Override
    public void onDisconnected() {
        if (presenter.model == null) {
            presenter.logger.warn("Device disconnected but UI has been destroyed");
            return;
        }

        // These two checks run before the removals below, because after the removals neither map
        // would still hold the device.
        if (presenter.pendingDevices.containsKey(device.deviceAddress)) {
            presenter.view.showConnecting();
        }

        if (presenter.updatingDevices.containsKey(device.deviceAddress)) {
            presenter.view.showTitle(presenter.statusText);
        }

        // Remove device from the in-progress lists
        presenter.updatingDevices.remove(device.deviceAddress);
        presenter.pendingDevices.remove(device.deviceAddress);
        presenter.failedDevices.remove(device.deviceAddress);

        // The connection attempt is matched to this device by serial number, not by address.
        if (presenter.connectingDevice != null &&
                presenter.connectingDevice.serialNumber.equals(device.serialNumber)) {
            presenter.connectingDevice = null;
        }

        // A device completed with any status other than UPDATE_FIRMWARE_FAIL stays in
        // completedDevices and gets no dialog. A failed update, or a device that never completed,
        // is dropped and triggers the dialog with its address and serial.
        if (!presenter.completedDevices.containsKey(device.deviceAddress) || presenter.completedDevices.get(device.deviceAddress).currentStatus == SignalDeviceInfo.Status.UPDATE_FIRMWARE_FAIL) {
            presenter.completedDevices.remove(device.deviceAddress);
            presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());
            presenter.view.showDialog(device.deviceAddress, device.serialNumber);
        }
    }

    @Override
    public void onWriteResponse(Message response) {
        if (presenter.model == null) {
            presenter.logger.warn("Write response but UI has been destroyed");
            return;
        }

        // Response code 34 starts the firmware version check
        if (response.code == 34) {
            String[] deviceVersions = device.firmwareVersion.split("\\.");
            // The target version here comes from statusText. It uses the same rule: differing
            // lengths or a lower first differing component mean outdated.
            String[] latestVersions = presenter.statusText.split("\\.");
            boolean upToDate = true;

            if (deviceVersions.length == latestVersions.length) {
                for (int idx = 0; idx < deviceVersions.length; idx++) {
                    if (Integer.valueOf(deviceVersions[idx]) < Integer.valueOf(latestVersions[idx])) {
                        upToDate = false;
                        break;
                    } else if (Integer.valueOf(deviceVersions[idx]) > Integer.valueOf(latestVersions[idx])) {
                        break;
                    }
                }
            } else {
                upToDate = false;
            }

            // An up-to-date device only gets a redraw; its maps and status stay as they were.
            if (upToDate) {
                presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());
            } else {
                byte[] firmwareData = presenter.bleManager.getFirmware(device.deviceType);
                // With no firmware bytes, nothing changes and no redraw happens.
                if (firmwareData != null && firmwareData.length > 0) {
                    device.currentStatus = SignalDeviceInfo.Status.PREPARING_FIRMWARE_UPDATE;
                    // During the write the device is held only in updatingDevices, and the button
                    // is disabled before the write starts.
                    presenter.updatingDevices.put(device.deviceAddress, device);
                    presenter.completedDevices.remove(device.deviceAddress);
                    presenter.failedDevices.remove(device.deviceAddress);
                    presenter.view.setButtonEnabled(false);
                    presenter.view.showSignalDevices(presenter.getCompletedDevices(), presenter.getAllDevices());

                    // Write firmware data to the device
                    presenter.bleManager.writeData(device.deviceAddress, device.deviceType,
                            firmwareData, new FirmwareUpdateCallback(presenter, device));
                }
            }
        }
    }

    @Override
    public void onReadResponse(Message response) {
    }
}
