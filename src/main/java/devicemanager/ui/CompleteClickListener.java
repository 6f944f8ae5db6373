/*
 * Each click only calls clearError on the presenter's model; the listener keeps no state of its
 * own.
 */
package devicemanager.ui;

import android.view.View;

import presenter.DeviceAssignedPresenter;

/**
 * Goes back to the device finder.
 */
public final class CompleteClickListener implements View.OnClickListener {
    public final DeviceAssignedPresenter presenter;

    public CompleteClickListener(DeviceAssignedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.model.clearError();
    }
}
