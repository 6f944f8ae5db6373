package app.settings;

import android.view.View;

import app.devicemanager.register.RegisterDeviceHelp1Presenter;

/**
 * type 0 asks the settings presenter's model to show help. type 1 dismisses the first help screen.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SettingsActivity activity = (SettingsActivity) this.target;
                activity.presenter.model.showHelp();
                break;
            default:
                RegisterDeviceHelp1Presenter presenter = (RegisterDeviceHelp1Presenter) this.target;
                presenter.model.onCancelled();
                break;
        }
    }


    public NavClickListener(SettingsActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public NavClickListener(RegisterDeviceHelp1Presenter presenter) {
        type = 1;
        target = presenter;
    }
}
