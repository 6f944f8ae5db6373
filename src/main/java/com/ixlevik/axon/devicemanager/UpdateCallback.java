/*
 * Receives a DeviceManagerClient result for one of two operations. For a return-ticket creation,
 * it answers a Flutter MethodChannel call with true or false. On success it also records an
 * analytics event, stores the ticket id on the handler and hands the ticket to the handler's
 * gateway when one is set. For a bulk status update, it sorts the results into updated and failed
 * devices and restores each updated device's home id and error status by serial. It then replaces
 * the application's device list with the updated devices and shows either the new status or a
 * retry screen.
 */
package com.ixlevik.axon.devicemanager;

import presenter.DeviceBulkActionPresenter;

import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceBulk;
import com.ixlevik.axon.devicemanager.model.ReturnTicket;

import devicemanager.network.DeviceManagerClient;

import analytics.AnalyticsEvent;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * One class serves two result kinds. The types of target and argument depend on which
 * constructor was used, and each method casts them to match.
 */
public final class UpdateCallback implements DeviceManagerClient.ResultCallback {

    public final Object target;
    public final Object argument;
    // 0: return ticket creation, 1: bulk status update
    public final int kind;

    public UpdateCallback(DeviceBulkActionPresenter presenter, Device.Status2 status) {
        this.kind = 1;
        this.target = presenter;
        this.argument = status;
    }

    public UpdateCallback(DeviceManagerChannelHandler handler, MethodChannel.Result result) {
        this.kind = 0;
        this.target = handler;
        this.argument = result;
    }


    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                DeviceManagerChannelHandler deviceManagerChannelHandler = (DeviceManagerChannelHandler) this.target;
                MethodChannel.Result result = (MethodChannel.Result) this.argument;
                ReturnTicket returnTicket = (ReturnTicket) obj;
                // A null ticket and a ticket without an id are both treated as failure. The
                // channel caller receives false rather than an error.
                if (returnTicket == null || returnTicket.getId() == null) {
                    result.success(Boolean.FALSE);
                    DeviceManagerChannelHandler.logger.warn("create return ticket failed");
                    return;
                } else {
                    DeviceInfoBuilder eventLogger = deviceManagerChannelHandler.eventLogger;
                    String ticketId = returnTicket.getId();
                    eventLogger.tracker.trackEvent("Create Return Ticket", new AnalyticsEvent("Return Ticket Id", ticketId));
                    // The ticket id is stored before result.success(TRUE), so it is already set
                    // when the caller learns the ticket exists.
                    deviceManagerChannelHandler.activeTicketId = returnTicket.getId();
                    ReturnTicketGateway returnTicketGateway = deviceManagerChannelHandler.gateway;
                    // The gateway may be null, in which case only the handler keeps the ticket id.
                    // When the gateway is set, it is cast to DeviceBulkActionPresenter.
                    if (returnTicketGateway != null) {
                        ((DeviceBulkActionPresenter) returnTicketGateway).returnTicket = returnTicket;
                    }
                    result.success(Boolean.TRUE);
                    return;
                }
            // Handles kind 1, and any other value except 0.
            default:
                DeviceBulkActionPresenter deviceBulkActionPresenter = (DeviceBulkActionPresenter) this.target;
                Device.Status2 status2 = (Device.Status2) this.argument;
                List<DeviceBulk> list = (List) obj;

                ArrayList<Device> updatedDevices = new ArrayList<>();
                ArrayList<Device> failedDevices = new ArrayList<>();
                // Both lists start empty and are read below as the updated and failed devices.
                deviceBulkActionPresenter.collectBulkResults(list, updatedDevices, failedDevices);

                Map<String, String> homeIds = deviceBulkActionPresenter.getHomeIdsBySerial();
                Map<String, String> errorStatuses = deviceBulkActionPresenter.getErrorStatuses();
                // Each field is overwritten with the map value for the device's serial, so a
                // serial missing from a map sets that field to null.
                for (Device device : updatedDevices) {
                    Device.Attributes attributes = device.attributes;
                    String serial = device.getSerial();
                    attributes.homeId = homeIds.get(serial);
                    Device.Attributes att = device.attributes;
                    String serial1 = device.getSerial();
                    att.errorStatus = errorStatuses.get(serial1);
                    DeviceInfoBuilder analytics = deviceBulkActionPresenter.analytics;
                    // An analytics event is sent only for devices whose status2 is set.
                    if (device.attributes.status2 != null) {
                        List<AnalyticsEvent> properties = Arrays.asList(analytics.createModelItem(device.getModel()),
                                new AnalyticsEvent("Device Status", device.attributes.status2.toString()));
                        analytics.tracker.trackEvent("Update Status", properties);
                    }
                }

                DeviceManagerApplication deviceManagerApplication = deviceBulkActionPresenter.application;
                // The application's device list ends up holding only the updated devices; failed
                // ones are left out of it.
                deviceManagerApplication.devices.clear();
                deviceManagerApplication.devices.addAll(updatedDevices);

                // With no view, the device list above is still updated, but nothing is shown.
                if (deviceBulkActionPresenter.view == null) {
                    DeviceBulkActionPresenter.logger.warn("ui has been dismissed before updating status completes");
                } else if (failedDevices.isEmpty()) {
                    deviceBulkActionPresenter.view.showStatus(status2);
                    deviceBulkActionPresenter.refreshView();
                } else {
                    DeviceBulkActionPresenter.logger.info("update status error size {}", failedDevices.size());
                    // Failed devices are shown through the presenter's model, cast to
                    // DeviceSetupView, together with a retry option.
                    deviceBulkActionPresenter.view.showRetry();
                    ((DeviceSetupView) deviceBulkActionPresenter.model).showDevices(failedDevices);
                }
                return;
        }
    }

}
