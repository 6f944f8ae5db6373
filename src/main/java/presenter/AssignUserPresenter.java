package presenter;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;

import app.login.BasePresenter;
import app.ui2.ResourceStrings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import devicemanager.network.DeviceManagerClient;
import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;
import app.devices.ui2.UsersView;

import java.util.ArrayList;
import java.util.List;

/**
 * This Presenter handles assigning a user to one or more devices.
 */
public class AssignUserPresenter extends BasePresenter<DeviceSetupView, UsersView> {

  public final Logger logger = LoggerFactory.getLogger("AssignUserPresenter");

  /**
   * Kept as passed, not copied, so callback removals also change the caller's list; size 0 means
   * every assignment has answered.
   */
  public final List<Device> devices;  // list of devices for assignment
  /**
   * Filled by DeviceAssignCallback and given to the application once devices is empty.
   */
  public final List<Device> assignedDevices;
  public final boolean bulk;
  public Owner owner;

  public DeviceManagerApplication app;
  public DeviceManagerClient taskRunner;
  public DeviceInfoBuilder analytics;
  public ResourceStrings resources;
  public DeviceNameResolver modelResolver;

  /**
   * Construct sets resources from caller.
   *
   * @param devices list of devices to assign
   * @param analytics builds analytics
   * @param taskRunner client for device requests
   * @param resources contains strings
   * @param modelResolver resolves model display names
   * @param app application instance
   */
  public AssignUserPresenter(List<Device> devices,
                             DeviceInfoBuilder analytics,
                             DeviceManagerClient taskRunner,
                             ResourceStrings resources, DeviceNameResolver modelResolver,
                             DeviceManagerApplication app) {

    this.devices = devices;
    this.assignedDevices = new ArrayList<>();
    this.analytics = analytics;
    this.taskRunner = taskRunner;
    this.resources = resources;
    this.modelResolver = modelResolver;
    this.app = app;
    // Fixed at construction from the host type; decides whether the owner view follows the last
    // assignment.
    this.bulk = app.isCommanderHost();
  }

  @Override
  public void onAttach() {
    // single device: model and serial; several devices: their count
    String message =
        (this.devices.size() == 1) ?
            resources.context.getString(R.string.select_user) + " <b>" + modelResolver.getDisplayName(this.devices.get(0).getModel()).toUpperCase()
                + " " + this.devices.get(0).getSerialDisplayString() + "</b>." :
            resources.context.getString(R.string.select_user) + String.format(" %d ", Integer.valueOf(this.devices.size()))
                + resources.context.getString(R.string.bulk_device_assignee_text);
    this.view.showError(message);
  }

  @Override
  public void onDetach() {
    // Outstanding requests are cancelled here; callbacks that still arrive check model for null.
    taskRunner.cancelRequest();
  }
}
