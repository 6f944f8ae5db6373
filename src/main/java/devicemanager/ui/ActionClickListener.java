package devicemanager.ui;

import android.view.View;

import presenter.DeviceListPresenter;

/**
 * Moves the collected devices on: to Assign User on a commander host, else to Bulk Action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final DeviceListPresenter presenter;

    public ActionClickListener(DeviceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.application.isCommanderHost()) {
            presenter.model.updateDevices(presenter.application.devices);
        } else {
            presenter.model.onResume2();
        }
    }
}
