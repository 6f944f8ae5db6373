package ble.signal;

import android.util.Log;

import app.firmware.Sequence;

import com.ixlevik.axon.devicemanager.activity.SignalDeviceActivity;

/**
 * Receives the result of the key exchange. Failure disconnects the device, which triggers
 * onDisconnected cleanup. Success notifies the listener and moves the address from the active set
 * to the pending set.
 */
public class EncryptionCallback implements Sequence.Callback {
    public final DeviceManager manager;
    public final DelegateImpl delegate;

    public EncryptionCallback(DeviceManager manager, DelegateImpl delegate) {
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public void onEncryptionResult(boolean succeeded, String errorMessage) {
        if (!succeeded) {
            Log.e("o", "Encryption sequence failed: " + errorMessage + ". Disconnecting.");
            delegate.disconnect();
        } else {
            if (manager.deviceCallbacks.containsKey(delegate.getAddress())) {
                SignalDeviceListener callback = manager.deviceCallbacks.get(delegate.getAddress());
                callback.onEncrypted();
            }
            if (manager.deviceListener != null) {
                ((SignalDeviceActivity) manager.deviceListener).activeDeviceAddresses.remove(delegate.getAddress());
                ((SignalDeviceActivity) manager.deviceListener).pendingDeviceAddresses.add(delegate.getAddress());
            }

        }
    }
}
