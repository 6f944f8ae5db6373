/*
 * Each click passes the presenter's devices list, as it stands at that moment, to the model's
 * updateDevices.
 */
package devicemanager.ui;

import android.view.View;

import presenter.DeviceAssignedPresenter;

/**
 * Opens Assign User for the assigned devices.
 */
public final class ReassignClickListener implements View.OnClickListener {
    public final DeviceAssignedPresenter presenter;

    public ReassignClickListener(DeviceAssignedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.model.updateDevices(presenter.devices);
    }
}
