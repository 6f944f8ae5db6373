/*
 * Serves method calls from Flutter on a MethodChannel, each dispatched by method name in
 * onMethodCall. Device and owner data are turned into string-keyed maps. Return ticket calls go
 * out through DeviceManagerClient with callbacks that later answer the same result object. Screen
 * actions are forwarded to the gateway. The gateway and activeTicketId are public and set from
 * outside; the ticket and screen branches cast gateway to DeviceBulkActionPresenter, so it must
 * hold one before those methods arrive. Unknown method names are answered as unavailable.
 */
package com.ixlevik.axon.devicemanager;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.ReturnItem;
import com.ixlevik.axon.devicemanager.model.ReturnItemDetail;
import com.ixlevik.axon.devicemanager.model.User;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;

import app.devices.DeviceInfoBuilder;

import devicemanager.network.DeviceManagerClient;
import devicemanager.network.ReturnItemCallback;
import devicemanager.network.ReturnItemErrorCallback;
import devicemanager.network.ReturnTicketCallback;

import analytics.AnalyticsEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import presenter.DeviceBulkActionPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManagerChannelHandler implements MethodChannel.MethodCallHandler {
    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("FlutterChannelHandler");

    public final DeviceManagerApplication app;
    public final DeviceManagerClient requestManager;
    public final DeviceNameResolver deviceModelNames;
    public MethodChannel channel;
    /**
     * Null until assigned from outside; every use casts it to DeviceBulkActionPresenter.
     */
    public ReturnTicketGateway gateway;
    /**
     * The ticket id that addReturn targets; this class only reads it, so it must be set from
     * outside first.
     */
    public String activeTicketId;
    /**
     * Only its tracker is used here, to send the return item analytics events.
     */
    public final DeviceInfoBuilder eventLogger;

    public DeviceManagerChannelHandler(DeviceManagerClient requestManager, DeviceNameResolver deviceModelNames, DeviceManagerApplication application, DeviceInfoBuilder eventLogger) {
        this.requestManager = requestManager;
        this.deviceModelNames = deviceModelNames;
        this.app = application;
        this.eventLogger = eventLogger;
    }

    /**
     * Error reply with code UNAVAILABLE and the method name in the message, for example "addReturn
     * unavailable", with no details.
     */
    public final void replyUnavailable(MethodCall call, MethodChannel.Result result) {
        result.error("UNAVAILABLE", String.format("%s unavailable", call.method), null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getDevice": {
                // return all devices found in native app:
                if (app.devices.isEmpty()) {
                    // The error details carry the list size, which is 0 on this path.
                    result.error("DEVICE_UNAVAILABLE", "Device not available", app.devices.size());
                    logger.error("scanned device list is empty");
                    return;
                }
                // Each device becomes one map with the keys Flutter reads; a null errorStatus or
                // status becomes an empty string, so those values are always strings.
                List<Map<String, Object>> devices = new ArrayList<>();
                for (Device d : app.devices) {
                    final Map<String, Object> flutterMap = new HashMap<>();
                    flutterMap.put("serial", d.getSerial());
                    flutterMap.put("model", d.getModel());
                    flutterMap.put("type", d.getDeviceType());
                    flutterMap.put("name", deviceModelNames.getDisplayName(d.getModel()));
                    flutterMap.put("id", d.id);
                    // The owner id is sent only for devices whose owner type is exactly "user";
                    // agency or other owners give an empty string.
                    flutterMap.put("ownerId", "user".equals(d.getOwnerType()) ? d.getOwnerId() : "");
                    String errorStatus = d.attributes.errorStatus;
                    if (errorStatus == null) {
                        errorStatus = "";
                    }
                    flutterMap.put("errorStatus", errorStatus);
                    final Device.Status2 status = d.attributes.status2;
                    flutterMap.put("status", status != null ? status.toString() : "");
                    // The owner id is passed to findUserByName; when no user is found, owner is
                    // null in the map.
                    final User owner = app.findUserByName(d.getOwnerId());
                    flutterMap.put("owner", owner != null ? owner.toFlutterMap() : null);
                    devices.add(flutterMap);
                }
                result.success(devices);
                break;
            }
            case "getTicketOwner": {
                final Map<String, Object> ownerObj = new HashMap<>();
                // The ticket owner is the signed-in user held by the application; badgeNumber is
                // always an empty string.
                ownerObj.put("id", app.userGuid);
                ownerObj.put("firstName", app.firstName);
                ownerObj.put("lastName", app.lastName);
                ownerObj.put("badgeNumber", "");
                result.success(ownerObj);
                break;
            }
            case "setCurrDeviceIndex": {
                // The argument is cast to Integer and passed unchanged to showPercent.
                Integer deviceIndex = call.<Integer>arguments();
                // A missing index is rejected before the screen is touched.
                if (deviceIndex == null) {
                    result.error("Invalid device index", null, null);
                    logger.error("invalid device index");
                    return;
                }
                ((DeviceBulkActionPresenter) gateway).model.showPercent(deviceIndex);
                result.success(null);
                break;
            }
            case "getReturnItem": {
                String deviceId = call.<String>arguments();
                if (deviceId == null) {
                    result.error("INVALID_DEVICE_ID", "Invalid device id", null);
                    logger.error("invalid device id");
                    return;
                }
                // A device with no return item gets a success reply with null, not an error.
                final ReturnItem detail = ((DeviceBulkActionPresenter) gateway).findReturnItemDetail(deviceId);
                if (detail != null) {
                    result.success(detail.toFlutterMap());
                } else {
                    result.success(null);
                }
                break;
            }
            case "createReturnTicket": {
                DeviceManagerClient client = requestManager;
                // UpdateCallback receives this handler and the result to answer once the ticket
                // request returns.
                UpdateCallback callback = new UpdateCallback(this, result);
                AuthenticatedService service = client.service;
                // Without a service the client's handleUnauthorized runs, no request is sent and the call is
                // answered as unavailable.
                // Otherwise call is set to the new call before it is queued.
                if (service == null) {
                    client.handleUnauthorized();
                    replyUnavailable(call, result);
                    break;
                }
                (client.call = service.createReturnTicket(client.partnerId))
                        .enqueue(new ReturnTicketCallback(client, callback));
                break;
            }
            case "addReturn": {
                // Adding needs a ticket id in activeTicketId; without one the call is logged and answered as unavailable.
                if (activeTicketId == null) {
                    logger.warn("no active return ticket to add device");
                    replyUnavailable(call, result);
                    return;
                }
                // The arguments arrive as a map and are parsed by ReturnItem.fromFlutterMap; a
                // null parse result is answered with an error.
                HashMap<String, Object> argItem = call.arguments();
                final ReturnItem item = ReturnItem.fromFlutterMap(argItem);
                if (item != null) {
                    // An existing detail for the device id selects the branch: update addresses
                    // that detail's return item id, while add posts a new item to the ticket.
                    final ReturnItemDetail detail = ((DeviceBulkActionPresenter) gateway).findReturnItemDetail(item.getDeviceId());
                    DeviceManagerClient client = requestManager;
                    if (detail != null) {
                        // the device already has a return item, so it is updated
                        List properties = Arrays.asList(new AnalyticsEvent[]{new AnalyticsEvent("Return Ticket Id", activeTicketId),
                                new AnalyticsEvent("Device Id", item.getDeviceId())});
                        eventLogger.tracker.trackEvent("Update Return Item", properties);
                        // The update reply goes to EventInsertFunction kind 0, which answers true
                        // and reloads the tickets.
                        EventInsertFunction callback = new EventInsertFunction(this, result, item);
                        AuthenticatedService service = client.service;
                        if (service == null) {
                            client.handleUnauthorized();
                            replyUnavailable(call, result);
                            break;
                        }
                        (client.call = service.updateDeviceInReturnTicket(client.partnerId,
                                activeTicketId,
                                detail.getReturnItemId(),
                                item.toReturnItemRequest()))
                                .enqueue(new ReturnItemCallback(client, callback));
                    } else {
                        List properties = Arrays.asList(new AnalyticsEvent[]{new AnalyticsEvent("Return Ticket Id", activeTicketId),
                                new AnalyticsEvent("Device Id", item.getDeviceId())});
                        eventLogger.tracker.trackEvent("Add Return Item", properties);
                        // AddItemCallback kind 0 answers the same way on success;
                        // ReturnItemErrorCallback also receives a RemoveItemCallback built on this
                        // handler.
                        AddItemCallback callback = new AddItemCallback(this, result, item);
                        RemoveItemCallback removeCallback = new RemoveItemCallback(this);
                        AuthenticatedService service = client.service;
                        if (service == null) {
                            client.handleUnauthorized();
                            replyUnavailable(call, result);
                            break;
                        }
                        (client.call = service.addDeviceToReturnTicket(client.partnerId,
                                activeTicketId,
                                item.toReturnItemRequest()))
                                .enqueue(new ReturnItemErrorCallback(client, callback, removeCallback));
                    }
                } else {
                    // The message text is used as the error code, with no message or details.
                    result.error("error parsing return item from flutter", null, null);
                }
                break;
            }
            case "searchUser":
                // The searchUserParam argument must be present; its value goes to fetchUsers, and
                // when UserListCallback gets the list it answers with one map per user.
                if (call.hasArgument("searchUserParam")) {
                    final String query = (String) call.argument("searchUserParam");
                    requestManager.fetchUsers(query, new UserListCallback(result));
                } else {
                    replyUnavailable(call, result);
                    logger.warn("search user argument unavailable");
                }
                break;
            case "popToNative":
                ((DeviceBulkActionPresenter) gateway).model.onRetry();
                result.success(null);
                break;
            default:
                replyUnavailable(call, result);
                logger.warn("platform method not implemented: {}", call.method);
        }
    }

}
