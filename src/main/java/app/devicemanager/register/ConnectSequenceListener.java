/*
 * Holds the presenter and the session for one register sequence, which
 * RegisterDeviceConnectPresenter.onCameraConnected sets as the RegisterRequest listener before it
 * executes.
 */
package app.devicemanager.register;

import sequence.AbstractCallback;

import session.DeviceSession;

public final class ConnectSequenceListener implements AbstractCallback.Listener {
    public final RegisterDeviceConnectPresenter presenter;
    public final DeviceSession session;

    public ConnectSequenceListener(RegisterDeviceConnectPresenter presenter, DeviceSession session) {
        this.presenter = presenter;
        this.session = session;
    }
}
