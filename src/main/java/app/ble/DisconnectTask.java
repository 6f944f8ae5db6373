package app.ble;

import ble.signal.BleDevice;

/**
 * Notifies the client that its connection has been closed.
 */
public class DisconnectTask implements Runnable {
    public final GattConnection gatt;

    public DisconnectTask(GattConnection gatt) {
        this.gatt = gatt;
    }

    @Override
    public void run() {
        BleDevice client = (BleDevice)
                this.gatt.device;
        client.onDisconnected();
    }
}
