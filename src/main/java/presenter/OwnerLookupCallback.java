/*
 * Callback for an owner lookup: onResult treats first as the FindDevicePresenter, second as the
 * Device and the result as the User. If the presenter's model is gone, it only logs. Otherwise it
 * caches the user and shows that user as the device's owner.
 */
package presenter;

import app.devices.ui.FindDevicePage;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;
import com.ixlevik.axon.devicemanager.model.User;

import devicemanager.network.DeviceManagerClient;
import devicemanager.ui.FindDevicePagerAdapter;

/**
 * Shared callback holding two captured values; each constructor serves one of the implemented interfaces.
 */
public final class OwnerLookupCallback implements DeviceManagerClient.ResultCallback, FindDevicePagerAdapter.FindDeviceHost {
    public final Object first;
    public final Object second;

    @Override
    public void onResult(Object result) {
        FindDevicePresenter findDevicePresenter = (FindDevicePresenter) first;
        Device device = (Device) second;
        User user = (User) result;
        // After detach nothing is cached or shown, only a debug line is logged.
        if (findDevicePresenter.model == null) {
            findDevicePresenter.logger.debug("ui has been detached while getting user");
        } else {
            // Cached under the user's id in lower case, replacing any earlier entry with that key.
            findDevicePresenter.application.usersByName.put(user.id.toLowerCase(), user);
            findDevicePresenter.model.showDeviceOwner(device, Owner.fromUser(user));
        }
    }

    public OwnerLookupCallback(FindDevicePresenter presenter, Device device) {
        first = presenter;
        second = device;
    }

    public OwnerLookupCallback(FindDevicePage page, FindDevicePresenter presenter) {
        second = page;
        first = presenter;
    }
}
