/*
 * Click handler shared by two screens: the constructor used fixes type, and onClick casts target
 * back to that screen's class and makes one call on its model. From a SettingsActivity it triggers
 * onSkip; from a RegisterDeviceHelp2Presenter it cancels.
 */
package app.settings;

import android.view.View;

import app.devicemanager.register.RegisterDeviceHelp2Presenter;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Every type other than 0 takes the presenter branch, so target must have been set by the
        // matching constructor or the cast throws ClassCastException.
        switch (type) {
            case 0:
                SettingsActivity activity = (SettingsActivity) this.target;
                activity.presenter.model.onSkip();
                break;
            default:
                RegisterDeviceHelp2Presenter presenter = (RegisterDeviceHelp2Presenter) this.target;
                presenter.model.onCancelled();
                break;
        }

    }


    public ActionClickListener(SettingsActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public ActionClickListener(RegisterDeviceHelp2Presenter presenter) {
        type = 1;
        target = presenter;
    }
}
