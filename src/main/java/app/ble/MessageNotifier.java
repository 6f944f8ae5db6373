package app.ble;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import ble.signal.ConnectionEvents;
import ble.signal.GattMessage;

/**
 * This is used to let the connection listeners know that a message arrived
 */
public class MessageNotifier implements Runnable {
    public final GattConnection gatt;
    public final GattMessage message;

    public MessageNotifier(GattConnection gatt, GattMessage message) {
        this.gatt = gatt;
        this.message = message;
    }

    @Override
    public void run() {
        ClientCommand2 client = (ClientCommand2) this.gatt.device;

        GattMessage message = this.message;

        Objects.requireNonNull(client);
        Handler handler = new Handler(Looper.getMainLooper());

        //Notify each connection listener on the main thread
        for(final ConnectionEvents.ConnectionListener cl : client.listeners) {
            handler.post(new ListenerNotifier(client, cl, message));
        }

    }
}
