/*
 * Presents the bulk-action screen for the devices held in application.devices. onAttach rebuilds
 * pendingActions from the device count and calls refreshView. It then requests device homes and
 * return tickets; each request is stored in apiClient.call, so the ticket request replaces the
 * homes request there. refreshView clears and refills the shared status, home and user sets and
 * the owned and unowned counters, moves SPENT between statusFilter and lostFilter, and compares
 * the devices with returnTicket to pick the return button text before handing everything to the
 * view. Status updates and return-item removal are enqueued service calls, or go to
 * apiClient.handleUnauthorized when there is no service.
 */
package presenter;

import analytics.AnalyticsEvent;

import app.devices.DeviceInfoBuilder;
import app.devices.ui2.DeviceListView;
import app.devicesetup.ui.DeviceSetupView;
import app.login.BasePresenter;
import app.ui2.ResourceStrings;
import app.ui2.SpentEligibility;
import app.ui2.StringUtils;

import bulk.BulkState;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.ReturnTicketGateway;
import com.ixlevik.axon.devicemanager.UpdateCallback;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Device.Status2;
import com.ixlevik.axon.devicemanager.model.DeviceBulk;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;
import com.ixlevik.axon.devicemanager.model.DeviceHome;
import com.ixlevik.axon.devicemanager.model.DeviceId;
import com.ixlevik.axon.devicemanager.model.ReturnItem;
import com.ixlevik.axon.devicemanager.model.ReturnItemDetail;
import com.ixlevik.axon.devicemanager.model.ReturnTicket;
import com.ixlevik.axon.devicemanager.model.User;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import devicemanager.network.StringCallback;
import devicemanager.network.DeviceHomeListCallback;
import devicemanager.network.DeviceManagerClient;
import devicemanager.network.DraftTicketFetcher;
import devicemanager.network.ReturnTicketListCallback;
import devicemanager.network.DeviceBulkListCallback;
import devicemanager.ui.BulkActionAdapter.BulkActionType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Manages interaction between the DeviceSetupView and the devices list in the application state.
 */
public class DeviceBulkActionPresenter extends BasePresenter<DeviceSetupView, DeviceListView> implements ReturnTicketGateway {
  public static final Logger logger = LoggerFactory.getLogger("DeviceBulkActionPresenter");
  public final DeviceManagerClient apiClient;
  public final DeviceNameResolver resourceProvider;
  public final DeviceHelpManager helpManager;
  public final ResourceStrings uiResources;
  public final DeviceManagerApplication application;
  public final DeviceInfoBuilder analytics;
  /**
   * Actions offered to the view: onAttach rebuilds this list and addPendingAction appends to it,
   * with no check for duplicates.
   */
  public final List<BulkActionType> pendingActions = new ArrayList<>();
  /**
   * Distinct non-null statuses of the current devices, kept in the natural ordering of Status2.
   */
  public final Set<Status2> statuses = new TreeSet<>();
  /**
   * Ordered by the HomeIdKeyFunction key, so two homes that yield the same key are kept as one
   * entry.
   */
  public final Set<DeviceHome> homes = new TreeSet<>(Comparator.comparing(HomeIdKeyFunction.INSTANCE));
  /**
   * Ordered by the RelationshipIdKeyFunction key, so several devices with the same owner add that
   * user only once.
   */
  public final Set<User> users = new TreeSet<>(Comparator.comparing(RelationshipIdKeyFunction.INSTANCE));
  /**
   * refreshView looks up each device's homeId here; an id with no entry adds no home.
   */
  public final Map<String, DeviceHome> homesById = new HashMap<>();
  /**
   * Arrays.asList gives a fixed-size list, so statusFilter works on a copy and SPENT can be added
   * to or removed from it.
   */
  public final static List<Status2> assignableStatuses = Arrays.asList(
      Status2.ASSIGNED,
      Status2.IN_STOCK,
      Status2.IN_EVIDENCE,
      Status2.REVIEW,
      Status2.RMA,
      Status2.SCRAPPED);
  /**
   * Starts as a copy of assignableStatuses; refreshView adds SPENT when every device qualifies and
   * removes it otherwise.
   */
  public final List<Status2> statusFilter = new ArrayList<>(assignableStatuses);
  public final static List<Status2> lostStatuses = Arrays.asList(
      Status2.LOST,
      Status2.STOLEN);
  /**
   * Starts as a copy of lostStatuses; it holds SPENT whenever statusFilter does not.
   */
  public final List<Status2> lostFilter = new ArrayList<>(lostStatuses);
  /**
   * Null means no ticket; refreshView, isNoneInReturn, buildOwnerText and findReturnItemDetail all
   * read it.
   */
  public ReturnTicket returnTicket;
  /**
   * Both counters are reset and recounted on each refreshView, so they describe only the latest
   * device list.
   */
  public int unownedCount = 0;
  public int ownedCount = 0;
  
