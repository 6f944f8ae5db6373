/*
 * Sends commands to a camera over a BLE characteristic and matches the replies to them. open
 * starts two threads: the inherited command thread, which calls execute for each queued command,
 * and a read thread, which pulls messages from the ResponseReader. execute publishes the call in
 * currentCall, writes the encoded command in blocks, then waits on responseReady until the read
 * thread puts a reply or error in responseSlot. Messages that arrive with no call pending go to
 * the ResponseHandler or onReadError. When the read thread ends, it marks the client closed, fails
 * any waiting call and closes the reader and GATT connection.
 */
package app.ble.camera;

import android.bluetooth.BluetoothGattCharacteristic;

import camf.ClientCommand;

import app.ble.bap.BleBapWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AxonClient<C, R> extends AbstractAxonClient<C, R> {

	public final Logger log2 = LoggerFactory.getLogger("AxonClient");

	/**
	 * Starts true so nothing runs until open clears it; the read thread sets it again on exit.
	 */
	public volatile boolean closed = true;
	public volatile boolean readerClosed = false;

	/**
	 * Used only as a BleBapWriter: open, writeCommand and closeReaderAndWriter all cast it to that
	 * type.
	 */
	public final CallTag<C> transport;
	public final ResponseReader reader;

	public final ResponseHandler responseHandler;

	public final ReentrantLock lock = new ReentrantLock();
	public final Condition responseReady = lock.newCondition();
	/**
	 * Hands data from the read thread to execute. It holds a CameraMessage or an exception, or
	 * null when nothing is waiting, and is read and written under lock.
	 */
	public final AtomicReference<Object> responseSlot = new AtomicReference<>();
	/**
	 * Holds the call awaiting a reply; while it is null, incoming responses are handled as
	 * unsolicited.
	 */
	public final AtomicReference<AxonCall<C>> currentCall = new AtomicReference<>();

	public AxonClient(
			CallTag<C> closeTag,
			ResponseReader reader,
			ResponseHandler responseHandler
	) {
		this.transport = closeTag;
		this.reader = reader;
		this.responseHandler = responseHandler;
	}

	/**
	 * Also true when the reader was closed elsewhere, which stops both the read loop and execute.
	 */
	public boolean isClosed() {
		return closed || reader.closed;
	}

	public abstract R parseResponse(CameraMessage message);
	public abstract void onReadError(IOException readerException);
	public abstract void onCommandWritten(C command, long size, long time);

	public final Thread readThread = new Thread("AxonClient-Read") {

		@Override
		public void run() {
			log2.info("starting client read thread");

			while (!isClosed() && !Thread.currentThread().isInterrupted()) {
				CameraMessage message = null;

				IOException readerException = null;
				try {
					message = reader.readResponse();
					if (log2.isTraceEnabled()) {
						log2.trace("read message\n {} partial {}",
								DataRedactor.redact(message), message.isPartial());
					}
				} catch (IOException e) {
					readerException = e;
					log2.warn("read exception", e);
				} catch (InterruptedException e) {
					log2.info("readThread interrupted");
					break;
				}
				// Decides whether the result belongs to a pending call. Responses, partial
				// messages and read failures do, except CameraWrappedException. That exception,
				// like any other message, goes to the handlers in the else branch.
				boolean responseComplete = (message != null && (message.isResponse() || message.isPartial())) || (readerException != null && !(readerException instanceof CameraWrappedException));

				try {
					if (responseComplete) {
						lock.lockInterruptibly();
						if (currentCall.get() == null) {

							// With no call waiting and the reader closed, the thread quits instead
							// of reporting this last result.
							if (reader.closed) { // quit thread
								break;
							}
							log2.warn("no call while we got a response or response-read-exception, message: {} readerException: {}", message, readerException);
							if (message != null) {
								responseHandler.onMessage(message);
							} else {
								onReadError(readerException);
							}
						} else {
							// Only a final message or an error ends the call. After a partial
							// message, currentCall stays set so the rest of the reply still
							// reaches execute.
							if (message != null && !message.isPartial() || readerException != null) {
								log2.trace("response handled, call is now null");
								currentCall.set(null);
							}

							// Overwrites any value not yet consumed; execute clears the slot after
							// each item it handles.
							responseSlot.set(message != null ? message : readerException);
							responseReady.signal();
						}
					} else {
						if (message != null) {
							responseHandler.onMessage(message);
						} else if (readerException != null) {
							onReadError(readerException);
						} else {
							log2.error("how did I get here?");
						}
					}
                } catch (InterruptedException e) {
                    log2.debug("interrupted while acquiring lock");
                    break;
                } finally {
                    // The lock is taken only on the response path, so it is released only when
                    // this thread actually holds it.
                    if (lock.isHeldByCurrentThread()) {
                        lock.unlock();
                    }
                }
            }

            log2.info("read thread signal quit ... isClosed: {} interrupted: {}", isClosed(), Thread.currentThread().isInterrupted());
            closed = true;

            // An uninterruptible lock ensures a waiting execute is woken with an IOException even
            // if this thread was interrupted.
            try {
                lock.lock();
                if (currentCall.get() != null) {
                    responseSlot.set(new IOException("client closed"));
                    responseReady.signal();
                }
            } finally {
                lock.unlock();
            }

            // Because the close happens here, any exit from the read loop also tears down the
            // reader and GATT connection.
            closeReaderAndWriter();

            log2.debug("full duplex client read thread quit..");
        }
    };

    //  Waiting for a response message is as follows:
    //  3. If received message contains response to our commend, pop the lock and return response
    //  4. Continuously check that the client has not been closed, and that the thread hasn't been interrupted,
    //     as well as the command timeout
    //  5. If interrupted or client closed, bail

    public synchronized R execute(AxonCall<C> call) throws IOException, TimeoutException, InterruptedException {
        // The synchronized method lets only one call use currentCall and responseSlot at a time. A
        // closed client fails before anything is written.
        if (isClosed())
            throw new IOException("client closed");

        log2.trace("execute(), call = {}", DataRedactor.redact(call.toString()));
        this.lock.lockInterruptibly();
        try {
            // The call is published and stale data cleared before the command is written, so a
            // fast reply is already matched to this call.
            responseSlot.set(null);
            currentCall.set(call);
        } finally {
            this.lock.unlock();
        }
        writeCommand(call.getCommand());

        long start = System.currentTimeMillis();
        // Each pass handles one item from responseSlot. Partial messages and spurious wakeups loop
        // back. The loop ends by return or throw, or when the client closes or the thread is
        // interrupted.
        while (!isClosed() && !Thread.currentThread().isInterrupted()) {
            //lock here so that message read thread doesn't race set
            this.lock.lockInterruptibly();

            try {
                log2.trace("locking for response");

                // If the read thread filled the slot before this pass took the lock, the wait is
                // skipped.
                boolean signalled = responseSlot.get() != null;
                Object message = responseSlot.get();
                if (message == null) {
                    // Each wait gets the full call timeout, so every partial message restarts the
                    // clock instead of counting against a total.
                    signalled = responseReady.await(call.getTimeout(), TimeUnit.MILLISECONDS);
                    message = responseSlot.get();
                    if (message == null) {
                        // await reported a signal but the slot is empty; it is retried unless the
                        // thread was interrupted.
                        if (signalled) { // spurious wakeup?
                            if (Thread.currentThread().isInterrupted()) {
                                throw new InterruptedException("interrupted awaiting response from camera");
                            }
                            log2.debug("spurious wakeup?");
                            continue;
                        } else
                            throw new TimeoutException(String.format("Timeout while sending command %s", call.getCommand().toString()));
                    }

                }
                if (message instanceof CameraMessage) {
                    CameraMessage cameraMessage = (CameraMessage) message;
                    log2.info("got response {}", DataRedactor.redact(cameraMessage));
                    // The partial message is dropped here; the finally clears the slot and the
                    // loop waits for the next part.
                    if (cameraMessage.isPartial()) {
                        log2.trace("received a partial message");
                        continue;
                    } else if (cameraMessage.isResponse()) {
                        log2.trace("received a full response message");
                        if (log2.isTraceEnabled()) {
                            long now = System.currentTimeMillis();
                            long dt = now - start;
                            float rate = ((float) cameraMessage.getTimestamp()) / dt;
                            log2.trace("command: {}\nwith size {} bytes took {}ms with a RX: {}KBps",
                                    call.getCommand(), cameraMessage.getTimestamp(), dt, rate);
                        }
                        return parseResponse(cameraMessage);
                    }
                } else if (message instanceof IOException) {
                    log2.trace("received an IOException");
                    throw (IOException) message;
                } else if (message instanceof TimeoutException) {
                    log2.trace("received an TimeoutException");
                    throw (TimeoutException) message;
                } else {
                    log2.warn("illegal argument exception from response?");
                    throw new IllegalArgumentException(String.format("invalid data received, call: %s, command: %s, message: %s",
                            DataRedactor.redact(call), DataRedactor.redact(call.getCommand()), DataRedactor.redact(message)));
                }


            } catch (InterruptedException e) {
                log2.debug("interrupted execute()", e);
                // Restores the interrupt flag so the loop condition ends the loop and the
                // InterruptedException below is thrown.
                Thread.currentThread().interrupt();
            } finally {
                // The slot is cleared on every pass, including returns and throws, so the next
                // call never reads a stale value.
                responseSlot.set(null);
                lock.unlock();
            }
        }
        // Thread.interrupted also clears the flag before the exception is thrown.
        if (Thread.interrupted()) {
            throw new InterruptedException("interrupted while awaiting response");
        } else {
            throw new IOException("Client closed");
        }
    }

    public void open() throws IOException {
        // stopped starts true and only this method clears it, so a second open throws.
        if (!stopped) {
            throw new IOException("Already opened");
        }
        // Throws once reader.close has run in closeReaderAndWriter, so a client whose read thread
        // ended cannot be reopened; a Thread can also be started only once.
        reader.ensureOpen();
        BleBapWriter writer = (BleBapWriter) this.transport;
        // The characteristic must support plain writes. This check runs before the command thread
        // is started.
        if ((writer.writeChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0) {
            throw new IOException("cannot write to characteristic " + writer.writeChar.getUuid().toString()
                    + " properties: " + writer.writeChar.getProperties());
        }
        // Both flags are cleared before the threads start, because each loop checks them on entry
        // and would otherwise exit at once.
        closed = false;
        stopped = false;
        commandThread.start();
        readThread.start();
    }

    /**
     * Encode the command and write it block by block to the BLE characteristic
     *
     * @param command client command to write
     */
    public final void writeCommand(C command) throws InterruptedException, IOException {
        if (isClosed()) {
            throw new AlreadyClosedException("already closed");
        }
        long opStart = System.currentTimeMillis();
        BleBapWriter writer = (BleBapWriter) transport;
        byte[] payload = ClientCommand.ADAPTER.encode((ClientCommand) command);
        // The first block holds up to 507 payload bytes (512 minus the 5-byte header) and later
        // blocks up to 510. A 1200-byte payload gives ceil(693 / 510.0) + 1 = 3 blocks of 512, 512
        // and 185 bytes. Any payload of 507 bytes or fewer gives one block.
        short blockCount = (short) (Math.ceil((payload.length - 512 + 5) / 510.0) + 1.0);
        byte[][] blocks = new byte[blockCount][];
        int remaining = payload.length;
        for (short i = 0; i < blockCount; i++) {
            // every block starts with its index; the first one also carries the block count and a zero byte
            int headerSize = i == 0 ? 5 : 2;
            // Every block is at most 512 bytes; only the last one can be shorter.
            int blockSize = Math.min(remaining + headerSize, 512);
            int chunkSize = blockSize - headerSize;
            blocks[i] = new byte[blockSize];
            ByteBuffer buffer = ByteBuffer.wrap(blocks[i]).order(ByteOrder.LITTLE_ENDIAN).putShort(i);
            if (i == 0) {
                buffer.putShort((short) (0xffff & blockCount)).put((byte) 0);
            }
            // payload.length - remaining is the offset of the first payload byte not yet copied.
            buffer.put(payload, payload.length - remaining, chunkSize);
            remaining -= chunkSize;
        }
        writer.log.debug("write({}) blocks: {}", DataRedactor.redact(command), (int) blockCount);

        long txBytes;
        try {
            // The write callback sits at the front of the manager's handler list only while blocks
            // are written; the finally removes it even when a block fails.
            synchronized (writer.gattManager.handlers) {
                writer.gattManager.handlers.add(0, writer.writeCallback);
            }
            txBytes = 0L;
            int block = 0;
            while (block < blockCount) {
                // Completion is seen through writer.written, which is cleared before each write.
                // It is checked before every wait, so a completion that arrives before this thread
                // waits is not missed.
                writer.written = false;
                boolean written = writer.writeChar.setValue(blocks[block]);
                if (written) {
                    // The GATT write is requested only after setValue accepts the bytes; a false
                    // from either call aborts the whole command.
                    written = writer.gatt.writeCharacteristic(writer.writeChar);
                }
                if (!written) {
                    throw new IOException("could not write char " + writer.writeChar.getUuid().toString());
                }
                txBytes += blocks[block].length;
                writer.log.trace("awaiting lock to write");
                try {
                    writer.lock.lockInterruptibly();
                } catch (InterruptedException e) {
                    throw new InterruptedIOException("BLE write interrupted on block " + (block + 1));
                }
                try {
                    // Each block gets its own 6-second deadline, shared by all wakeups of the wait
                    // below.
                    Date deadline = new Date(System.currentTimeMillis() + 6000L);
                    while (!writer.written) {
                        writer.log.trace("awaiting BLE writeChar to complete, writing {} bytes", blocks[block].length);
                        if (!writer.writeDone.awaitUntil(deadline)) {
                            throw new IOException(new TimeoutException("BLE write timed out while writing block "
                                    + (block + 1)));
                        }
                    }
                } catch (InterruptedException e) {
                    throw new InterruptedIOException("BLE write interrupted on block " + (block + 1));
                } finally {
                    writer.lock.unlock();
                }
                block++;
                writer.log.trace("write of block {} complete", block);
            }
            writer.log.trace("write command complete, bytes written: {}", txBytes);
        } finally {
            writer.gattManager.removeHandler(writer.writeCallback);
        }

        // Runs only after every block has been written; a failed or interrupted write skips this
        // report.
        onCommandWritten(command, txBytes, System.currentTimeMillis() - opStart);

        long dt = System.currentTimeMillis() - opStart;
        log2.trace("command size: {} written in: {}ms TX: {}KBps", txBytes, dt, ((float) txBytes) / dt);
    }

    public final void closeReaderAndWriter() {
        log2.info("closeReaderAndWriter()");

        // Once the flag is set, later calls do nothing.
        if (!readerClosed) {
            readerClosed = true;
            try {
                // Queues an IOException so a blocked readResponse wakes up and the read loop sees
                // the reader as closed.
                reader.close();
                // The read thread closes on its way out; it must not wait for itself.
                if (Thread.currentThread() != readThread) {
                    readThread.join();
                }
            } catch (InterruptedException e) {
                log2.warn("interrupted while closing reader");
            }
            BleBapWriter writer = (BleBapWriter) transport;
            try {
                // Errors from closing GATT are logged and not rethrown.
                writer.gatt.close();
            } catch (Exception e) {
                writer.log.error("gatt disconnect error: " + e.getMessage(), e);
            }
        }
    }
}
