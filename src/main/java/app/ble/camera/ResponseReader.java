package app.ble.camera;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class ResponseReader {

    /**
     * Holds CameraMessage or IOException entries.
     */
    public final LinkedBlockingQueue<Object> responses = new LinkedBlockingQueue<>();
    public volatile boolean closed = false;

    public void ensureOpen() throws IOException {
        if (closed) {
            throw new IOException("cannot call open after being closed");
        }
    }

    /**
     * Block until a response has been taken from the message queue. If an
     * IOException was queued instead, it is thrown.
     *
     * @return Response message obtained from camera
     */
    public CameraMessage readResponse() throws IOException, InterruptedException {

        Object message = null;
        // The 1 s poll lets the loop notice close() without a queued item.
        while (!closed && message == null) {
            message = responses.poll(1000, TimeUnit.MILLISECONDS);
        }
        // A queued IOException is thrown before the closed check, so close's "Reader closed" error
        // surfaces as itself.
        if (message instanceof IOException) {
            throw (IOException) message;
        }
        // Once the reader is closed, it throws even if a message was taken.
        if (closed) {
            throw new IOException("already closed");
        }
        return (CameraMessage) message;
    }

    public void close() throws InterruptedException {
        if (!closed) {
            closed = true;
            // The queued exception wakes a reader blocked in poll.
            responses.offer(new IOException("Reader closed"));
        }
    }
}
