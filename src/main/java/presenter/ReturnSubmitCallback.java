package presenter;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.ReturnItemDetail;

import app.ui2.ConfirmDialogConfig;

import java.util.ArrayList;
import java.util.List;

public final class ReturnSubmitCallback implements ConfirmDialogConfig.ConfirmCallback {
  public final Object presenter;

  public ReturnSubmitCallback(DeviceBulkActionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onConfirm() {
    DeviceBulkActionPresenter p = (DeviceBulkActionPresenter) this.presenter;
    if (p.returnTicket == null) {
      p.logger.warn("no active return ticket");
      return;
    }
    // collect the ticket items that belong to the application's devices
    List<ReturnItemDetail> returnItems = new ArrayList<>();
    // At most one ticket item is taken per application device, matched on device id.
    for (Device assignedDevice : p.application.devices) {
      for (ReturnItemDetail returnItem : p.returnTicket.getItems()) {
        if (assignedDevice.id.equals(returnItem.getDeviceId())) {
          returnItems.add(returnItem);
          break;
        }
      }
    }
    // Runs only if some item matches an application device. Removal then starts at index 0 and
    // walks the matched items through NextItemCallback.
    if (!returnItems.isEmpty()) {
      p.removeReturnItem(p.returnTicket.getId(), returnItems, 0);
    }
  }
}
