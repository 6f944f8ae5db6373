/*
 * Runs on the reader's executor once the last block is decoded: it optionally sends the ACK, then
 * queues the message as a complete CameraDataMessage with the assembled byte length. Because the
 * ACK comes first, the message is queued only after the ACK write completes, times out, fails or
 * is interrupted.
 */
package app.ble.bap;

import android.bluetooth.BluetoothGatt;

import app.ble.camera.CameraDataMessage;

public class ReplyTask implements Runnable {
    public final BleBapReader reader;
    public final BluetoothGatt gatt;
    public final int block;
    public final Object data;
    public final int length;

    public ReplyTask(BleBapReader reader,
                     BluetoothGatt gatt,
                     int currentBlock,
                     Object data,
                     int length) {
        this.reader = reader;
        this.gatt = gatt;
        this.block = currentBlock;
        this.data = data;
        this.length = length;
    }

    @Override
    public void run() {
        // send a reply
        if (reader.sendAck) {
            try {
                BleBapReader.sendReply(reader, gatt, block);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the message is still queued below and the thread's
                // interrupt status is not restored.
                reader.log.warn("interrupted while sending reply ACK to camera");
            }
        }

        CameraDataMessage<Object> camera = new CameraDataMessage<>(data, true, length);
        reader.responses.offer(camera);

    }
}
