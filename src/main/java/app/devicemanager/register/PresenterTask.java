/*
 * Handles the end of a camera connection. Kind 0 runs on the presenter: it frees the session's
 * connecting slot, records a failure result if the camera neither connected nor got a result, and
 * starts the next queued camera. Kind 1 runs on a connector: it forces the connector to
 * DISCONNECTED, posts a kind 0 task to the presenter's main handler while the UI is still
 * attached, and closes the session.
 */
package app.devicemanager.register;

import app.ble.camera.AbstractConnector;
import bluetooth.ConnectionListener;
import app.ble.camera.ConnectionState;

import session.DeviceSession;
import session.SessionCallback;
import session.SessionConnectionListener;

/**
 * One Runnable for two jobs. The constructor sets kind, and kind decides how run() casts target
 * and payload.
 */
public final class PresenterTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RegisterDeviceConnectPresenter presenter = (RegisterDeviceConnectPresenter) target;
                DeviceSession session = (DeviceSession) payload;
                // The slot is removed before the queue check below, so the size test there already
                // counts this freed slot.
                presenter.connectingCameras.remove(session.deviceAddress);
                // A camera that already connected, or that already has a result from the register
                // sequence, gets no second result here. Otherwise buildResult with a null error
                // records code -1 and an empty reason.
                if (!presenter.connectedCameras.containsKey(session.deviceAddress)
                        && !presenter.registerResults.containsKey(session.deviceAddress)) {
                    presenter.log.warn("camera connection failed before starting sequence, address: {}", session.deviceAddress);
                    presenter.addResult(presenter.buildResult(session, null));
                }
                //start a queued camera once a connection slot is free
                if (!presenter.pendingCameras.isEmpty() && presenter.connectingCameras.size() < 4) {
                    // One finished connection starts at most one queued camera, in the order the
                    // cameras were queued.
                    presenter.connectCamera(presenter.pendingCameras.poll());
                }
                return;
            }
            case 1: {
                AbstractConnector connector = (AbstractConnector) target;
                ConnectionState state = connector.state;
                ConnectionState disconnected = ConnectionState.DISCONNECTED;
                // close() is skipped when the connector is already DISCONNECTED, but the state is
                // set to DISCONNECTED in both cases.
                if (state != disconnected) {
                    connector.close();
                }
                connector.setState(disconnected);
                ConnectionListener listener = connector.listener;
                if (listener != null) {
                    // These casts need the listener to be a SessionConnectionListener whose
                    // callback is a RegisterDeviceConnectPresenter. Any other type throws
                    // ClassCastException.
                    SessionConnectionListener sessionListener = (SessionConnectionListener) listener;
                    SessionCallback callback = sessionListener.callback;
                    DeviceSession session = sessionListener.session;
                    RegisterDeviceConnectPresenter presenter = (RegisterDeviceConnectPresenter) callback;
                    if (presenter.model == null) {
                        presenter.log.info("Camera disconnected but UI has been destroyed");
                    } else {
                        presenter.log.debug("{} disconnected", session.serialNumber);
                        // Posting to mainHandler runs the kind 0 cleanup on the main looper, where
                        // the presenter's maps are also updated by the other tasks it posts.
                        presenter.mainHandler.post(new PresenterTask(presenter, session));
                    }
                    // The session is closed whether or not the UI is still attached.
                    sessionListener.session.close();
                }
                return;
            }
        }
    }

    public PresenterTask(RegisterDeviceConnectPresenter presenter, DeviceSession session) {
        this.kind = 0;
        this.target = presenter;
        this.payload = session;
    }

    public PresenterTask(AbstractConnector connector, Throwable error) {
        this.kind = 1;
        this.target = connector;
        this.payload = error;
    }
}
