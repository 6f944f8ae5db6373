/*
 * Sends a byte array to a device in 128-byte chunks and then a CRC of the whole array. setData
 * splits the array into chunkCount pieces and resets chunkIndex. Subclasses increment chunkIndex
 * before each nextChunk call, so chunks are numbered from 1, and an empty chunk means the CRC from
 * computeCrc should be sent next.
 */
package app.firmware;

import app.util.ByteUtils;

import ble.signal.BleDevice;

import java.util.zip.CRC32;

public abstract class ChunkedTransfer extends TransferSequence {
    static final int CHUNK_SIZE = 128;
    public int chunkCount;
    public int chunkIndex;

    public final byte[] key;
    public final byte[] iv;
    public byte[] data;

    public final ProgressListener listener;

    public interface ProgressListener extends SequenceListener {
        void onProgress(int step, int total);
    }

    public ChunkedTransfer(BleDevice transport, byte[] key, byte[] iv, ProgressListener listener) {
        super(transport, listener);
        this.listener = listener;
        this.key = key;
        this.iv = iv;
    }

    public byte[] computeCrc() {
        CRC32 crc = new CRC32();
        crc.update(data);
        // The CRC32 value is written as hex, converted to bytes and padded to 4, then reversed to
        // flip its byte order.
        byte[] values = ByteUtils.pad(ByteUtils.hexToBytes(Long.toHexString(crc.getValue())), 4);
        values = ByteUtils.reverse(values);

        return values;
    }

    public byte[] nextChunk() {
        byte[] chunk;
        if (chunkIndex < chunkCount) {
            chunk = new byte[CHUNK_SIZE];
        } else if (chunkIndex == chunkCount) {
            // For a 300-byte array chunkCount is 3, and chunk 3 holds 300 - 2 * 128 = 44 bytes;
            // any index past chunkCount yields an empty array.
            int lastChunk = data.length - (chunkIndex - 1) * CHUNK_SIZE;
            chunk = new byte[lastChunk];
        } else {
            chunk = new byte[0];
        }
        if (chunk.length != 0) {
            System.arraycopy(data, (chunkIndex - 1) * CHUNK_SIZE, chunk, 0, chunk.length);
        }

        return chunk;
    }

    public void setData(byte[] data) {
        this.data = data;
        int numChunks = (data.length / CHUNK_SIZE) + (((data.length % CHUNK_SIZE) > 0) ? 1 : 0);
        chunkCount = numChunks;
        chunkIndex = 0;
    }
}
