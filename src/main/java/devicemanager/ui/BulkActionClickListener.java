/*
 * Dispatches a click to one of two actions, chosen by which constructor was used. Built with the
 * adapter, it refreshes the host screen. Built with the screen, it clears the application's
 * selected devices and the model's error.
 */
package devicemanager.ui;

import android.view.View;

import app.devices.ui.BulkActionScreen;
import presenter.DeviceBulkActionPresenter;

public final class BulkActionClickListener implements View.OnClickListener {
    // Either the adapter (actionType 0) or the screen (actionType 1)
    public final Object target;
    public final int actionType;
    public BulkActionClickListener(final BulkActionAdapter bulkActionAdapter) {
        target = bulkActionAdapter;
        actionType=0;
    }

    public BulkActionClickListener(final BulkActionScreen bulkActionScreen) {
        target = bulkActionScreen;
        actionType=1;
    }
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                ((BulkActionScreen) (((BulkActionAdapter)target).host)).refresh();
                break;
            }
            case 1: {
                BulkActionScreen screen = (BulkActionScreen)target;
                DeviceBulkActionPresenter presenter = screen.presenter;
                // The device list is cleared before the error, and both are reached through the
                // screen's presenter.
                presenter.application.devices.clear();
                presenter.model.clearError();
                break;
            }
        }

    }
}
