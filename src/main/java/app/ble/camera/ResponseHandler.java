package app.ble.camera;

/**
 * Receives the camera messages that answer no call.
 */
public interface ResponseHandler {
    void onMessage(CameraMessage message);
}
