/*
 * Opens the home picker: a click passes every home held in the presenter's homesById map to the
 * presenter's DeviceListView. The homes are copied into a new ArrayList, so the view gets a list
 * apart from the map's live values view. The adapter's host must be a BulkActionScreen, and the
 * presenter's view a DeviceListView.
 */
package devicemanager.ui;

import android.view.View;

import app.devices.ui.BulkActionScreen;
import app.devices.ui2.DeviceListView;
import presenter.DeviceBulkActionPresenter;

import java.util.ArrayList;

public final class ManageSelectionClickListener implements View.OnClickListener {
    public final BulkActionAdapter adapter;

    public ManageSelectionClickListener(BulkActionAdapter bulkActionAdapter) {
        this.adapter = bulkActionAdapter;
    }
    @Override
    public final void onClick(View view) {
        DeviceBulkActionPresenter presenter = ((BulkActionScreen) adapter.host).presenter;
        ((DeviceListView) presenter.view).showHomes(new ArrayList<>(presenter.homesById.values()));
    }
}
