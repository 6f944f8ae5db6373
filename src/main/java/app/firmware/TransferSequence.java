package app.firmware;

import ble.signal.BleDevice;
import ble.signal.Message;

/**
 * An exchange of messages with one device. It hears the device's responses from its start until it
 * finishes, and then reports its result once.
 */
public abstract class TransferSequence implements BleDevice.ConnectionListener {
    public final BleDevice transport;
    public final SequenceListener listener;
    public boolean started;
    public boolean finished;

    public TransferSequence(BleDevice transport, SequenceListener listener) {
        this.transport = transport;
        this.listener = listener;
        transport.setCallback(this);
    }

    public abstract void start();

    public abstract void onResponse(Message response);

    /**
     * Marks the sequence finished before telling the listener, so a sequence the listener queues
     * can start at once.
     */
    public void finish(boolean succeeded, String errorMessage) {
        finished = true;
        transport.removeListener(this);
        listener.onEncryptionResult(succeeded, errorMessage);
    }

    @Override
    public void onResponse(BleDevice device, Message message) {
        if (started && !finished) {
            onResponse(message);
        }
    }

    @Override
    public void onDisconnected(BleDevice device) {
    }

    @Override
    public void onConnected(BleDevice device) {
    }
}
