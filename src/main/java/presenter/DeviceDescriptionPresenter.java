/*
 * On attach, fills the saved-device screen for one device. It shows the unassigned description
 * when the device has no owner id or its owner type is "agency", and the assigned description
 * otherwise, together with the serial display string, the model's display name and its medium
 * image resource.
 */
package presenter;

import app.devicesetup.ui.DeviceSetupView;
import app.devices.ui2.DeviceSettingsView;
import app.login.BasePresenter;
import app.ui2.ResourceStrings;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;

import app.ui2.StringUtils;

public class DeviceDescriptionPresenter extends BasePresenter<DeviceSetupView, DeviceSettingsView> {
  public final Device device;
  public DeviceNameResolver deviceManager;
  public ResourceStrings resources;
  public DeviceHelpManager helpManager;

  public DeviceDescriptionPresenter(final Device device,
      DeviceNameResolver deviceManager,
      ResourceStrings resources,
      DeviceHelpManager helpManager) {
    this.device = device;
    this.deviceManager = deviceManager;
    this.resources = resources;
    this.helpManager = helpManager;
  }

  /**
   Device has been saved.
   */
  @Override
  public void onAttach() {
    // getOwnerType is read only when the owner id is non-empty, so in that case it must not be
    // null. Example: owner id set with type "user" gives the assigned text; empty owner id gives
    // the unassigned text regardless of type.
    String description = (StringUtils.isEmpty(device.getOwnerId()) ||
        device.getOwnerType().equals("agency")) ?
        resources.context.getString(R.string.unassigned_description) :
        resources.context.getString(R.string.assigned_description);
    view.showDeviceSaved(description,
        device.getSerialDisplayString(),
        deviceManager.getDisplayName(device.getModel()),
        helpManager.getMediumImageRes(device.getModel()));
  }

}
