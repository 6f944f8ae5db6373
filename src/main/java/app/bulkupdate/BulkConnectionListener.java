/*
 * Drives one device of the bulk update screen through its connection events. Each event first
 * checks the presenter's model and only logs when it is null. After encryption the device is
 * marked idle, the shared list is redrawn from presenter.devicesByAddress and a time sync is sent.
 * A write response with code 34 compares the device firmware with presenter.firmwareVersion and,
 * when the device is older and firmware bytes exist, starts a write reported to
 * BulkFirmwareCallback. A disconnect turns only an idle device back to disconnected.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.ArrayList;

import app.settings.DeviceListHelper;
import ble.signal.DeviceCallback;
import ble.signal.Message;

public class BulkConnectionListener implements DeviceCallback {
    public final BulkUpdatePresenter presenter;
    public final SignalDeviceInfo device;

    public BulkConnectionListener(BulkUpdatePresenter presenter, SignalDeviceInfo device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onEncrypted() {
        if (presenter.model == null) {
            presenter.log.warn("Encryption completed but UI has been destroyed");
            return;
        }

        // IDLE is the only status that onDisconnected turns back into DISCONNECTED. A device that
        // later moves on to an update status keeps that status after the link drops.
        device.currentStatus = SignalDeviceInfo.Status.IDLE;
        // The adapter gets a fresh copy of every device in the map, so this device's new status
        // shows within the whole list.
        DeviceListHelper.replaceList(presenter.view.deviceAdapter, new ArrayList<>(presenter.devicesByAddress.values()));

        presenter.bleDeviceManager.syncTime(device.deviceAddress, device.deviceType);
    }

    @Override
    public void onDisconnected() {
        if (presenter.model == null) {
            presenter.log.warn("Device disconnected but UI has been destroyed");
            return;
        }

        // Devices in any other state keep their status so the result stays visible after the link
        // drops. For example, a device whose firmware write finished or failed is left as it was.
        if (presenter.devicesByAddress.containsKey(device.deviceAddress) &&
                device.currentStatus == SignalDeviceInfo.Status.IDLE) {
            device.currentStatus = SignalDeviceInfo.Status.DISCONNECTED;
            DeviceListHelper.replaceList(presenter.view.deviceAdapter, new ArrayList<>(presenter.devicesByAddress.values()));
        }
    }

    @Override
    public void onWriteResponse(Message response) {
        if (presenter.model == null) {
            presenter.log.warn("Write response but UI has been destroyed");
            return;
        }

        // Response code 34 starts the firmware version check
        if (response.code == 34) {
            // Each component is parsed with Integer.valueOf below, so the comparison needs
            // dot-separated decimal integers on both sides.
            String[] deviceVersions = device.firmwareVersion.split("\\.");
            String[] latestVersions = presenter.firmwareVersion.split("\\.");
            boolean upToDate = true;

            // Differing component counts count as outdated. Otherwise, components are compared in
            // order and the first one that differs decides. Example: "1.2.9" against "1.3.0" fails at the
            // second component.
            if (deviceVersions.length == latestVersions.length) {
                for (int idx = 0; idx < deviceVersions.length; idx++) {
                    if (Integer.valueOf(deviceVersions[idx]) < Integer.valueOf(latestVersions[idx])) {
                        upToDate = false;
                        break;
                    } else if (Integer.valueOf(deviceVersions[idx]) > Integer.valueOf(latestVersions[idx])) {
                        // A higher device component ends the loop with upToDate still true. Equal
                        // versions run through every component and also stay up to date, so "2.0"
                        // against "2.0" starts no write.
                        break;
                    }
                }
            } else {
                upToDate = false;
            }

            if (!upToDate) {
                byte[] firmwareData = presenter.bleDeviceManager.getFirmware(device.deviceType);
                // With no firmware bytes for this device type, nothing changes and the device
                // stays idle.
                if (firmwareData != null && firmwareData.length > 0) {
                    device.currentStatus = SignalDeviceInfo.Status.PREPARING_FIRMWARE_UPDATE;
                    DeviceListHelper.replaceList(presenter.view.deviceAdapter, new ArrayList<>(presenter.devicesByAddress.values()));
                    // The main button stays disabled while the firmware write runs, and
                    // BulkFirmwareCallback re-enables it on completion or error.
                    presenter.view.updateMainButton(presenter.contextHolder.getClearButtonText(), false);

                    // Write firmware data to the device
                    presenter.bleDeviceManager.writeData(device.deviceAddress, device.deviceType,
                            firmwareData, new BulkFirmwareCallback(presenter, device));
                }
            }
        }
    }

    @Override
    public void onReadResponse(Message response) {
    }
}
