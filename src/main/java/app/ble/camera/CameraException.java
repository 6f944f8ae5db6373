/*
 * Checked IOException subtype for camera errors, created with or without a message.
 */
package app.ble.camera;

import java.io.IOException;

public class CameraException extends IOException {

    public CameraException() {
        // Do Nothing
    }

    public CameraException(String message) {
        super(message);
    }

}
