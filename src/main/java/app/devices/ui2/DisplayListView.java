/*
 * View for a DeviceListPresenter that renders DeviceDisplay items and switches to a compact layout
 * on request.
 */
package app.devices.ui2;

import com.ixlevik.axon.devicemanager.model.DeviceDisplay;

import java.util.List;

import base.BaseView;
import presenter.DeviceListPresenter;

public interface DisplayListView extends BaseView<DeviceListPresenter> {
  void showDisplays(List<DeviceDisplay> displays);

  void setCompact(boolean isLandscape);
}
