package ble.signal;

import app.firmware.RangedReader;

/**
 * Follows a log-pull sequence of one device: a failure is reported to the address's log callback,
 * and either way the device's next queued sequence runs.
 */
public class DeviceRangeListener implements RangedReader.RangeListener {
    public final DeviceManager manager;
    public final String guid;
    public final BleDevice identity;

    public DeviceRangeListener(DeviceManager manager, String guid, BleDevice identity) {
        this.manager = manager;
        this.guid = guid;
        this.identity = identity;
    }

    @Override
    public void onEncryptionResult(boolean succeeded, String errorMessage) {
        if (!succeeded && manager.progressCallbacks.containsKey(guid)) {
            manager.progressCallbacks.get(guid).onError();
        }
        DeviceManager.runNextSequence(manager, identity);
    }
}
