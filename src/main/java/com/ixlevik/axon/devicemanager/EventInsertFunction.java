/*
 * Kind 0 matches AddItemCallback's kind 0: it answers the Flutter result with true, then reloads
 * the return tickets through the gateway. Kind 1 takes the renamed device from the request result
 * and copies in the homeId and errorStatus held by serial. It then replaces the application's
 * device list with that device alone, tracks an "Update Name" event and refreshes the view if it
 * is still attached.
 */
package com.ixlevik.axon.devicemanager;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.ReturnItem;

import app.devices.DeviceInfoBuilder;

import devicemanager.network.DeviceManagerClient;

import analytics.AnalyticsEvent;

import io.flutter.plugin.common.MethodChannel;

import presenter.DeviceBulkActionPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Two behaviours chosen by the constructor: kind 0 answers a return item update, kind 1 finishes
 * a device rename. Each field holds the matching constructor argument.
 */
public final class EventInsertFunction implements DeviceManagerClient.ResultCallback {
    // selects which of the two callbacks this instance runs
    public final int kind;
    /**
     * Kind 0: channel handler, Flutter result, return item; kind 1: presenter, home id map, error
     * status map, both keyed by serial.
     */
    public final Object host;
    public final Object first;
    public final Object second;

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                DeviceManagerChannelHandler handler = (DeviceManagerChannelHandler) host;
                MethodChannel.Result channelResult = (MethodChannel.Result) first;
                channelResult.success(Boolean.TRUE);
                ((DeviceBulkActionPresenter) handler.gateway).loadReturnTickets();
                return;
            }
            default: {
                DeviceBulkActionPresenter presenter = (DeviceBulkActionPresenter) host;
                Map homeIds = (Map) first;
                Map errors = (Map) second;
                Device device = (Device) result;
                // Both maps are read by the result's serial; a serial missing from a map sets that
                // attribute to null.
                device.attributes.homeId = (String) homeIds.get(device.getSerial());
                device.attributes.errorStatus = (String) errors.get(device.getSerial());
                List<Device> deviceSingleton = Arrays.asList(device);
                // The device list is replaced by a one-element list, so after a rename only this
                // device remains.
                presenter.application.setDevices(deviceSingleton);

                DeviceInfoBuilder eventLogger = presenter.analytics;
                List properties = Arrays.asList(new AnalyticsEvent[]{eventLogger.createModelItem(device.getModel()),
                        new AnalyticsEvent("Device Name", device.getName())});
                // The event is tracked before the view check, so it is sent even when the view is
                // gone.
                eventLogger.tracker.trackEvent("Update Name", properties);

                if (presenter.view == null) {
                    DeviceBulkActionPresenter.logger.warn("ui has been dismissed before updating name completes");
                    return;
                }
                presenter.refreshView();
                presenter.view.showContent();
                return;
            }
        }
    }

    public EventInsertFunction(DeviceBulkActionPresenter presenter, Map homeIds, Map errors) {
        kind = 1;
        host = presenter;
        first = homeIds;
        second = errors;
    }

    public EventInsertFunction(DeviceManagerChannelHandler handler, MethodChannel.Result result, ReturnItem item) {
        kind = 0;
        host = handler;
        first = result;
        second = item;
    }
}
