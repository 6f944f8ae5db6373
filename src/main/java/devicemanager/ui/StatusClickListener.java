/*
 * Dispatches a click by which constructor was used. Built with the adapter, as the
 * single-assignment tile's unassign button is, it sets the selection's status to IN_STOCK through
 * the screen's presenter. Built with the screen, it cancels the screen's name sheet.
 */
package devicemanager.ui;

import android.view.View;

import app.devices.ui.BulkActionScreen;
import com.ixlevik.axon.devicemanager.model.Device;
import presenter.DeviceBulkActionPresenter;

import java.util.Objects;

public final class StatusClickListener implements View.OnClickListener {
    // Either the adapter (actionType 0) or the screen (actionType 1)
    public final Object target;
    public final int actionType;
    public StatusClickListener(final BulkActionAdapter bulkActionAdapter) {
        target = bulkActionAdapter;
        actionType=0;
    }

    public StatusClickListener(final BulkActionScreen bulkActionScreen) {
        target = bulkActionScreen;
        actionType=1;
    }
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                DeviceBulkActionPresenter presenter = ((BulkActionScreen) (((BulkActionAdapter)target).host)).presenter;
                // Throws NullPointerException here if the screen has no presenter, so updateStatus
                // is never reached with a null receiver.
                Objects.requireNonNull(presenter);
                presenter.updateStatus(Device.Status2.IN_STOCK);
                break;
            }
            case 1: {
                ((BulkActionScreen)target).nameSheet.cancel();
                break;
            }
        }

    }
}
