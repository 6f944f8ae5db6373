/*
 * Rebuilds the device list screen from application.devices on every attach. loadDevices reports
 * the device count to the setup view as the current step, turns each device and its resolved owner
 * into a DeviceDisplay row, shows the rows and sets compact mode from the count.
 */
package presenter;

import app.devicesetup.ui.DeviceSetupView;
import app.devices.ui2.DisplayListView;
import app.login.BasePresenter;
import app.ui2.StringUtils;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;
import com.ixlevik.axon.devicemanager.model.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Redisplays the pending device list.
 */
public class DeviceListPresenter extends BasePresenter<DeviceSetupView, DisplayListView> {
  public static final Logger logger = LoggerFactory.getLogger("DeviceListPresenter");

  public final DeviceNameResolver deviceManager;
  public final DeviceHelpManager helpManager;
  public final DeviceManagerApplication application;

  public DeviceListPresenter(DeviceNameResolver deviceManager, DeviceHelpManager helpManager,
      DeviceManagerApplication application) {
    this.deviceManager = deviceManager;
    this.helpManager = helpManager;
    this.application = application;

  }

  @Override
  public void onAttach() {
    loadDevices();
  }

  @Override
  public void onDetach() {
  }

  /**
   * The count is read once and used both for showStep and for the compact flag below.
   */
  public final void loadDevices() {
    int count = application.devices.size();
    // The step count is sent to the setup view before any rows are built.
    model.showStep(count);
    DisplayListView view = this.view;
    List<DeviceDisplay> displays = new ArrayList<>();
    for (Device device : application.devices) {
      User owner = null;
      if (!StringUtils.isEmpty(device.getOwnerId())) {
        owner = application.findUserByName(device.getOwnerId());
      }
      DeviceDisplay display = DeviceDisplay.fromDevice(device, owner, deviceManager, helpManager);
      displays.add(display);
    }
    view.showDisplays(displays);
    // Compact is false only when there are no devices; any count of one or more turns it on.
    this.view.setCompact(count > 0);
  }
}
