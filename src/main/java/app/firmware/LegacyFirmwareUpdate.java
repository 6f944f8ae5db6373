/*
 * Sends a firmware image held in key using a shorter command sequence, with iv written as the
 * opening command. Each successful reply on code -30 performs the next step: the length, then the
 * first data chunk, and, after the CRC packet, the finish command. Replies on code -27 acknowledge
 * data chunks and trigger the next one.
 */
package app.firmware;

import app.util.ByteUtils;

import ble.signal.BleDevice;
import ble.signal.Message;
import ble.signal.RequestType;

public class LegacyFirmwareUpdate extends ChunkedTransfer {

    public boolean lengthSent;
    public boolean dataStarted;
    public boolean finished;
    public boolean active;

    public LegacyFirmwareUpdate(BleDevice transport, byte[] key, byte[] iv, ProgressListener listener) {
        super(transport, key, iv, listener);
    }

    @Override
    public void onResponse(Message response) {
        byte command = response.code;

        if (command == -30) {
            if (!active) {
                return;
            }
            if (response.payload.length >= 1) {
            } else {
                finish(false, "Command Point Error");
                return;
            }

            int status = response.payload[0];

            // Any nonzero status fails the transfer here; no error code gets its own message.
            if (status != 0x00) { // 如果有错误
                finish(false, "Command Point Error");
                return;
            }

            if (!lengthSent) {// 如果长度没有发送

                lengthSent = true;

                int len = data.length;

                // The length step sends 0x02 followed by ByteUtils.packIndex of the image length.
                byte[] lengthCmd = ByteUtils.concat(new byte[]{0x02}, ByteUtils.packIndex(len));

                Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, lengthCmd);
                transport.sendMessage(message);
            } else if (!dataStarted) { // 如果文件数据没有发送
                // 标记 ActualDataStarted
                dataStarted = true;
                // 发送下一个分块
                sendNextChunk();
            } else if (!finished) { // 如果没有结束
                // 标记 Finished
                finished = true;
                // 构建结束数据
                byte[] followingData = new byte[]{0x04};
                // 发送数据
                Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, followingData);
                // This step is reached by the reply to the CRC packet that follows the last data
                // chunk.
                transport.sendMessage(message);
                // 标记更新完成
                finish(true, null);
            }

        } else if (command == -27) {

            if (!active) {
                return;
            }
            if (response.payload.length >= 1) {
            } else {
                return;
            }

            // A 0x00 ack sends the next chunk, so one chunk is in flight at a time; an empty
            // payload is ignored and leaves the transfer waiting.
            if (response.payload[0] == 0x00) {
                sendNextChunk();
            } else {
                // Clearing active makes the transfer ignore any later replies.
                active = false;
                finish(false, "Firmware Data Resposne Error");
            }
        }
    }

    @Override
    public void start() {
        // The image is the key array itself; a 300-byte image goes out as chunks of 128, 128 and
        // 44 bytes.
        super.setData(key);

        lengthSent = false;
        dataStarted = false;
        finished = false;
        active = false;

        byte[] handshake_begin = iv;

        active = true;

        Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, handshake_begin);
        transport.sendMessage(message);
    }

    public void sendNextChunk() {
        if (!active) {
            finish(false, "Update was canceled");
            return;
        }

        chunkIndex++;
        byte[] chunk = nextChunk();

        if (chunk.length == 0) {
            byte[] crcBytes = computeCrc();
            byte[] packet = ByteUtils.concat(new byte[]{0x03}, crcBytes);
            Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, packet);
            transport.sendMessage(message);
        } else {
            // Unlike FirmwareUpdate, data chunks are sent raw, without an offset prefix.
            Message message = new Message(RequestType.WRITE_REQUEST, (byte) -27, true, chunk);
            transport.sendMessage(message);
            listener.onProgress(chunkIndex, chunkCount);
        }
    }
}
