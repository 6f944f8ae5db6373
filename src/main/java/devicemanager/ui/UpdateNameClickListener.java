package devicemanager.ui;

import android.view.View;

import app.devices.ui.BulkActionScreen;

/**
 * Opens the name sheet with the device's current name as the hint.
 */
public final class UpdateNameClickListener implements View.OnClickListener {
    public final BulkActionAdapter adapter;

    public UpdateNameClickListener(BulkActionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((BulkActionScreen) adapter.host).showStatusMessage(adapter.devices.get(0).deviceName);
    }
}
