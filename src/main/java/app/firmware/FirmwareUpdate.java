/*
 * Updates device firmware from a bundle through a step-by-step exchange in which each device reply
 * on code -30 or -27 triggers the next write. The constructor parses the bundle bytes held in key
 * into typed entries and builds tailData from the header and image entries. start then loads the
 * data entry as the chunked image and sends the opening command. onResponse walks a chain of
 * boolean flags: header check with possible resume, length, version, 64-byte tail pieces, 128-byte
 * data chunks with their CRC, and finish. The flags, tailIndex and the inherited chunkIndex are
 * the shared state that fixes the step order.
 */
package app.firmware;

import app.util.ByteUtils;
import app.util.FirmwareBundle;

import ble.signal.BleDevice;
import ble.signal.Message;
import ble.signal.RequestType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.CRC32;

public class FirmwareUpdate extends ChunkedTransfer {

    public FirmwareBundle bundle;

    /**
     * The tail is the header entry then the image entry, each given as its own 4-byte header
     * followed by its data, and it is sent in 64-byte pieces before the main data.
     */
    public byte[] tailData;
    public int tailIndex;
    public int tailChunkCount;
    public byte[] bundleVersion;
    /**
     * Each flag marks one completed step; onResponse performs the first step whose flag is still
     * false.
     */
    public boolean headerSent;
    public boolean lengthSent;
    public boolean startAcked;
    public boolean versionSent;
    public boolean tailSent;
    public boolean finishSent;
    public boolean inProgress;

    public FirmwareUpdate(BleDevice transport, byte[] key, byte[] iv, ProgressListener listener) {
        super(transport, key, iv, listener);

        ArrayList<FirmwareBundle.BundleEntry> entries = new ArrayList<FirmwareBundle.BundleEntry>();
        int i = 0;
        // Example entry: bytes 10 00 00 00 05 followed by 16 data bytes give length 16 and type 5,
        // and i advances by 21 to the next entry.
        while (i < key.length) {
            byte[] sizeBytes = ByteUtils.copyRange(key, i, i + 4);
            sizeBytes = ByteUtils.reverse(sizeBytes);
            int dataLength = ByteUtils.toInt(sizeBytes);
            byte[] bundleData = ByteUtils.copyRange(key, i, i + 4 + 1 + dataLength);
            byte[] headerBytes = ByteUtils.copyRange(bundleData, 0, 4);
            // Each entry is [data length, 4 bytes least significant first][type][data]
            int entryType = bundleData[4];
            byte flag = bundleData[4];
            byte[] entryData = ByteUtils.copyRange(bundleData, 5, bundleData.length);
            entries.add(new FirmwareBundle.BundleEntry(entryType, headerBytes, flag, entryData));
            i += 4 + 1 + dataLength;
        }

        // The first entry is always treated as the manifest; its last two bytes, read big-endian
        // by ByteBuffer, must equal 0x5AFE or no bundle is built.
        FirmwareBundle.BundleEntry manifest = entries.get(0);
        byte[] eof_bytes = ByteUtils.copyRange(manifest.data, manifest.data.length - 2, manifest.data.length);
        short eof = ByteBuffer.wrap(eof_bytes).getShort();

        if (eof == 0x5AFE) {
            FirmwareBundle.BundleEntry header = null;
            FirmwareBundle.BundleEntry image = null;
            FirmwareBundle.BundleEntry map = null;
            FirmwareBundle.BundleEntry data = null;

            // If a type repeats, the later entry wins; entries of other types are ignored.
            for (FirmwareBundle.BundleEntry entry : entries) {
                switch (entry.type) {
                    case 2:
                        header = entry;
                        break;
                    case 3:
                        image = entry;
                        break;
                    case 4:
                        map = entry;
                        break;
                    case 5:
                        data = entry;
                        break;
                }
            }

            // All four types 2 to 5 must be present; the map entry (type 4) is stored in the
            // bundle but is not sent by this class.
            if (header != null && image != null && map != null && data != null) {
                bundle = new FirmwareBundle(manifest, header, image, map, data);
            }
        }

        if (bundle == null) {
            finish(false, "Error parsing firmware bundle");
            return;
        }

        // The whole manifest data, end marker included, is sent later as the version, after a 0x05
        // command byte.
        bundleVersion = bundle.manifest.data;

        tailData = ByteUtils.concat(
                bundle.header.header, bundle.header.data, bundle.image.header, bundle.image.data);

    }

