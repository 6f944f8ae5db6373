/*
 * Runs as the result callback for one of two requests, chosen by the constructor. Kind 0 answers a
 * Flutter method call with true after a device is added to a return ticket, then reloads the
 * tickets. Kind 1 handles a device lookup by serial. The constructor arguments are kept untyped in
 * host, first and second and cast back in onResult to the types the matching constructor took, so
 * each kind reads only what its own constructor stored. For a user-owned device, kind 1 hands off
 * to a second request whose result goes to an OwnerLookupCallback.
 */
package com.ixlevik.axon.devicemanager;

import devicemanager.network.DeviceManagerClient;
import devicemanager.network.UserCallback;

import com.ixlevik.axon.devicemanager.model.Agency;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;
import com.ixlevik.axon.devicemanager.model.ReturnItem;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;

import io.flutter.plugin.common.MethodChannel;

import presenter.DeviceBulkActionPresenter;
import presenter.FindDevicePresenter;
import presenter.OwnerLookupCallback;

import app.ui2.StringUtils;

public final class AddItemCallback implements DeviceManagerClient.ResultCallback {
    // selects which of the two callbacks this instance runs
    public final int kind;
    /**
     * Owning object: the channel handler for kind 0, the find-device presenter for kind 1.
     */
    public final Object host;
    /**
     * Kind 0: the Flutter result to answer; kind 1: the scanned serial.
     */
    public final Object first;
    /**
     * Kind 0: the return item; kind 1: the scanned model.
     */
    public final Object second;

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                DeviceManagerChannelHandler handler = (DeviceManagerChannelHandler) host;
                MethodChannel.Result channelResult = (MethodChannel.Result) first;
                // The Flutter result is answered first; then the gateway, cast to
                // DeviceBulkActionPresenter, reloads the return tickets.
                channelResult.success(Boolean.TRUE);
                ((DeviceBulkActionPresenter) handler.gateway).loadReturnTickets();
                return;
            }
            default: {
                // Callback for device query: shows the device detail page for the result.
                FindDevicePresenter presenter = (FindDevicePresenter) host;
                String selectedSerial = (String) first;
                String model = (String) second;
                final Device device = (Device) result;
                // With the view detached nothing is shown and only a warning is logged.
                if (presenter.view != null) {
                    boolean found = false;
                    // Linear scan of the application's devices by exact, case-sensitive serial;
                    // the first match ends the loop, and a match is reported as an error instead
                    // of showing the device again.
                    for (Device d : presenter.application.devices) {
                        if (d.getSerial().equals(selectedSerial)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        presenter.showError(presenter.uiResources.context.getString(R.string.device_already_scanned), true);
                        return;
                    }

                    // No device for this serial: a new one is built from the scanned serial and
                    // model and the presenter's agency id, with owner type "user", and shown
                    // without an owner.
                    if (device == null) {
                        presenter.logger.debug("device not found for serial: {}", selectedSerial);
                        final Device newDevice = Device.fromParams(null,
                                selectedSerial,
                                selectedSerial,
                                null,
                                null,
                                model,
                                presenter.serial,
                                null,
                                "user",
                                null,
                                null,
                                null);
                        presenter.model.showDeviceOwner(newDevice, null);
                        return;
                    }

                    // Owner resolution takes one of three paths: a user owner needs a network
                    // lookup, an agency owner with a non-empty id is built locally, and anything
                    // else is shown without an owner.
                    if (presenter.isOwnedByUser(device)) {
                        // lookup user
                        DeviceManagerClient client = presenter.apiClient;
                        String ownerId = device.getOwnerId();
                        OwnerLookupCallback callback = new OwnerLookupCallback(presenter, device);
                        AuthenticatedService service = client.service;
                        // Without a service no lookup is sent and nothing is shown; the client's
                        // handleUnauthorized runs instead.
                        if (service == null) {
                            client.handleUnauthorized();
                            return;
                        }
                        (client.call = service.getUser(client.partnerId, ownerId))
                                .enqueue(new UserCallback(client, callback));
                    } else if (!StringUtils.isEmpty(device.getOwnerId())
                            && "agency".equalsIgnoreCase(device.getOwnerType())) {
                        Owner deviceOwner = Owner.fromAgency(new Agency(device.getOwnerId()));
                        presenter.model.showDeviceOwner(device, deviceOwner);
                    }  else {
                        presenter.model.showDeviceOwner(device, null);
                    }
                } else {
                    presenter.logger.warn("ui has been detached while getting device");
                }
                return;
            }
        }
    }

    /**
     * Builds the kind 1 callback for a device lookup; the scanned serial and model are kept to
     * detect duplicates and to build a new device when the lookup returns null.
     */
    public AddItemCallback(FindDevicePresenter presenter, String selectedSerial, String model) {
        kind = 1;
        host = presenter;
        first = selectedSerial;
        second = model;
    }

    /**
     * Builds the kind 0 callback that addReturn uses when a device without a return item is added
     * to the active ticket.
     */
    public AddItemCallback(DeviceManagerChannelHandler handler, MethodChannel.Result result, ReturnItem item) {
        kind = 0;
        host = handler;
        first = result;
        second = item;
    }
}
