/*
 * View contract for a DeviceBulkActionPresenter covering the device list screen: retry, empty and
 * loaded states, title and status messages, and home and status filter choices.
 */
package app.devices.ui2;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;
import com.ixlevik.axon.devicemanager.model.DeviceHome;
import com.ixlevik.axon.devicemanager.model.User;

import java.util.List;
import java.util.Set;

import devicemanager.ui.BulkActionAdapter;
import bulk.BulkState;
import base.BaseView;
import presenter.DeviceBulkActionPresenter;

public interface DeviceListView extends BaseView<DeviceBulkActionPresenter> {
  void showRetry();

  /**
   * Delivers the whole list state at once: rows, allowed bulk actions, filter options, total and
   * filtered counts, and the bulk selection state.
   */
  void showDeviceList(
      List<DeviceDisplay> deviceList,
      List<BulkActionAdapter.BulkActionType> bulkActionTypes,
      Set<Device.Status2> availableStatuses,
      Set<DeviceHome> availableHomes,
      Set<User> assignedUsers,
      int totalDevices,
      int filteredDevices,
      BulkState bulkState);

  void showTitle(String s);

  void showContent();

  void showStatusMessage(String title);

  void showStatus(Device.Status2 status);

  void showNoDevices();

  void showHome(DeviceHome deviceHome);

  void showHomes(List<DeviceHome> deviceHomes);

  /**
   * Gives the enabled and selected statuses as separate lists.
   */
  void showStatusChanges(List<Device.Status2> enabledStatuses, List<Device.Status2> selectedStatuses);
}
