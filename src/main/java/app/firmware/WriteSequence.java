package app.firmware;

import ble.signal.BleDevice;
import ble.signal.Message;

/**
 * Sends one message and finishes on the device's response to its code.
 */
public class WriteSequence extends TransferSequence {
    public final Message message;

    public WriteSequence(BleDevice transport, Message message, SequenceListener listener) {
        super(transport, listener);
        this.message = message;
    }

    @Override
    public void start() {
        transport.sendMessage(message);
    }

    @Override
    public void onResponse(Message response) {
        if (response.code == message.code) {
            finish(true, null);
        }
    }
}
