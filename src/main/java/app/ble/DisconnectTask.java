package app.ble;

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
        ClientCommand2 client = (ClientCommand2)
                this.gatt.device;
        client.onDisconnected();
    }
}
