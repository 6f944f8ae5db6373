package app.devices.ui2;

import base.BaseView;
import presenter.DeviceDescriptionPresenter;

public interface DeviceSettingsView extends BaseView<DeviceDescriptionPresenter> {
  void setDeviceInfo(String name, String description, String serialNumber, int state);
}
