/*
 * Click handler for two screens. From LoginActivity it opens the EULA address from string
 * resources in whatever app handles ACTION_VIEW. From RegisterDeviceConnectPresenter it stops
 * scanning, reports the pending registration results as unsuccessful, then removes those cameras
 * from the found set and empties the result map before refreshing the counts and button state.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.LoginActivity;
import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import app.devicemanager.register.RegisterDeviceConnectPresenter;
import app.devicesetup.ui.RegistrationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EulaClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                // The cast to LoginActivity fails with ClassCastException if this listener was
                // built for the presenter.
                Activity activity = (LoginActivity) this.target;
                Objects.requireNonNull(activity);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(activity.getString(R.string.eula_webaddress)));
                activity.startActivity(browserIntent);
                break;
            default:
                RegisterDeviceConnectPresenter presenter = (RegisterDeviceConnectPresenter) this.target;
                // Scanning stops first so no new cameras are added to foundCameras while the
                // results are being reported and removed.
                presenter.stopScan();
                presenter.view.onSignalStopped();
                presenter.view.hideProgress();
                ((RegistrationView) presenter.model).showRegistrationResult(false,
                        presenter.view3.context.getString(R.string.axon_body3),
                        new ArrayList<>(presenter.registerResults.values()));
                // The list passed to showRegistrationResult is copied first, because this loop
                // empties registerResults through iterator.remove.
                for (Iterator<Map.Entry<String, RegisterDeviceResult>> iterator =
                     presenter.registerResults.entrySet().iterator();
                     iterator.hasNext(); ) {
                    Map.Entry<String, RegisterDeviceResult> entry = iterator.next();
                    RegisterDeviceResult result = entry.getValue();
                    // Cameras are keyed by serial number, so each reported result drops its camera
                    // from foundCameras; a serial that is absent is ignored.
                    presenter.foundCameras.remove(result.serialNumber);
                    iterator.remove();
                }
                // The error count and progress read foundCameras after the removals, e.g. 5 found
                // and 2 reported leaves showError(3).
                presenter.view.showError(presenter.foundCameras.size());
                presenter.view.setProgress(presenter.foundCameras.size(), presenter.connectedCameras.size());
                presenter.updateButtonState();
                if (presenter.registerResults.size() != 0) {
                    return;
                }
                presenter.view.onSignalStopped();
                presenter.view.hideProgress();
                break;
        }
    }


    public EulaClickListener(LoginActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public EulaClickListener(RegisterDeviceConnectPresenter presenter) {
        type = 1;
        target = presenter;
    }
}
