package session;

import bluetooth.ConnectionListener;
import client.CallClient;

/**
 * Hands a connected camera's request client to its session and tells the session's callback.
 */
public class SessionConnectionListener implements ConnectionListener {
    public final DeviceSession session;
    public final SessionCallback callback;

    public SessionConnectionListener(DeviceSession session, SessionCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onConnected(CallClient client) {
        session.requestHeader = client;
        callback.onCameraConnected(session);
    }
}
