/*
 * IOException subtype that either wraps another throwable as its cause or carries nothing.
 */
package app.ble.camera;

import java.io.IOException;

public class CameraWrappedException extends IOException {

    public CameraWrappedException() {
        // Empty
    }

    public CameraWrappedException(Throwable cause) {
        super(cause);
    }

}
