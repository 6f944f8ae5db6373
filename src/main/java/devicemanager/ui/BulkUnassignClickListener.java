/*
 * A click builds a confirm dialog from string resources with this object as its callback. It hands
 * the dialog to the presenter's model, and nothing changes until onConfirm runs. Confirming asks
 * the presenter to set the IN_STOCK status. The presenter is found each time through the adapter's
 * host.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.View;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;

import app.devices.ui.BulkActionScreen;
import app.ui2.ConfirmDialogConfig;
import presenter.DeviceBulkActionPresenter;

/**
 * Asks before every selected device is unassigned, then sets them all to IN_STOCK.
 */
public final class BulkUnassignClickListener implements View.OnClickListener, ConfirmDialogConfig.ConfirmCallback {
    public final BulkActionAdapter adapter;

    public BulkUnassignClickListener(BulkActionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The host must be a BulkActionScreen, or the cast throws. The presenter is read again on
        // each click rather than kept.
        DeviceBulkActionPresenter presenter = ((BulkActionScreen) adapter.host).presenter;
        Context context = adapter.context;
        ConfirmDialogConfig.ConfigBuilder builder = new ConfirmDialogConfig.ConfigBuilder();
        builder.title = context.getString(R.string.unassign_confirm_title);
        builder.message = context.getString(R.string.unassign_confirm_message);
        builder.buttonText = context.getString(R.string.unassign);
        builder.callback = this;
        builder.required = true;
        presenter.model.setListener(builder.build());
    }

    /**
     * The presenter is looked up again here rather than kept from onClick.
     */
    @Override
    public void onConfirm() {
        ((BulkActionScreen) adapter.host).presenter.updateStatus(Device.Status2.IN_STOCK);
    }
}
