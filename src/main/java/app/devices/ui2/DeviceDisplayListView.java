/*
 * View contract for a DeviceDisplayListPresenter that renders a list of DeviceDisplay items
 * through one callback.
 */
package app.devices.ui2;

import com.ixlevik.axon.devicemanager.model.DeviceDisplay;

import java.util.List;

import base.BaseView;
import presenter.DeviceDisplayListPresenter;

public interface DeviceDisplayListView extends BaseView<DeviceDisplayListPresenter> {
  void showDisplayList(List<DeviceDisplay> displays);
}
