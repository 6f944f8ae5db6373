package ble.signal;

import com.tellevel.mobile.signal_updater_sdk.network.model.DeviceFirmware;

import app.bulkupdate.DeviceTypeListPresenter;
import app.storage.SignalDeviceRegistry;

import com.ixlevik.axon.devicemanager.activity.SignalDeviceActivity;

/**
 * Takes the firmware downloaded for one device type into the DeviceManager and stores its version
 * under the type's preference key; the screen then shows the new type list, or that the firmware
 * is unavailable.
 */
public class SignalDeviceListenerAdapter implements SignalDeviceRegistry.FirmwareResultListener {
    public final DeviceManager deviceManager;
    public final int deviceType;

    public SignalDeviceListenerAdapter(DeviceManager deviceManager) {
        this(deviceManager, 3);
    }

    public SignalDeviceListenerAdapter(DeviceManager deviceManager, int deviceType) {
        this.deviceManager = deviceManager;
        this.deviceType = deviceType;
    }

    @Override
    public void onFirmwareResult(boolean success, DeviceFirmware firmware) {
        if (success) {
            if (deviceType == 3) {
                deviceManager.firmwareBytes = firmware.deviceFirmwareBytes;
            } else {
                deviceManager.signatureBytes = firmware.deviceFirmwareBytes;
            }
            deviceManager.firmwareVersion = firmware.latestFirmwareVersion;
            deviceManager.preferenceStore.preferences.edit()
                    .putString(String.valueOf(deviceType), firmware.latestFirmwareVersion).apply();
        }
        // The type list shows the types with a stored version, so it is drawn again; a failed
        // check tells the user the firmware is unavailable.
        SignalDeviceActivity activity = (SignalDeviceActivity) deviceManager.deviceListener;
        if (!success) {
            activity.showFirmwareUnavailable();
        } else if (activity.presenter instanceof DeviceTypeListPresenter) {
            activity.showScanResults();
        }
    }
}
