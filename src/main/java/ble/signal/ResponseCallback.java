/*
 * Forwards each firmware transfer event to the FirmwareCallback registered for this address,
 * looked up anew at each event. A missing callback drops that event, but the device's next queued
 * sequence still starts.
 */
package ble.signal;

import app.firmware.ChunkedTransfer;

/**
 * Hands the progress and result of a firmware update to the address's firmware callback, then
 * runs the device's next queued sequence.
 */
public class ResponseCallback implements ChunkedTransfer.ProgressListener {
    public final DeviceManager manager;
    public final String address;
    public final BleDevice device;

    public ResponseCallback(DeviceManager manager, String address, BleDevice device) {
        this.manager = manager;
        this.address = address;
        this.device = device;
    }

    @Override
    public void onProgress(int step, int total) {
        // Reads the callback at each event, so a callback registered or replaced during the
        // transfer gets the events that follow.
        FirmwareCallback callback = manager.writeCallbacks.get(address);
        if (callback != null) {
            callback.onProgress(step, total);
        }
    }

    @Override
    public void onEncryptionResult(boolean succeeded, String errorMessage) {
        FirmwareCallback callback = manager.writeCallbacks.get(address);
        if (callback != null) {
            if (succeeded) {
                callback.onComplete();
            } else {
                callback.onError(errorMessage);
            }
        }
        // Runs after success and after failure alike, and also when no callback is registered.
        DeviceManager.runNextSequence(manager, device);
    }
}
