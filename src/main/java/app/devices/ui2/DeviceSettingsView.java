/*
 * View for a DeviceDescriptionPresenter, notified of a saved device's text, model, type and image.
 */
package app.devices.ui2;

import base.BaseView;
import presenter.DeviceDescriptionPresenter;

public interface DeviceSettingsView extends BaseView<DeviceDescriptionPresenter> {
  void showDeviceSaved(String overviewText, String deviceModel, String deviceType, int imageResId);
}
