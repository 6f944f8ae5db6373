/*
 * Click handler that calls disableNext on the settings screen's presenter model; SettingsActivity
 * implements disableNext by opening the open-source license list.
 */
package app.settings;

import android.view.View;

public final class LicenseButtonListener implements View.OnClickListener {
    public final SettingsActivity screen;

    public LicenseButtonListener(SettingsActivity screen) {
        this.screen = screen;
    }

    @Override public final void onClick(View view) {
        SettingsActivity activity = screen;
        activity.presenter.model.disableNext();
    }
}
