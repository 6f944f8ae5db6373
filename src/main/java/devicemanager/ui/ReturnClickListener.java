/*
 * Dispatches a click by which constructor was used. Built with the adapter, it prepares the
 * channel handler and opens either the return editor or return creation for the current selection.
 * Built with the screen, it cancels the screen's action sheet.
 */
package devicemanager.ui;

import android.view.View;

import app.devices.ui.BulkActionScreen;
import com.ixlevik.axon.devicemanager.DeviceManagerChannelHandler;
import com.ixlevik.axon.devicemanager.model.ReturnTicket;
import presenter.DeviceBulkActionPresenter;

public final class ReturnClickListener implements View.OnClickListener {
    // Either the adapter (actionType 0) or the screen (actionType 1)
    public final Object target;
    public final int actionType;
    public ReturnClickListener(final BulkActionAdapter bulkActionAdapter) {
        target = bulkActionAdapter;
        actionType=0;
    }

    public ReturnClickListener(final BulkActionScreen bulkActionScreen) {
        target = bulkActionScreen;
        actionType=1;
    }
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                DeviceBulkActionPresenter presenter = ((BulkActionScreen) ((BulkActionAdapter) target).host).presenter;
                DeviceManagerChannelHandler channelHandler = presenter.application.eventHandler;
                // The presenter becomes the channel handler's gateway before the message is shown.
                channelHandler.gateway = presenter;
                ReturnTicket returnTicket = presenter.returnTicket;
                // With no return ticket the active ticket id is left as it was.
                if (returnTicket != null) {
                    channelHandler.activeTicketId = returnTicket.getId();
                }
                // Edit an existing return, or create a new one for the selected devices
                presenter.model.showMessageCode(presenter.returnTicket != null ? "/main" : "/createReturn", presenter.application.devices.size());
                // The code chosen above is "/main" when a return ticket exists and "/createReturn"
                // otherwise; the selected device count is passed with it.
                break;
            }
            case 1: {
                ((BulkActionScreen)target).actionSheet.cancel();
                break;
            }
        }

    }
}
