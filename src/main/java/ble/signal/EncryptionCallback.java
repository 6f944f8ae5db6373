/*
 * Receives the result of the ECDH key exchange that onConnected starts for a device. A failure is
 * logged and the device is disconnected. A success tells the device's DeviceCallback, if one is
 * registered, that the link is encrypted, and moves the address from the activity's active set to
 * its pending set.
 */
package ble.signal;

import android.util.Log;

import app.firmware.SequenceListener;

import com.ixlevik.axon.devicemanager.activity.SignalDeviceActivity;

public class EncryptionCallback implements SequenceListener {
    public final DeviceManager manager;
    public final BleDevice delegate;

    public EncryptionCallback(DeviceManager manager, BleDevice delegate) {
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public void onEncryptionResult(boolean succeeded, String errorMessage) {
        // Unlike the listener in sendCommand, this one does not start the next queued sequence.
        if (!succeeded) {
            Log.e("o", "Encryption sequence failed: " + errorMessage + ". Disconnecting.");
            delegate.disconnect();
        } else {
            if (manager.connectionListeners.containsKey(delegate.getAddress())) {
                DeviceCallback callback = manager.connectionListeners.get(delegate.getAddress());
                callback.onEncrypted();
            }
            if (manager.deviceListener != null) {
                ((SignalDeviceActivity) manager.deviceListener).activeDeviceAddresses.remove(delegate.getAddress());
                ((SignalDeviceActivity) manager.deviceListener).pendingDeviceAddresses.add(delegate.getAddress());
            }

        }
    }
}
