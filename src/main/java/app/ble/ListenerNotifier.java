package app.ble;

import ble.signal.BleDevice;
import ble.signal.Message;

/**
 * Hands one message to one connection listener.
 */
public class ListenerNotifier implements Runnable {
    public final BleDevice client;
    public final BleDevice.ConnectionListener listener;
    public final Message message;

    public ListenerNotifier(BleDevice client, BleDevice.ConnectionListener listener, Message message) {
        this.client = client;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onResponse(client, message);
    }
}
