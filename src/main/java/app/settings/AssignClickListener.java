/*
 * Click handler shared by two screens: the constructor fixes type and target, and onClick casts
 * target back and forwards one model call. A SettingsActivity gets enableNext; a
 * RegisterDeviceHelp3Presenter gets onCancelled.
 */
package app.settings;

import android.view.View;

import app.devicemanager.register.RegisterDeviceHelp3Presenter;

public final class AssignClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Any type other than 0 falls into the presenter branch, so the cast there relies on the
        // second constructor having been used.
        switch (type) {
            case 0:
                SettingsActivity activity = (SettingsActivity) this.target;
                activity.presenter.model.enableNext();
                break;
            default:
                RegisterDeviceHelp3Presenter presenter = (RegisterDeviceHelp3Presenter) this.target;
                presenter.model.onCancelled();
                break;
        }
    }


    public AssignClickListener(SettingsActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public AssignClickListener(RegisterDeviceHelp3Presenter presenter) {
        type = 1;
        target = presenter;
    }
}
