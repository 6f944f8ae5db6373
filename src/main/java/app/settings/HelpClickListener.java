/*
 * Click handler for two screens. From DeviceRegisterResultActivity it records a help-link view and
 * opens the help URL through the presenter's model. From BulkActionAdapter it reaches the hosting
 * BulkActionScreen's presenter and shows the status changes for its current status and lost
 * filters.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixlevik.axon.devicemanager.activity.DeviceRegisterResultActivity;

import app.devicemanager.register.RegisterDeviceResultPresenter;
import app.devices.ui.BulkActionScreen;
import app.devices.ui2.DeviceListView;
import devicemanager.ui.BulkActionAdapter;
import presenter.DeviceBulkActionPresenter;

public final class HelpClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DeviceRegisterResultActivity activity = (DeviceRegisterResultActivity) this.target;
                // The activity's presenter holds the helper, view and model used in turn below.
                RegisterDeviceResultPresenter presenter = activity.presenter;
                // The help link view is tracked before the help page opens in another app.
                presenter.registerHelper.trackHelpLinkView();
                Intent helpIntent = new Intent(Intent.ACTION_VIEW);
                // The URL comes from the presenter's view and is parsed as is; it is not checked
                // here.
                helpIntent.setData(Uri.parse(presenter.view2.getHelpUrl()));
                presenter.model.startActivity(helpIntent);
                RegisterDeviceResultPresenter.LOG.debug("show ab3 help page");
                break;
            }
            default: {
                BulkActionAdapter bulkActionAdapter = (BulkActionAdapter) this.target;
                // The adapter's host must be a BulkActionScreen, or this cast throws
                // ClassCastException.
                DeviceBulkActionPresenter presenter = ((BulkActionScreen) bulkActionAdapter.host).presenter;
                ((DeviceListView)presenter.view).showStatusChanges(presenter.statusFilter, presenter.lostFilter);
                break;
            }
        }
    }

    public HelpClickListener(DeviceRegisterResultActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public HelpClickListener(BulkActionAdapter bulkActionAdapter) {
        this.type = 1;
        this.target = bulkActionAdapter;
    }
}
