package app.ble;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import ble.signal.BleDevice;
import ble.signal.Message;

/**
 * This is used to let the connection listeners know that a message arrived
 */
public class MessageNotifier implements Runnable {
    public final GattConnection gatt;
    public final Message message;

    public MessageNotifier(GattConnection gatt, Message message) {
        this.gatt = gatt;
        this.message = message;
    }

    @Override
    public void run() {
        BleDevice client = (BleDevice) this.gatt.device;

        Message message = this.message;

        Objects.requireNonNull(client);
        Handler handler = new Handler(Looper.getMainLooper());

        //Notify each connection listener on the main thread
        for(final BleDevice.ConnectionListener cl : client.listeners) {
            handler.post(new ListenerNotifier(client, cl, message));
        }

    }
}
