/*
 * Reads an inclusive range of device offsets in requests of at most 15 units on code -109,
 * appending each reply's payload to received. start computes the request count and sends the first
 * range. Each reply reports progress through the manager callback registered under the listener's
 * guid, then either requests the next range or, after the last reply, saves the data as a log file
 * and finishes. The listener must be a DeviceRangeListener, because it is cast to one on every
 * reply and on disconnect.
 */
package app.firmware;

import app.util.ByteUtils;

import ble.signal.BleDevice;
import ble.signal.DeviceManager;
import ble.signal.DeviceRangeListener;
import ble.signal.Message;
import ble.signal.RequestType;

public class RangedReader extends TransferSequence {

    public interface RangeListener extends SequenceListener {}

    public RangeListener listener;
    public int startOffset;
    public int endOffset;
    /**
     * This is the number of requests, rounded up: offsets 0 to 39 span 40, giving 2 + 1 = 3
     * requests (0-14, 15-29, 30-39).
     */
    public int chunkCount;

    public byte[] received;
    public int receivedCount;
    public int nextStart;

    public RangedReader(BleDevice transport, int startOffset, int endOffset, RangeListener listener) {
        super(transport, listener);
        received = new byte[0];
        this.listener = listener;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void onDisconnected(BleDevice transport) {
        // A disconnect only reports an error to the registered callback; it does not call finish.
        DeviceRangeListener rangeListener = (DeviceRangeListener) listener;
        if (rangeListener.manager.progressCallbacks.containsKey(rangeListener.guid)) {
            rangeListener.manager.progressCallbacks.get(rangeListener.guid).onError();
        }
    }

    @Override
    public void onResponse(Message response) {
        if (response.code == -109) {
            received = ByteUtils.concat(received, response.payload);
            receivedCount++;

            DeviceRangeListener rangeListener = (DeviceRangeListener) listener;
            if (rangeListener.manager.progressCallbacks.containsKey(rangeListener.guid)) {
                rangeListener.manager.progressCallbacks.get(rangeListener.guid).onProgress(receivedCount, chunkCount);
            }


            if (receivedCount == chunkCount) {
                DeviceRangeListener l = (DeviceRangeListener) listener;
                DeviceManager.saveLogFile(l.manager, l.guid, l.identity.deviceType, l.identity.serialNumber, received);
                finish(true, null);
            } else {
                // Ranges are inclusive, so nextStart + 14 is the last offset of a 15-wide request,
                // and min keeps the final request within endOffset.
                int newEnd = Math.min(endOffset, nextStart + 15 - 1);
                int newStart = nextStart;
                nextStart = newEnd + 1;
                requestRange(newStart, newEnd);
            }
        }
    }

    @Override
    public void start() {
        chunkCount = ((endOffset - startOffset + 1) / 15) +
                ((endOffset - startOffset + 1) % 15 == 0 ? 0 : 1);
        receivedCount = 0;

        int newEnd = Math.min(endOffset, startOffset + 15 - 1);
        nextStart = newEnd + 1;
        requestRange(startOffset, newEnd);
    }

    public final void requestRange(int start, int end) {
        // When nothing is sent, because there is no transport or the range is empty, no reply
        // arrives and the sequence does not finish.
        if (this.transport != null && end >= start) {
            byte[] payload = ByteUtils.concat(ByteUtils.packOffset(start), ByteUtils.packOffset(end));
            Message message = new Message(RequestType.READ_REQUEST, (byte) -109, true, payload);
            transport.sendMessage(message);
        }
    }
}
