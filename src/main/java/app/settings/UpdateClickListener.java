/*
 * Click handler that calls showNext on the SettingsActivity presenter's model.
 */
package app.settings;

import android.view.View;

public final class UpdateClickListener implements View.OnClickListener {

    public final SettingsActivity screen;

    @Override
    public final void onClick(View view) {
        screen.presenter.model.showNext();
    }


    public UpdateClickListener(SettingsActivity activity) {
        screen = activity;
    }
}
