package app.firmware;

import app.util.ByteUtils;

import ble.signal.BleDevice;
import ble.signal.DeviceManager;
import ble.signal.DeviceRangeListener;
import ble.signal.Message;
import ble.signal.RequestType;

/**
 * Reads the log of a type 1 device: asks for total bytes from start with READ 0x84 (start and
 * total as received, least significant byte first); the device answers with 0x84 responses of
 * type 1, each carrying the next part of the log after its type byte.
 */
public class SessionSetup extends TransferSequence {
    public final byte[] start;
    public final byte[] totalBytes;
    public final int total;
    public byte[] received = new byte[0];

    public SessionSetup(BleDevice transport, byte[] start, byte[] total, SequenceListener listener) {
        super(transport, listener);
        this.start = start;
        this.totalBytes = total;
        this.total = ByteUtils.toInt(ByteUtils.reverse(total));
    }

    @Override
    public void start() {
        transport.sendMessage(new Message(RequestType.READ_REQUEST, (byte) -124, true, ByteUtils.concat(start, totalBytes)));
    }

    @Override
    public void onResponse(Message response) {
        if (response.code == -124 && response.payload.length > 0 && response.payload[0] == 1) {
            received = ByteUtils.concat(received, ByteUtils.copyRange(response.payload, 1, response.payload.length));
            DeviceRangeListener l = (DeviceRangeListener) listener;
            if (l.manager.progressCallbacks.containsKey(l.guid)) {
                l.manager.progressCallbacks.get(l.guid).onProgress(received.length / 16, total / 16);
            }
            if (received.length >= total) {
                DeviceManager.saveLogFile(l.manager, l.guid, l.identity.deviceType, l.identity.serialNumber, received);
                finish(true, null);
            }
        }
    }
}