  public DeviceBulkActionPresenter(DeviceManagerClient apiClient,
      DeviceNameResolver resourceProvider,
      DeviceHelpManager helpManager,
      ResourceStrings uiResources,
      DeviceManagerApplication application,
      DeviceInfoBuilder analytics) {
    this.apiClient = apiClient;
    this.resourceProvider = resourceProvider;
    this.helpManager = helpManager;
    this.uiResources = uiResources;
    this.application = application;
    this.analytics = analytics;
  }
  
  /**
   * Get the current list of devices, determine what statuses, homes, and users are present, and update the view. 
   */
  public final void refreshView() {
    List<Device> devices = application.devices;
    // Stays true until the first device that fails the spendable check. After that the check is
    // skipped, so the flag cannot turn true again. With no devices it stays true and SPENT goes
    // into statusFilter.
    boolean updateLostFilter = true;
    // Resetting first keeps entries from an earlier device list out of this refresh.
    statuses.clear();
    homes.clear();
    this.users.clear();
    this.unownedCount = 0;
    this.ownedCount = 0;
    for (Device device : devices) {
      if (updateLostFilter) {
        // Spent is offered only while every device has a spendable model and status.
        Status2 currentStatus = device.attributes.status2;
        updateLostFilter = currentStatus != null
            && SpentEligibility.SPENDABLE_MODELS.contains(device.getModel())
            && SpentEligibility.SPENDABLE_STATUSES.contains(currentStatus);
      }
      Status2 status = device.attributes.status2;
      if (status != null) {
        statuses.add(status);
      }
      String homeId = device.attributes.homeId;
      // A device adds a home only if its homeId is non-empty and already present in homesById.
      if (!StringUtils.isEmpty(homeId) && homesById.get(homeId) != null) {
        homes.add(homesById.get(homeId));
      }
      // A device with an empty owner id, or whose id finds no user, counts as unowned. Example:
      // owners found for two devices and an empty id on a third give ownedCount 2 and unownedCount
      // 1. If both found owners are the same user, users still holds just one entry.
      User owner = null;
      if (!StringUtils.isEmpty(device.getOwnerId())) {
        owner = application.findUserByName(device.getOwnerId());
      }
      if (owner != null) {
        this.users.add(owner);
        ownedCount++;
      } else {
        unownedCount++;
      }
    }
    // SPENT ends up in exactly one of the two filters. The contains checks keep repeated refreshes
    // from adding it twice.
    if (updateLostFilter) {
      if (!statusFilter.contains(Status2.SPENT)) {
        statusFilter.add(Status2.SPENT);
      }
      lostFilter.remove(Status2.SPENT);
    } else {
      if (!lostFilter.contains(Status2.SPENT)) {
        lostFilter.add(Status2.SPENT);
      }
      statusFilter.remove(Status2.SPENT);
    }
    DeviceListView view = this.view;
    
    // One display row per device, in list order, with the owner looked up again the same way as
    // above.
    List<DeviceDisplay> displays = new ArrayList<>();
    for (Device device : application.devices) {
      User owner = null;
      if (!StringUtils.isEmpty(device.getOwnerId())) {
        owner = application.findUserByName(device.getOwnerId());
      }
      DeviceDisplay display = DeviceDisplay.fromDevice(device, owner, resourceProvider, helpManager);
      displays.add(display);
    }
    List<BulkActionType> pendingActions = this.pendingActions;
    Set<Status2> statuses = this.statuses;
    Set<DeviceHome> homes = this.homes;
    Set<User> users = this.users;
    int unownedCount = this.unownedCount;
    int ownedCount = this.ownedCount;
    // True only when every selected device is already on the return ticket.
    boolean showRemoveButtons = false;
    // With a ticket the flag starts true and is cleared at the first device that has no matching
    // item. Example: items for devices A and B with selection A, B gives the edit text; selection
    // A, C gives the add text. With a ticket and no devices it stays true.
    if (returnTicket != null) {
      showRemoveButtons = true;
      for (Device device : application.devices) {
        ReturnItem returnItem = null;
        for (ReturnItemDetail item : returnTicket.getItems()) {
          if (device.id.equals(item.getDeviceId())) {
            returnItem = item;
            break;
          }
        }
        if (returnItem == null) {
          showRemoveButtons = false;
          break;
        }
      }
    }
    String returnButtonText = showRemoveButtons ?
        uiResources.context.getString(R.string.edit_return_button_text) :
        uiResources.context.getString(R.string.add_return_button_text);
    // Needs only one device on the ticket, whereas showRemoveButtons needs all of them. Example: a
    // ticket holding A with selection A, C gives allowEdit true and the add text.
    boolean allowEdit = !isNoneInReturn();
    // buildOwnerText reads the same returnTicket and device state, so its owner text matches the
    // button text chosen above.
    BulkState bulkState = new BulkState(buildOwnerText(), returnButtonText, true, allowEdit, "");
    view.showDeviceList(displays, pendingActions, statuses, homes, users, unownedCount, ownedCount, bulkState);
  }

