/*
 * Shows the home registration screen for one device. On attach the view gets the device's serial,
 * model display name and medium image, then a hint built from a string resource with the user
 * name. Models listed in taserModels get an extra prefix string plus a trailing space in the hint,
 * and other models get an empty string in that slot.
 */
package presenter;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Agency;
import com.ixlevik.axon.devicemanager.model.Device;

import app.login.BasePresenter;
import app.ui2.ResourceStrings;
import devicemanager.network.DeviceManagerClient;
import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;
import app.devices.ui2.DeviceHomeView;

import java.util.Arrays;

public class RegisterDevicePresenter extends BasePresenter<DeviceSetupView, DeviceHomeView> {
  /**
   * Exact model ids that take the prefix; List.contains compares them with equals, so the case
   * must match.
   */
  public static final String[] taserModels = new String[] { "taser_body_cam_3" };

  public final String userName;

  public final Agency agency;
  public final Device device;

  public final DeviceManagerClient taskRunner;
  public final DeviceInfoBuilder analytics;
  public final DeviceNameResolver modelResolver;
  public final DeviceHelpManager helpManager;
  public final ResourceStrings resources;
  public final DeviceManagerApplication app;
  public final boolean enabled;


  public RegisterDevicePresenter(String userName, Agency agency, Device device,
                                 DeviceManagerClient taskRunner,
                                 DeviceInfoBuilder analytics,
                                 DeviceNameResolver modelResolver,
                                 DeviceHelpManager helpManager,
                                 ResourceStrings resources,
                                 DeviceManagerApplication application,
                                 boolean enabled) {
    this.userName = userName;
    this.agency = agency;
    this.device = device;
    this.taskRunner = taskRunner;
    this.analytics = analytics;
    this.modelResolver = modelResolver;
    this.helpManager = helpManager;
    this.resources = resources;
    this.app = application;
    this.enabled = enabled;
  }

  @Override
  public void onAttach() {
    // The raw serial from getSerial is passed here, not the display form used on the assignment
    // screens.
    view.showHomeDetails(device.getSerial(), modelResolver.getDisplayName(device.getModel()),
        helpManager.getMediumImageRes(device.getModel()));

    // these models get a prefix in front of the hint
    boolean isTaser = Arrays.asList(RegisterDevicePresenter.taserModels).contains(device.getModel());
    // register_hint gets two format arguments, the prefix slot and the user name. Example: for
    // taser_body_cam_3 the first is the prefix text followed by one space; for any other model it
    // is empty, so no stray space appears.
    view.showHomeName(resources.context.getString(R.string.register_hint, isTaser ? String.format("%s ",
                            resources.context.getString(R.string.register_prefix)) : "",
                        userName));
  }
}
