/*
 * Handles the reply to moving a bulk set of devices to a home. The presenter sorts the reply into
 * two lists, and devices in the first list that have a home id are tracked. The first list then
 * replaces the application's devices. If the second list is empty the view shows the home and
 * refreshes; otherwise it offers a retry and the model shows the second list's devices.
 */
package presenter;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceBulk;
import com.ixlevik.axon.devicemanager.model.DeviceHome;

import analytics.AnalyticsEvent;
import devicemanager.network.DeviceManagerClient;
import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HomeUpdateCallback implements DeviceManagerClient.ResultCallback {
  public final DeviceBulkActionPresenter presenter;
  public final DeviceHome home;

  public HomeUpdateCallback(DeviceBulkActionPresenter presenter, DeviceHome home) {
    this.presenter = presenter;
    this.home = home;
  }

  @Override
  public final void onResult(Object result) {
    DeviceBulkActionPresenter p = this.presenter;
    DeviceHome home = this.home;
    List<DeviceBulk> devices = (List<DeviceBulk>) result;

    List<Device> updated = new ArrayList<>();
    List<Device> attempted = new ArrayList<>();

    // Both lists start empty and are filled in place by the presenter.
    p.collectBulkResults(devices, updated, attempted);

    for (Device device : updated) {
      DeviceInfoBuilder analytics = p.analytics;
      // Devices without a home id are left out of analytics but are still stored in the
      // application list below.
      if (device.getHomeId() != null) {
        List<AnalyticsEvent> properties = Arrays.asList(analytics.createModelItem(device.getModel()),
            new AnalyticsEvent("Device Home Id", device.getHomeId()));
        analytics.tracker.trackEvent("Update Home", properties);
      }
    }

    // the application keeps only the updated devices
    p.application.devices.clear();
    p.application.devices.addAll(updated);

    // The application list is replaced before this check, so it holds the new devices even when
    // the view has been dismissed.
    if (p.view == null) {
      p.logger.warn("ui has been dismissed before updating home completes");
      return;
    }

    if (attempted.isEmpty()) {
      p.view.showHome(home);
      p.refreshView();
    } else {
      p.view.showRetry();
      ((DeviceSetupView) p.model).showDevices(attempted);
    }
  }
}