  /**
   * Records an analytics event with the ticket and device ids, then deletes the item at
   * selectedDeviceIndex. NextItemCallback receives that index, the list and the ticket id to
   * continue once the delete completes. The index must be valid for items, or items.get throws
   * IndexOutOfBoundsException before anything is tracked.
   */
  public final void removeReturnItem(String currentTicketId, List<ReturnItemDetail> items, int selectedDeviceIndex) {
    ReturnItem item = items.get(selectedDeviceIndex);
    List<AnalyticsEvent> properties = Arrays.asList(new AnalyticsEvent("Return Ticket Id", currentTicketId),
        new AnalyticsEvent("Device Id", item.getDeviceId()));
    analytics.tracker.trackEvent("Remove Return Item", properties);
    String returnItemId = items.get(selectedDeviceIndex).getReturnItemId();
    NextItemCallback callback = new NextItemCallback(this, selectedDeviceIndex, items, currentTicketId);
    AuthenticatedService service = apiClient.service;
    // Without an authenticated service, handleUnauthorized is called and no delete is sent; the
    // analytics event has already been recorded.
    if (service == null) {
      apiClient.handleUnauthorized();
    } else {
      (apiClient.call = service.deleteReturnItem(apiClient.partnerId, currentTicketId, returnItemId,
          new HashMap<>())).enqueue(new StringCallback(apiClient, callback));
    }
  }

  /**
   * Update the status of all devices; an assignment is handed to the device setup flow instead.
   * @param status
   */
  public void updateStatus(Status2 status) {
    // ASSIGNED makes no API call: the view gets showRetry and the setup view in model receives
    // every device through updateDevices.
    if (status == Status2.ASSIGNED) {
      view.showRetry();
      model.updateDevices(application.devices);
    } else {
      List<Device> devices = application.devices;
      UpdateCallback callback = new UpdateCallback(this, status);
      if (apiClient.service == null) {
        apiClient.handleUnauthorized();
      } else {
        // Every device id goes into one DataListWrapper and one request, with status.toString() as
        // the status argument. The response reaches UpdateCallback through DeviceBulkListCallback.
        List<DeviceId> deviceIds = new ArrayList<>();
        for (Device device : devices) {
          deviceIds.add(new DeviceId(device.id));
        }
        DataListWrapper<DeviceId> wrapper = new DataListWrapper<>(deviceIds);
        (apiClient.call = apiClient.service.updateStatus(apiClient.partnerId, status.toString(), wrapper))
            .enqueue(new DeviceBulkListCallback(apiClient, callback));
      }
    }
  }

  /**
   * Add an action to the pending actions list.
   * @param action to be added
   */
  public final synchronized void addPendingAction(BulkActionType action) {
    pendingActions.add(action);
  }

  @Override
  public void onAttach() {
    // pendingActions is cleared first, so each attach starts from an empty list. No devices means
    // no actions.
    pendingActions.clear();
    // Example: one device gives DEVICE_PROFILE, SINGLE_ASSIGN, UPDATE_STATUS, DEVICE_NAME. Three
    // devices give DEVICE_PROFILE, BULK_ASSIGN, UPDATE_STATUS.
    if (!application.devices.isEmpty()) {
      addPendingAction(BulkActionType.DEVICE_PROFILE);
        if (application.devices.size() > 1) {
          addPendingAction(BulkActionType.BULK_ASSIGN);
          addPendingAction(BulkActionType.UPDATE_STATUS);
        } else {
          addPendingAction(BulkActionType.SINGLE_ASSIGN);
          addPendingAction(BulkActionType.UPDATE_STATUS);
          addPendingAction(BulkActionType.DEVICE_NAME);
        }
    }
    // Runs before the homes and tickets requests are sent, so the first render uses whatever
    // homesById and returnTicket hold at attach time.
    refreshView();
    // The homes response reaches DeviceHomeCallback through DeviceHomeListCallback.
    DeviceHomeCallback callback = new DeviceHomeCallback(this);
    AuthenticatedService service = apiClient.service;
    if (service == null) {
      apiClient.handleUnauthorized();
    } else {
      (apiClient.call = service.listDeviceHome(apiClient.partnerId))
          .enqueue(new DeviceHomeListCallback(apiClient, callback));
    }
    // Replaces apiClient.call, so after attach it holds the ticket call, not the homes
    // call.
    loadReturnTickets();
  }

