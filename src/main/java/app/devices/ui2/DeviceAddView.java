/*
 * View for a DeviceAssignedPresenter showing device name and battery, home and location, update
 * and connection status, or an error reason.
 */
package app.devices.ui2;

import base.BaseView;
import presenter.DeviceAssignedPresenter;

public interface DeviceAddView extends BaseView<DeviceAssignedPresenter> {
  public void showDeviceInfo(String deviceName, String batteryStatus);

  public void showDeviceDetails(
      String deviceName, String batteryStatus, String deviceHome, String deviceLocation);

  public void showDeviceStatus(
      String status, String deviceName, int deviceIsUpToDate, boolean isConnected, int value);

  public void showDeviceError(String reason);
}
