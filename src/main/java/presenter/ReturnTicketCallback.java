/*
 * Stores a fetched return ticket on the bulk action presenter and makes sure the return action is
 * listed once. It refreshes the view only if the view is still shown.
 */
package presenter;

import com.ixlevik.axon.devicemanager.model.ReturnTicket;

import devicemanager.ui.BulkActionAdapter;
import devicemanager.network.DeviceManagerClient;

/**
 * Return-ticket handler for DeviceBulkActionPresenter; onResult casts target back to it.
 */
public final class ReturnTicketCallback implements DeviceManagerClient.ResultCallback {
  public final Object target;

  public ReturnTicketCallback(DeviceBulkActionPresenter presenter) {
    this.target = presenter;
  }

  @Override
  public void onResult(Object result) {
    DeviceBulkActionPresenter presenter = (DeviceBulkActionPresenter) target;
    ReturnTicket ticket = (ReturnTicket) result;

    // The contains check keeps RETURN from being added twice when tickets are reloaded, for
    // example after NextItemCallback finishes removing items.
    if (!presenter.pendingActions.contains(BulkActionAdapter.BulkActionType.RETURN)) {
      presenter.addPendingAction(BulkActionAdapter.BulkActionType.RETURN);
    }
    presenter.returnTicket = ticket;

    // The action and ticket are stored before this check, so they survive a dismissed view.
    if (presenter.view == null) {
      presenter.logger.warn("ui has been dismissed before getting return ticket completes");
      return;
    }

    presenter.refreshView();
  }
}