  @Override
  public void onDetach() {
    // Clears the gateway reference on the application's event handler; this class implements
    // ReturnTicketGateway.
    application.eventHandler.gateway = null;
  }

  /**
   * Linear scan of the ticket items that returns the first one whose device id equals deviceId.
   * Returns null when there is no ticket or no match.
   */
  public ReturnItemDetail findReturnItemDetail(final String deviceId) {
    if (returnTicket != null) {
      for (ReturnItemDetail item : returnTicket.getItems()) {
        if (item.getDeviceId().equals(deviceId)) {
          return item;
        }
      }
    }
    return null;
  }

  /**
   * Uses the none text when there is no ticket or no selected device is on it. Otherwise it
   * formats the owner text with application.firstName, or with the unknown-owner string when
   * firstName is null.
   */
  public final String buildOwnerText() {
    String ownerText;
    if (returnTicket == null || isNoneInReturn()) {
      ownerText = uiResources.context.getString(R.string.return_owner_none);
    } else {
      String firstName = application.firstName;
      if (firstName == null) {
        firstName = uiResources.context.getString(R.string.return_owner_unknown);
      }
      ownerText = uiResources.context.getString(R.string.return_owner_text, firstName);
    }
    return ownerText;
  }

  /**
   * The ticket list response goes through ReturnTicketListCallback to a DraftTicketFetcher built
   * with userGuid, which reports to ReturnTicketCallback.
   */
  public final void loadReturnTickets() {
    String userGuid = application.userGuid;
    ReturnTicketCallback callback = new ReturnTicketCallback(this);
    DraftTicketFetcher fetcher = new DraftTicketFetcher(apiClient, callback, userGuid);
    AuthenticatedService service = apiClient.service;
    if (service == null) {
      apiClient.handleUnauthorized();
    } else {
      (apiClient.call = service.listReturnTickets(apiClient.partnerId))
          .enqueue(new ReturnTicketListCallback(apiClient, fetcher));
    }
  }

  /**
   * Keyed by serial, so a later device with the same serial overwrites an earlier one. A null
   * errorStatus is stored as a null value.
   */
  public final Map<String, String> getErrorStatuses() {
    Map<String, String> errorStatuses = new HashMap<>();
    for (Device device : application.devices) {
      errorStatuses.put(device.getSerial(), device.attributes.errorStatus);
    }
    return errorStatuses;
  }

  /**
   * Same keying as getErrorStatuses: the last device with a given serial wins, and null home ids
   * are kept.
   */
  public final Map<String, String> getHomeIdsBySerial() {
    Map<String, String> homeIds = new HashMap<>();
    for (Device device : application.devices) {
      homeIds.put(device.getSerial(), device.getHomeId());
    }
    return homeIds;
  }

  /**
   * Returns true if all devices in the current device set are not included in the selected
   * ticket, and therefore are not in the ticket.
   * @return true if there are no devices in the ticket
   */
  public final boolean isNoneInReturn() {
    // Returns false at the first device found on the ticket. Returns true when there is no ticket,
    // no devices or no match. Each call checks every device against every ticket item.
    if (returnTicket == null) {
      return true;
    }
    for (Device device : application.devices) {
      ReturnItemDetail returnItem = null;
      for (ReturnItemDetail item : returnTicket.getItems()) {
        if (device.id.equals(item.getDeviceId())) {
          returnItem = item;
          break;
        }
      }
      if (returnItem != null) {
        return false;
      }
    }
    return true;
  }

  /*
    For each result, add to the outcome device list, and add to the error list if there is an error.
   */
  public final void collectBulkResults(List<DeviceBulk> bulks,
      List<Device> outcomeDevices,
      List<Device> errors) {
    // Each bulk result is appended to outcomeDevices in order, since DeviceBulk is assigned to
    // Device here. Results whose errorInfo is not OK are also appended to errors, so errors is
    // always a subset. Both lists belong to the caller and are appended to, never cleared.
    for (DeviceBulk bulk : bulks) {
      Device device = bulk;
      outcomeDevices.add(device);
      if (bulk.errorInfo != DeviceBulk.ErrorInfo.OK) {
        errors.add(bulk);
      }
    }
  }
}
