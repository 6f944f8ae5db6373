package presenter;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;

import app.ui2.ConfirmDialogConfig;

/**
 * Confirm handler for a DeviceAssignedPresenter; onConfirm casts target back to it.
 */
public final class UnassignAllCallback implements ConfirmDialogConfig.ConfirmCallback {
  public final Object target;

  public UnassignAllCallback(DeviceAssignedPresenter presenter) {
    this.target = presenter;
  }

  @Override
  public void onConfirm() {
    DeviceAssignedPresenter presenter = (DeviceAssignedPresenter) target;

    // One request per device, each naming the agency as owner; replies arrive separately and each
    // removes its own device.
    for (Device device : presenter.devices) {
      Owner assignee = Owner.fromAgency(presenter.agency);
      presenter.taskRunner.updateDevice(
          device,
          assignee,
          // expect server to return updated device after successful unassignment
          new DeviceUnassignCallback(presenter, device));
    }
  }
}
