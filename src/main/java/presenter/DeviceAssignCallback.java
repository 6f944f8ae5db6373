/*
 * Handles the server's reply to assigning one device. It copies local fields onto the returned
 * device, records analytics, and moves matching devices from the presenter's pending list to its
 * assigned list. Once the pending list is empty, the assigned list goes to the application,
 * progress is shown, and the model either shows the owner in bulk mode or resumes.
 */
package presenter;

import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.sdk.license.LicenseStore;

import devicemanager.network.DeviceManagerClient;
import app.devices.DeviceInfoBuilder;

import java.util.Iterator;

/**
 * Two roles chosen by constructor: assignment result (presenter, device) or a view pair. Each
 * method casts target and payload, so it works only for its own constructor.
 */
public final class DeviceAssignCallback implements DeviceManagerClient.ResultCallback, LicenseStore.LicenseTextListener {
  public final Object target;
  public final Object payload;

  public DeviceAssignCallback(AssignUserPresenter presenter, Device device) {
    this.target = presenter;
    this.payload = device;
  }

  public DeviceAssignCallback(TextView textView, ViewSwitcher viewSwitcher) {
    this.target = textView;
    this.payload = viewSwitcher;
  }

  @Override
  public void onResult(Object result) {
    AssignUserPresenter presenter = (AssignUserPresenter) target;
    Device device = (Device) payload;
    Device updated = (Device) result;

    // Checked before any change, so a reply that arrives after detach leaves the lists,
    // application and analytics untouched.
    if (presenter.model == null) {
      presenter.logger.warn("ui has been detached");
      return;
    }

    // The home id and error status come from the device as it was sent, so the returned copy keeps
    // them when it is stored.
    updated.attributes.homeId = device.getHomeId();
    updated.attributes.errorStatus = device.attributes.errorStatus;
    DeviceInfoBuilder analytics = presenter.analytics;
    analytics.tracker.trackEvent("Device Assigned", analytics.buildDeviceInfo(updated));
    analytics.tracker.increment("Device Assigned", 1.0);

    // Matches by serial and removes through the iterator; calling remove on the list during a
    // for-each loop would throw ConcurrentModificationException.
    Iterator<Device> iterator = presenter.devices.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().getSerial().equals(updated.getSerial())) {
        presenter.assignedDevices.add(updated);
        iterator.remove();
      }
    }

    // Example: with three devices sent, the first two replies leave two and then one pending, and
    // only the third reply, which empties the list, finishes the flow.
    if (presenter.devices.size() == 0) {
      presenter.app.setDevices(presenter.assignedDevices);
      presenter.model.showProgress();
      if (presenter.bulk) {
        presenter.model.showOwner(presenter.owner);
      } else {
        presenter.model.onResume2();
      }
    }
  }

}
