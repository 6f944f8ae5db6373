/*
 * Handles a row's remove click by deleting the device from the presenter's list and dropping the
 * first device with the same serial from the application's list. It then re-renders the view from
 * what remains.
 */
package app.devices.ui;

import app.devices.ui2.DeviceDisplayListView;
import devicemanager.ui.DeviceAdapter;
import presenter.DeviceDisplayListPresenter;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.sdk.license.LicenseStore;
import com.ixlevik.sdk.license.OSSLicenseListActivity;

import java.util.Iterator;

public final class DeviceRemoveListener
  implements DeviceAdapter.RemoveListener, LicenseStore.LicenseListListener {
  public final Object owner;

  public DeviceRemoveListener(final OSSLicenseListActivity activity) {
    this.owner = activity;
  }

  /**
   * Only this constructor works with onRemoveClick, which casts owner to
   * DeviceDisplayListPresenter and fails when owner is an activity.
   */
  public DeviceRemoveListener(final DeviceDisplayListPresenter presenter) {
    this.owner = presenter;
  }

  @Override
  public void onRemoveClick(final int position) {
    final DeviceDisplayListPresenter deviceDisplayListPresenter = (DeviceDisplayListPresenter)owner;
    // Removes by index: for devices [A, B, C], position 1 removes B.
    final Device device = deviceDisplayListPresenter.devices.remove(position);
    // also drop the device with the same serial from the application's list
    final Iterator<Device> iterator = deviceDisplayListPresenter.application.devices.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().getSerial().equals(device.getSerial())) {
        iterator.remove();
        // Stops at the first serial match, so a later entry with the same serial stays.
        break;
      }
    }
    ((DeviceDisplayListView) deviceDisplayListPresenter.view).showDisplayList(deviceDisplayListPresenter.toDisplays(deviceDisplayListPresenter.devices));
  }
}
