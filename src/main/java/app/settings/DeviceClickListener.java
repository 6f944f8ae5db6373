/*
 * Click handler for two screens, chosen by the constructor. From the register-result activity it
 * returns RESULT_OK with a finish flag of false and closes the activity. From FindDevicePresenter
 * it reads the application's shared devices list and, by its size and the host mode, shows the
 * single device's owner, refreshes the device list, resumes, or shows the empty state.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlevik.axon.devicemanager.activity.DeviceRegisterResultActivity;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;

import app.devicesetup.ui.DeviceSetupView;
import presenter.FindDevicePresenter;

import java.util.Objects;

public final class DeviceClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {

        // Type 0 comes from the activity constructor and type 1 from the presenter constructor;
        // the default branch handles type 1.
        switch (type) {
            case 0:
                DeviceRegisterResultActivity activity = (DeviceRegisterResultActivity) this.target;
                // A null activity fails here with a NullPointerException before any result is set.
                Objects.requireNonNull(activity);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("finish", false);
                // The extra finish=false tells the caller not to finish.
                activity.setResult(Activity.RESULT_OK, returnIntent);
                activity.finish();
                break;
            default:
                FindDevicePresenter presenter = (FindDevicePresenter) this.target;
                // Exactly one device takes the detailed path; two or more show the empty state; an
                // empty list does nothing at all.
                if (presenter.application.devices.size() == 1) {
                    // Outside commander host mode the single device only resumes the screen.
                    if (presenter.application.isCommanderHost()) {
                        Device device = presenter.application.devices.get(0);
                        // The owner lookup must succeed as well as the ownership check; otherwise
                        // the model is cast to DeviceSetupView and given the whole list.
                        if (presenter.isOwnedByUser(device) && presenter.application.findUserByName(device.getOwnerId()) != null) {
                            presenter.model.showOwner(Owner.fromUser(presenter.application.findUserByName(device.getOwnerId())));
                        } else
                            ((DeviceSetupView) presenter.model).updateDevices(presenter.application.devices);
                    } else
                        presenter.model.onResume2();
                } else if (presenter.application.devices.size() > 0)
                    presenter.model.showEmpty();
                break;
        }
    }


    public DeviceClickListener(DeviceRegisterResultActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public DeviceClickListener(FindDevicePresenter presenter) {
        this.type = 1;
        this.target = presenter;
    }
}
