/*
 * Click handler for two screens. From MainActivity it shows the empty state when the application's
 * device list is non-empty. From RegisterDeviceConnectPresenter it stops scanning, cancels and
 * closes each connecting session, reports the connected cameras as results, then clears every
 * camera and result collection and resets the progress view to its starting state.
 */
package app.settings;

import android.view.View;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.MainActivity;
import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import app.devicemanager.register.RegisterDeviceConnectPresenter;
import app.devicesetup.ui.RegistrationView;
import session.DeviceSession;

import java.util.ArrayList;

public final class ResetClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                // An empty device list leaves the screen as it is.
                if (activity.app.devices.size() > 0) {
                    activity.showEmpty();
                }
                break;
            default:
                RegisterDeviceConnectPresenter presenter = (RegisterDeviceConnectPresenter) this.target;
                presenter.stopScan();

                // Connecting sessions are cancelled and closed while holding the map's lock, so no
                // session is added or removed during the loop.
                synchronized (presenter.connectingCameras) {
                    for (DeviceSession session : presenter.connectingCameras.values()) {
                        session.cancel();
                        session.connection.close();
                    }
                }

                RegistrationView registrationView = (RegistrationView) presenter.model;
                String message = presenter.view3.context.getString(R.string.axon_body3);
                ArrayList<RegisterDeviceResult> results = new ArrayList<>();
                // Results are built from connectedCameras before the clear below; reversing the
                // order would report an empty list.
                for (DeviceSession session : presenter.connectedCameras.values()) {
                    results.add(presenter.buildResult(session, null));
                }
                registrationView.showRegistrationResult(true, message, results);
                // All five collections are emptied so the next scan starts with no leftover
                // cameras or results.
                presenter.foundCameras.clear();
                presenter.connectingCameras.clear();
                presenter.connectedCameras.clear();
                presenter.registerResults.clear();
                presenter.pendingCameras.clear();
                // The view is reset to zero errors, step 0 and 0 of 0 progress, then the signal is
                // stopped and started again.
                presenter.view.showError(0);
                presenter.view.setStep(0);
                presenter.view.setProgress(0, 0);
                presenter.view.hideProgress();
                presenter.view.onSignalStopped();
                presenter.view.onSignalStarted();
                // allConnected is reset so the new scan can reach the all-connected state again.
                presenter.allConnected = false;
                break;
        }
    }

    public ResetClickListener(MainActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public ResetClickListener(RegisterDeviceConnectPresenter presenter) {
        type = 1;
        target = presenter;
    }
}
