/*
 * Shows the result of an assignment: the devices from the application's device list and the owner
 * they went to. onAttach fills the view with a single device's serial, model name and image, or a
 * bulk summary for several. It then shows the owner, either as a user with initials, badge id and
 * names or by the first two characters of userId and the full id. The device list is the
 * application's own list object, so DeviceUnassignCallback's removals change what this presenter
 * holds.
 */
package presenter;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Agency;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;

import app.login.BasePresenter;
import app.ui2.ResourceStrings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import devicemanager.network.DeviceManagerClient;
import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;
import app.devices.ui2.DeviceAddView;

import java.util.List;

/**
 * Presents the assigned devices and their owner.
 */
public class DeviceAssignedPresenter extends BasePresenter<DeviceSetupView, DeviceAddView> {

  public final Logger logger = LoggerFactory.getLogger("DeviceAssignedPresenter");

  public final String userId;
  /**
   * UnassignAllCallback turns this agency into the new owner of each device through
   * Owner.fromAgency.
   */
  public final Agency agency;  // required when removing assignment

  public final List<Device> devices;
  public final Owner owner;

  public DeviceManagerApplication app;
  public DeviceInfoBuilder analytics;
  public DeviceManagerClient taskRunner;
  public ResourceStrings resources;
  public DeviceNameResolver modelResolver;
  public DeviceHelpManager helpManager;

  /**
   * Sets resources; the devices shown are the application's current device list.
   *
   * @param resources contains strings
   * @param taskRunner client for device requests
   * @param analytics builds analytics
   * @param modelResolver resolves model display names
   * @param helpManager provides device images
   * @param app application instance
   */
  public DeviceAssignedPresenter(String userId, Agency agency,
                                 Owner owner,
                                 ResourceStrings resources,
                                 DeviceManagerClient taskRunner,
                                 DeviceInfoBuilder analytics,
                                 DeviceNameResolver modelResolver,
                                 DeviceHelpManager helpManager,
                                 DeviceManagerApplication app) {
    this.userId = userId;
    this.agency = agency;

    this.resources = resources;
    this.taskRunner = taskRunner;
    this.analytics = analytics;
    this.modelResolver = modelResolver;
    this.helpManager = helpManager;
    this.app = app;
    // The list is shared, not copied, so clearing or refilling app.devices elsewhere changes this
    // list as well.
    this.devices = app.devices;
    this.owner = owner;
  }

  @Override
  public void onAttach() {
    // An empty list shows nothing; the get(0) calls below need at least one device.
    if (this.devices.size() == 0) {
      logger.info("empty device list");
      return;
    }

    // Only a bulk result of two or more devices gets the description line.
    if (this.devices.size() > 1) {
      // show bulk assignment description
      this.view.showDeviceError(resources.context.getString(R.string.bulk_assigned_description));
    }

    // With several devices the serial is blank and the model name and image come from the first
    // device only; with one device its display serial is shown. Example: three devices give serial
    // "", bulk true and count 3.
    this.view.showDeviceStatus(this.devices.size() > 1 ? "" : this.devices.get(0).getSerialDisplayString(),
        modelResolver.getDisplayName(this.devices.get(0).getModel()),
        this.helpManager.getSmallImageRes(this.devices.get(0).getModel()),
        this.devices.size() > 1, this.devices.size());

    if (owner.isUser()) {
      this.view.showDeviceDetails(owner.user.getInitials(), owner.user.getBadgeId(), owner.user.getFirstName(),
          owner.user.getLastName());
    } else {
      // A non-user owner is shown by the first two characters of userId and the full id, so userId
      // needs at least two characters or substring throws StringIndexOutOfBoundsException.
      this.view.showDeviceInfo(userId.substring(0, 2), userId);
    }
  }

  // Cancels outstanding client requests.
  @Override
  public void onDetach() {
    this.taskRunner.cancelRequest();
  }
}
