/*
 * Applies the outcome of the register sequence for one camera. The session and its connection are
 * closed first in every case. On success it sends an analytics event, moves the camera into
 * connectedCameras and refreshes the step, the progress and the button state. On failure it logs,
 * and only a ClientException also produces an analytics event and a result entry.
 */
package app.devicemanager.register;

import java.util.Arrays;
import java.util.List;

import analytics.AnalyticsEvent;

import app.devices.DeviceInfoBuilder;

import client.ClientException;

import session.DeviceSession;

public final class RegisterCameraTask implements Runnable {
    public final RegisterDeviceConnectPresenter presenter;
    public final DeviceSession session;
    public final boolean success;
    public final Throwable error;

    @Override
    public final void run() {
        // Closing comes before either branch, so the camera is disconnected even when registration
        // succeeded.
        session.close();
        session.connection.disconnect();
        if (success) {
            DeviceInfoBuilder helper = presenter.helper;
            List list = Arrays.asList(new AnalyticsEvent[]{new AnalyticsEvent("Device Model", "nimbus_body_cam_3"),
                    new AnalyticsEvent("Serial Number", session.serialNumber)});
            helper.tracker.trackEvent("Camera Register Successful", list);
            // The key is the device address, the same key PresenterTask kind 0 checks, so that
            // task adds no failure result for this camera.
            presenter.connectedCameras.put(session.deviceAddress, session);
            // setStep receives the number of connected cameras, so the second camera registered
            // gives step 2.
            presenter.view.setStep(presenter.connectedCameras.size());
            presenter.view.setProgress(presenter.foundCameras.size(), presenter.connectedCameras.size());
            presenter.updateButtonState();
        } else {
            // When success is false, error must be non-null, because getLocalizedMessage is called
            // on it before the type check.
            presenter.log.warn("register camera sequence failed: {}", error.getLocalizedMessage());
            // Any other Throwable is only logged. It adds no entry to registerResults.
            if (error instanceof ClientException) {
                ClientException exception = (ClientException) error;
                DeviceInfoBuilder helper = presenter.helper;
                List list = Arrays.asList(new AnalyticsEvent[]{new AnalyticsEvent("Device Model", "nimbus_body_cam_3"),
                        new AnalyticsEvent("Serial Number", session.serialNumber),
                        new AnalyticsEvent("Register Fail Code", exception.code),
                        new AnalyticsEvent("Register Fail Text", exception.reason.name())});
                helper.tracker.trackEvent("Camera Register Failed", list);
                presenter.addResult(presenter.buildResult(session, exception));
            }
        }
    }

    public RegisterCameraTask(RegisterDeviceConnectPresenter presenter, DeviceSession session, boolean success, Throwable error) {
        this.presenter = presenter;
        this.session = session;
        this.success = success;
        this.error = error;
    }
}
