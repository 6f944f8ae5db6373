/*
 * Click handler for two screens. From SettingsActivity it calls showTitle on the model; from
 * RegisterDeviceHelp1Presenter it logs, records a help-link view and opens the help URL from
 * resourceStrings through the model.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.devicemanager.register.RegisterDeviceHelp1Presenter;

import java.util.Objects;

public final class SupportClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SettingsActivity activity = (SettingsActivity) this.target;
                // Only the title is shown; the click makes no other change.
                activity.presenter.model.showTitle();
                break;
            default:
                RegisterDeviceHelp1Presenter presenter = (RegisterDeviceHelp1Presenter) this.target;
                Objects.requireNonNull(presenter);
                RegisterDeviceHelp1Presenter.LOG.debug("show ab3 help page");
                // The help link view is tracked before the help URL is opened with ACTION_VIEW.
                presenter.registerHelper.trackHelpLinkView();
                Intent helpIntent = new Intent(Intent.ACTION_VIEW);
                // The URL is parsed from the presenter's resource strings at click time.
                helpIntent.setData(Uri.parse(presenter.resourceStrings.getHelpUrl()));
                presenter.model.startActivity(helpIntent);
                break;
        }
    }


    public SupportClickListener(SettingsActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public SupportClickListener(RegisterDeviceHelp1Presenter presenter) {
        type = 1;
        target = presenter;
    }
}