    @Override
    public void onResponse(Message response) {
        byte command = response.code;

        // Code -30 carries step replies and code -27 carries data-chunk acknowledgements; the
        // inProgress check ignores replies that arrive before start or after a failed data ack.
        if (command == -30) {
            if (!inProgress) {
                return;
            }
            if (response.payload.length >= 1) {
            } else {
                finish(false, "Command Point Error");
                return;
            }

            int errorCode = response.payload[0];

            // The first reply carries the device's stored state: a status byte, 4 length bytes,
            // then 4 CRC bytes.
            if (!headerSent) { // 如果 header 没有发送
                // 标记 header 已发送
                headerSent = true;

                if (errorCode == 0x00 && response.payload.length >= 9) { // 无错误, 包含长度和CRC 数据
                    // 拷贝接下来的 4 个字节作为长度
                    byte[] lengthBytes = ByteUtils.copyRange(response.payload, 1, 5);
                    // 拷贝接下来的 4 个字节作为 CRC
                    byte[] crcBytes = ByteUtils.copyRange(response.payload, 5, 9);

                    lengthBytes = ByteUtils.reverse(lengthBytes);
                    int length = ByteUtils.toInt(lengthBytes);

                    // The CRC bytes are read without the reversal that is applied to the length.
                    long deviceCrc = ByteUtils.toLong(crcBytes);

                    int chunkCount = length / 128;

                    // A resume is refused unless the length is a positive multiple of 128 no
                    // larger than the image. A refusal, like an error status, writes iv on code
                    // -30, and since headerSent is already true, the next 0x00 reply starts the
                    // normal sequence at the length step.
                    if (chunkCount <= 0 || (length % 128) != 0 || length > data.length) {
                        byte[] handshake_error = iv;

                        Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, handshake_error);
                        transport.sendMessage(message);
                    } else {
                        byte[] expectedData = ByteUtils.copyRange(data, 0, length);

                        CRC32 expectedCrc = new CRC32();
                        expectedCrc.update(expectedData);
                        expectedCrc.getValue();

                        // The device's CRC must match a CRC32 over the first length bytes of the
                        // local image.
                        if (deviceCrc != expectedCrc.getValue()) {
                            byte[] handshake_error = iv;

                            Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, handshake_error);
                            transport.sendMessage(message);
                        } else {
                            // 更改标志位
                            lengthSent = true;
                            // Every step before the data is marked done, so after the data the
                            // next reply goes straight to finish. Example: a reported length of
                            // 256 with a matching CRC sets chunkIndex to 2, so sendNextChunk sends
                            // chunk 3 from offset 256.
                            startAcked = true;
                            versionSent = true;
                            tailSent = true;
                            // 设定分块索引
                            chunkIndex = chunkCount;
                            // 发送下个分块
                            sendNextChunk();
                        }
                    }

                } else {
                    byte[] handshake_error = iv;

                    Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, handshake_error);
                    transport.sendMessage(message);
                }

            } else if (errorCode == 0x00) { // 如果没有错误
                // Each later 0x00 reply performs exactly one step; once finishSent is set, further
                // replies do nothing.
                if (!lengthSent) { // 如果长度没有发送
                    // 标记长度已发送
                    lengthSent = true;
                    // 构造长度信息
                    byte[] lengthCmd = new byte[]{0x02};
                    // 发送长度
                    Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, lengthCmd);
                    // This step sends only the byte 0x02; unlike the legacy transfer it carries no
                    // length value.
                    transport.sendMessage(message);
                } else if (!versionSent) { // 如果版本信息没有发送
                    // 标记版本信息已发送
                    versionSent = true;
                    // 构造版本信息
                    byte[] chunk = ByteUtils.concat(new byte[]{0x05}, bundleVersion);
                    // 发送版本信息
                    Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, chunk);
                    transport.sendMessage(message);
                } else if (!tailSent) { // 如果 tail 数据没有发送
                    // 计算分块索引
                    tailIndex++;
                    // 拷贝数据
                    byte[] chunk;
                    // Tail pieces are numbered from 1. With 150 tail bytes, replies send 64, 64
                    // and 22 bytes, and the fourth reply finds an empty piece and sends 0x07
                    // instead.
                    if (tailIndex < tailChunkCount) {
                        chunk = new byte[64];
                    } else if (tailIndex == tailChunkCount) {
                        int lastChunk = tailData.length - (tailIndex - 1) * 64; // 最后一个分块的长度
                        chunk = new byte[lastChunk];
                    } else {
                        chunk = new byte[0];
                    }

                    if (chunk.length != 0) {
                        // 拷贝数据
                        System.arraycopy(tailData, (tailIndex - 1) * 64, chunk, 0, chunk.length);
                    }
                    // 如果分块大小为0
                    if (chunk.length == 0) {
                        // 标记 tail 数据已发送
                        tailSent = true;
                        // 构建数据
                        byte[] followingData = new byte[]{0x07};
                        // 发送数据
                        Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, followingData);
                        transport.sendMessage(message);
                    } else {
                        // 构造数据
                        byte[] followingData =
                                ByteUtils.concat(new byte[]{0x06}, chunk);
                        // 发送数据
                        Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, followingData);
                        // Each tail piece is prefixed with 0x06 and waits for its own -30 reply
                        // before the next is sent.
                        transport.sendMessage(message);
                    }
                } else if (!startAcked) {
                    // 标记 StartAcked
                    startAcked = true;
                    // 发送下一个分块
                    sendNextChunk();
                } else if (!finishSent) {
                    // 标记已发送结束数据
                    finishSent = true;
                    // 构建结束数据
                    byte[] followingData = new byte[]{0x04};
                    // 发送结束
                    Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, followingData);
                    // This branch is reached by the reply to the CRC packet that sendNextChunk
                    // sends after the last data chunk; success is reported right after writing
                    // 0x04, without waiting for another reply.
                    transport.sendMessage(message);
                    // 标记完成
                    finish(true, null);
                }
            } else {
                String errorMessage;
                // Only status 0x01 gets its own message; every other nonzero status reports a
                // generic error.
                if (errorCode == 0x01) {
                    errorMessage = "low_battery";
                } else {
                    errorMessage = "Command Point Error";
                }
                finish(false, errorMessage);
            }

        } else if (command == -27) {

            if (!inProgress) {
                return;
            }
            // An empty ack payload is ignored, which leaves the transfer waiting for another
            // reply.
            if (response.payload.length >= 1) {
            } else {
                return;
            }

            // A 0x00 ack triggers the next chunk, so only one data chunk is in flight at a time.
            if (response.payload[0] == 0x00) {
                sendNextChunk();
            } else {
                // Clearing inProgress makes the transfer ignore any further -30 or -27 replies.
                inProgress = false;
                finish(false, "Firmware Data Response Error");
            }
        }
    }

    @Override
    public void start() {
        // A bundle that failed to parse was already reported by the constructor.
        if (bundle == null) {
            return;
        }
        super.setData(bundle.data.data);

        // Only the major number of the firmware version string counts, e.g. "2.1.0" gives 2;
        // version 0 skips the version and tail steps by marking them done.
        int version = Integer.valueOf(transport.getFirmwareVersion().split("\\.")[0]);
        String ver = String.valueOf(version);

        if (version == 0) {
            versionSent = true;
            tailSent = true;
        } else {
            versionSent = false;
            tailSent = false;
        }

        headerSent = false;
        lengthSent = false;
        startAcked = false;
        finishSent = false;
        inProgress = false;

        // The tail piece count is rounded up: 150 bytes give 2 + 1 = 3 pieces.
        int tailSize = tailData.length / 64 + (tailData.length % 64 > 0 ? 1 : 0);
        tailChunkCount = tailSize;
        tailIndex = 0;

        byte[] handshake_begin = new byte[]{0x02};

        inProgress = true;

        // Sends 0x02 on code -30; its reply is handled as the header step.
        Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, handshake_begin);
        transport.sendMessage(message);

    }

    public void sendNextChunk() {
        if (!inProgress) {
            finish(false, "Update was canceled");
            return;
        }

        chunkIndex++;
        byte[] chunk = nextChunk();

        // An empty chunk means chunkIndex has passed chunkCount, so the CRC of the whole image
        // goes out as 0x03 plus 4 bytes on code -30, and its reply reaches the finish step.
        if (chunk.length == 0) {
            byte[] crcBytes = computeCrc();
            byte[] packet = ByteUtils.concat(new byte[]{0x03}, crcBytes);
            Message message = new Message(RequestType.WRITE_REQUEST, (byte) -30, true, packet);
            transport.sendMessage(message);
        } else {
            // Each data chunk is prefixed with its byte offset, e.g. chunk 3 starts at (3 - 1) *
            // 128 = 256, and is written on code -27.
            byte[] index = ByteUtils.packIndex((chunkIndex - 1) * CHUNK_SIZE);
            byte[] data = ByteUtils.concat(index, chunk);
            Message message = new Message(RequestType.WRITE_REQUEST, (byte) -27, true, data);
            transport.sendMessage(message);
            listener.onProgress(chunkIndex, chunkCount);
        }
    }

}
