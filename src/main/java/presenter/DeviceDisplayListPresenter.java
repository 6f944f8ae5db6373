/*
 * Turns the device list given at construction into DeviceDisplay rows, resolving each owner
 * through the application's user lookup, and passes them to the view on every attach.
 */
package presenter;

import app.devicesetup.ui.DeviceSetupView;
import app.devices.ui2.DeviceDisplayListView;
import app.login.BasePresenter;
import app.ui2.StringUtils;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;
import com.ixlevik.axon.devicemanager.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Populates a device list in a view with device information.
 */
public class DeviceDisplayListPresenter extends BasePresenter<DeviceSetupView, DeviceDisplayListView> {
  /**
   * Held by reference rather than copied, so changes the caller makes to the list appear at the
   * next onAttach.
   */
  public final List<Device> devices;
  public final DeviceNameResolver deviceManager;
  public final DeviceHelpManager helpManager;
  public final DeviceManagerApplication application;
  
  public DeviceDisplayListPresenter(List<Device> devices, DeviceNameResolver deviceManager, DeviceHelpManager helpManager,
      DeviceManagerApplication application) {
    this.devices = devices;
    this.deviceManager = deviceManager;
    this.helpManager = helpManager;
    this.application = application;
  }

  @Override
  public void onAttach() {
    ((DeviceDisplayListView) view).showDisplayList(toDisplays(devices));
  }
  
  /**
   * Produces one row per device in input order, and an empty list for empty input. The owner is
   * looked up only when the owner id is non-empty; otherwise fromDevice receives a null owner.
   */
  public final List<DeviceDisplay> toDisplays(List<Device> devices) {
    List<DeviceDisplay> displays = new ArrayList<>();
    for (Device device : devices) {
      User owner = null;
      if (!StringUtils.isEmpty(device.getOwnerId())) {
        owner = application.findUserByName(device.getOwnerId());
      }
      DeviceDisplay display = DeviceDisplay.fromDevice(device, owner, deviceManager, helpManager);
      displays.add(display);
    }
    return displays;
  }
}
