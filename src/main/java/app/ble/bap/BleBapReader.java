/*
 * Reassembles block-framed responses from two GATT characteristics into decoded messages and
 * pushes them, or errors, onto the inherited responses queue. ensureOpen puts gattCallback at the
 * head of the gatt manager's handler list, and read and change events then flow through
 * handleNotify into parseCharacteristic. An info value becomes a header message at once. Notify
 * values are a start frame, numbered data blocks or an error frame, and each data block but the
 * last asks for the next read. After the last block the subclass decodes the bytes, and a
 * single-thread executor may write an ACK, waiting on lock and dataReady for its write callback,
 * before the message is queued.
 */
package app.ble.bap;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.ble.camera.CameraDataMessage;
import app.ble.camera.CameraWrappedException;
import app.ble.camera.GattCallbackChain;
import app.ble.camera.PartialCameraMessage;
import app.ble.camera.ResponseReader;
import app.util.PackageUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads block based responses from gatt characteristics and queues them as responses
 */
public abstract class BleBapReader<R, N> extends ResponseReader {

    public final Logger log = LoggerFactory.getLogger("BleBapReader");
    /**
     * Holds the payloads of the transfer in progress; it is reset on each start frame, so only one
     * response is assembled at a time.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(2048);
    public final BluetoothGattCharacteristic notifyChar;
    public final BluetoothGattCharacteristic infoChar;
    public final Lock lock = new ReentrantLock();
    public final Condition dataReady = lock.newCondition();
    public final GattCallbackChain gattManager;
    /**
     * Read and change events go through handleNotify; write events are only used to detect
     * completion of the ACK written by sendReply.
     */
    public final GattCallbackChain.GattCallbackHandler gattCallback = new GattCallbackChain.GattCallbackAdapter() {
        @Override
        public boolean onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            return handleNotify(BleBapReader.this, gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public boolean onCharacteristicRead2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            return handleNotify(BleBapReader.this, gatt, characteristic, status);
        }

        @Override
        public boolean onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            // replied is set before signalling so sendReply can skip the wait when this callback
            // ran inside writeCharacteristic on the same thread.
            if (characteristic.equals(notifyChar)) {
                replied = true;
                try {
                    lock.lock();
                    dataReady.signal();
                } finally {
                    lock.unlock();
                }
            }

            // Returns false even for the ACK write, unlike the read and change paths, which report
            // their characteristics as handled.
            return false;
        }
    };
    public final boolean sendAck;
    /**
     * Set by the write callback of the ACK, which may come before sendReply waits.
     */
    public volatile boolean replied;
    public final ExecutorService executor;
    /**
     * Index of the next expected data block; totalBlocks comes from the start frame and encrypted
     * from bit 0 of its option byte.
     */
    public int currentBlock;
    public int totalBlocks;
    public boolean encrypted;

    public BleBapReader(BluetoothGattCharacteristic notifyChar,
                        BluetoothGattCharacteristic infoChar,
                        GattCallbackChain gattManager,
                        boolean sendAck) {

        this.notifyChar = notifyChar;
        this.infoChar = infoChar;
        this.gattManager = gattManager;
        // A single thread runs reply tasks one at a time, in submission order, off the callback
        // thread.
        this.executor = Executors.newSingleThreadExecutor();
        this.sendAck = sendAck;
    }

    /**
     * Only GATT_SUCCESS events on infoChar or notifyChar are parsed; a failed status is reported
     * handled without parsing, and other characteristics return false. IOExceptions from parsing,
     * such as error frames or short packets, are queued rather than thrown.
     */
    public static boolean handleNotify(BleBapReader reader,
                                       BluetoothGatt gatt,
                                       BluetoothGattCharacteristic characteristic,
                                       final int status) {
        boolean handled = true;
        try {
            reader.log.trace("char changed, status: {} char: {}", status, characteristic.getUuid().toString());
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (characteristic.equals(reader.infoChar) || characteristic.equals(reader.notifyChar)) {
                    reader.parseCharacteristic(gatt, characteristic);
                } else {
                    reader.log.debug("not info or notify");
                    handled = false;
                }
            }

        } catch (IOException e) {
            reader.responses.offer(e);
        }

        return handled;
    }

    @Override
    public void close() throws InterruptedException {

        // The closed flag keeps repeated close calls from queuing more than one "Reader closed"
        // error; handler removal and executor shutdown run on every call.
        if (!closed) {
            closed = true;
            responses.offer(new IOException("Reader closed"));
        }

        gattManager.removeHandler(gattCallback);
        executor.shutdown();
    }

    @Override
    public void ensureOpen() throws IOException {
        if (closed) {
            throw new IOException("cannot call open after being closed");
        }

        // Each call inserts the handler at index 0, ahead of those already registered, under the
        // list's own monitor.
        synchronized (gattManager.handlers) {
            gattManager.handlers.add(0, gattCallback);
        }
    }

    public final boolean parseCharacteristic(BluetoothGatt gatt,
                                             BluetoothGattCharacteristic characteristic) throws IOException {

        byte[] block = characteristic.getValue();

        log.trace("parseCharacteristic: {} length: {} ", characteristic, block.length);

        if (log.isTraceEnabled()) {
            log.trace("char data:\n{}", PackageUtils.dump(block, false));
        }
        // Info values drop a 3-byte header and decode the rest: a 10-byte value gives 7 header
        // bytes and infolen 7.
        if (characteristic.equals(infoChar)) {
            // skip the 3 byte header
            final int infolen = block.length - 3;
            byte[] headerData = new byte[infolen];

            System.arraycopy(block, 3, headerData, 0, block.length - 3);

            try {
                N header = decodeInfo(headerData);
                CameraDataMessage<N> camera = new CameraDataMessage<>(header, false, infolen);
                responses.offer(camera);
            } catch (IOException e) {

                // Decode failures are queued, wrapped in CameraWrappedException unless they
                // already are one, instead of propagating to handleNotify.
                IOException err = e instanceof CameraWrappedException ?
                        e : new CameraWrappedException(e);
                responses.offer(err);
            }

            return true;
        }


        // Notify frames begin with a 2-byte little-endian offset: 0xFFFF marks a start frame,
        // 0xFFFE an error frame, any other value a data block index.
        if (block.length < 2) {
            throw new IOException("invalid packet, must be at least 2 bytes");
        }
        ByteBuffer bb = ByteBuffer.wrap(block);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        // Masked to unsigned, so bytes FF FF give 65535 rather than -1.
        int blockOffset = 0xFFFF & bb.getShort();

        if (blockOffset == 0xFFFF) {
            // start of new block
            // next 2 bytes are number of blocks
            totalBlocks = 0xFFFF & bb.getShort();
            // current block
            currentBlock = 0;

            short opts = (short) (0xFF & bb.get());

            encrypted = (opts & 0x0001) == 0x0001;
            buffer.reset();

            log.debug("Starting read of {} blocks, encrypted: {}", totalBlocks, encrypted);

            // read next
            gatt.readCharacteristic(notifyChar);
        } else if (blockOffset == 0xFFFE) {
            // Handle error
            int err = 0xFFFF & bb.getShort();

            // The following 2 bytes are the camera's status code, thrown wrapped in
            // CameraResponseError for handleNotify to queue.
            log.warn("camera status error {}", err);

            throw new IOException(new CameraResponseError(err));

        } else if (currentBlock == blockOffset) {
            // A 20-byte block appends its 18 payload bytes after the 2-byte index.
            int sz = block.length - 2;

            log.debug("currentBlock == blockOffset ({}) of total blocks: {} data length {}",
                    currentBlock, totalBlocks, sz);

            // not a control message
            buffer.write(block, 2, sz);

            currentBlock++;

            // With totalBlocks 3, blocks 0, 1 and 2 raise currentBlock to 3 and complete the read.
            if (currentBlock == totalBlocks) {
                // read is complete
                byte[] data = buffer.toByteArray();

                if (log.isTraceEnabled()) {
                    log.trace("block data (len: {}): {}", data.length, PackageUtils.dump(data, false));
                }

                // Decoding runs on the callback thread; if it throws, the exception reaches
                // handleNotify, is queued, and no reply task is submitted.
                final R message = decodeData(data, encrypted);

                // send a reply
                executor.execute(new ReplyTask(this, gatt, currentBlock, message, data.length));
            } else {
                // The partial message records the raw block length, including its 2-byte index.
                PartialCameraMessage partial = new PartialCameraMessage(block.length);
                responses.offer(partial);

                // read next
                gatt.readCharacteristic(notifyChar);
            }
        } else {
            // A block whose index is not the expected one is dropped, and no further read is
            // requested here.
            log.warn("currentBlock != blockOffset, current block: {}, block offset: {}", currentBlock, blockOffset);
        }

        return true;
    }

    /**
     * Writes the given currentBlock into notifyChar as a 2-byte little-endian ACK; 3 blocks send 03
     * 00.
     */
    public static void sendReply(BleBapReader reader,
                                 BluetoothGatt gatt,
                                 final int currentBlock) throws InterruptedException {

        byte[] reply = new byte[2];
        ByteBuffer bb = ByteBuffer.wrap(reply);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        // The cast keeps the low 16 bits, so a count of 3 is written as bytes 03 00.
        bb.putShort((short) currentBlock);

        if (!reader.notifyChar.setValue(reply)) {
            reader.log.warn("could not setValue for reply");
        } else {
            reader.log.debug("sending reply..");

            // The lock is taken before the write, so a callback on another thread signals only
            // once await waits; one delivered inside the write sets replied first and is not
            // waited for. A 2-second timeout is only logged.
            try {
                // lock until write condition met
                reader.lock
                        .lockInterruptibly();

                // Cleared under the lock and before the write, so a true value can only come from
                // this write's callback.
                reader.replied = false;
                if (gatt.writeCharacteristic(reader.notifyChar)) {

                    if (!reader.replied && !reader.dataReady.await(2L, TimeUnit.SECONDS)) {
                        reader.log.warn("timed out awaiting for response");
                    } else {

                        reader.log.debug("reply complete");
                    }
                } else {
                    reader.log.warn("could not send reply...");
                }
            } finally {
                reader.lock.unlock();
            }
        }
    }

    /**
     * Receives the info value with its 3-byte header already removed.
     */
    public abstract N decodeInfo(byte[] block) throws IOException;

    /**
     * Receives the payloads of all blocks joined in order, plus the encryption flag from the start
     * frame.
     */
    public abstract R decodeData(byte[] block, boolean encrypted) throws IOException;
}
