/*
 * View for a RegisterDevicePresenter showing a home's name, address and device count.
 */
package app.devices.ui2;

import base.BaseView;
import presenter.RegisterDevicePresenter;

public interface DeviceHomeView extends BaseView<RegisterDevicePresenter> {
  void showHomeName(String name);

  void showHomeDetails(String name, String address, int deviceCount);
}
