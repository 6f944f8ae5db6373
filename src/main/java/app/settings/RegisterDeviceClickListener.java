/*
 * Click handler for two screens. From DeviceRegisterResultActivity it returns RESULT_OK with
 * finish set to false and closes. From RegisterDevicePresenter it either rejects a listed model or
 * sets the agency as the device's owner and starts an asynchronous register request; the outcome
 * reaches the presenter through DeviceRegisterCallback wrapped in DeviceUpdateCallback.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlevik.axon.devicemanager.activity.DeviceRegisterResultActivity;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import devicemanager.network.DeviceManagerClient;
import devicemanager.network.DeviceUpdateCallback;

import presenter.DeviceRegisterCallback;
import presenter.RegisterDevicePresenter;

import java.util.Arrays;
import java.util.Objects;

public final class RegisterDeviceClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DeviceRegisterResultActivity activity = (DeviceRegisterResultActivity) this.target;
                Objects.requireNonNull(activity);
                Intent returnIntent = new Intent();
                // false tells the calling screen to stay open after this result screen closes.
                returnIntent.putExtra("finish", false);
                activity.setResult(Activity.RESULT_OK, returnIntent);
                activity.finish();
                break;
            default:
                RegisterDevicePresenter presenter = (RegisterDevicePresenter) this.target;
                Objects.requireNonNull(presenter);
                // Models found in taserModels are refused before any network work; the match uses
                // equals on the model value.
                if (Arrays.asList(RegisterDevicePresenter.taserModels).contains(presenter.device.getModel())) {
                    presenter.model.showUnsupportedModel();
                } else {
                    // Ownership is taken from the presenter's agency, not from a user.
                    Owner owner = Owner.fromAgency(presenter.agency);
                    DeviceManagerClient deviceManagerClient = presenter.taskRunner;
                    Device device = presenter.device;
                    DeviceRegisterCallback callback = new DeviceRegisterCallback(presenter);
                    // Without a service the client handles the session as unauthorized and no
                    // request is made.
                    if (deviceManagerClient.service == null) {
                        deviceManagerClient.handleUnauthorized();
                        return;
                    }

                    // This changes presenter.device itself, so the new owner stays on the device
                    // even if the request fails.
                    device.setOwner(owner.getOwner());
                    final DataWrapper<Device> deviceData = new DataWrapper<Device>(device);
                    // The call is kept on the client before enqueueing; false is passed through to
                    // registerDevice unchanged.
                    deviceManagerClient.call = deviceManagerClient.service.registerDevice(deviceManagerClient.partnerId, deviceData, false);
                    // enqueue returns at once; the result arrives later through the callback
                    // chain.
                    deviceManagerClient.call.enqueue(new DeviceUpdateCallback(deviceManagerClient, callback));
                }
                break;
        }

    }

    public RegisterDeviceClickListener(DeviceRegisterResultActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public RegisterDeviceClickListener(RegisterDevicePresenter presenter) {
        this.type = 1;
        this.target = presenter;
    }
}
