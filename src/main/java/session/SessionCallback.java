package session;

/**
 * Told when a camera session is connected and ready for requests.
 */
public interface SessionCallback {
    void onCameraConnected(DeviceSession session);
}
