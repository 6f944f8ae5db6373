package app.ble.camera;

import java.io.IOException;

/**
 * A write to a client that has already been closed.
 */
public class AlreadyClosedException extends IOException {
    public AlreadyClosedException(String message) {
        super(message);
    }
}
