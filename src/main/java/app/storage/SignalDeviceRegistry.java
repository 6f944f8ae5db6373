package app.storage;

import com.tellevel.mobile.signal_updater_sdk.network.FirmwareStatusCallback;
import com.tellevel.mobile.signal_updater_sdk.network.NetworkLayer;
import com.tellevel.mobile.signal_updater_sdk.network.model.DeviceFirmware;

import ble.signal.BleDevice;

/**
 * Asks the firmware server for the latest firmware of a device type and hands the checked
 * download to the type's listener.
 */
public class SignalDeviceRegistry {

    public interface FirmwareResultListener {
        void onFirmwareResult(boolean success, DeviceFirmware firmware);
    }

    public static void register(int deviceType, String host, FirmwareResultListener listener) {
        if (host == null || host.isEmpty()) {
            listener.onFirmwareResult(false, null);
            return;
        }
        NetworkLayer layer = new NetworkLayer(host);
        layer.createService();
        layer.service.getFirmwareStatus(BleDevice.deviceNames.get(deviceType))
                .enqueue(new FirmwareStatusCallback(layer, listener));
    }
}
