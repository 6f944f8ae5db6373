/*
 * Handles the server's reply to unassigning one device; UnassignAllCallback sends one request per
 * device. It copies the home id and error status from the device as sent, records analytics, and
 * drops the device from the presenter's list, which is also the application's list. The model's
 * error is cleared once the last device is gone.
 */
package presenter;

import com.ixlevik.axon.devicemanager.model.Device;

import devicemanager.network.DeviceManagerClient;
import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;

public final class DeviceUnassignCallback implements DeviceManagerClient.ResultCallback {
  public final DeviceAssignedPresenter presenter;
  public final Device device;

  public DeviceUnassignCallback(DeviceAssignedPresenter presenter, Device device) {
    this.presenter = presenter;
    this.device = device;
  }

  @Override
  public final void onResult(Object result) {
    DeviceAssignedPresenter p = this.presenter;
    Device device = (Device) result;

    device.attributes.homeId = this.device.getHomeId();
    device.attributes.errorStatus = this.device.attributes.errorStatus;
    DeviceInfoBuilder analytics = p.analytics;
    analytics.tracker.trackEvent("Device Unassigned", analytics.buildDeviceInfo(device));
    analytics.tracker.increment("Device Unassigned", 1.0);

    // Only the first device with a matching serial is removed; the break leaves the loop right
    // after removal, before the for-each iterator runs again.
    for (Device listed : p.devices) {
      if (listed.getSerial().equals(device.getSerial())) {
        p.devices.remove(listed);
        break;
      }
    }

    // The detach check comes after analytics and list removal, so those still happen after detach;
    // only the final clearError is skipped.
    if (p.devices.size() == 0) {
      if (p.model == null) {
        p.logger.warn("ui has been detached");
        return;
      }
      ((DeviceSetupView) p.model).clearError();
    }
  }
}
