/*
 * Click handler for two screens. From DeviceRegisterResultActivity it returns RESULT_OK with the
 * finish extra set to true and closes the activity; from RegisterDevicePresenter it clears the
 * model's error.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlevik.axon.devicemanager.activity.DeviceRegisterResultActivity;

import presenter.RegisterDevicePresenter;

import java.util.Objects;

public final class OkClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                DeviceRegisterResultActivity activity = (DeviceRegisterResultActivity) this.target;
                Objects.requireNonNull(activity);
                Intent returnIntent = new Intent();
                // true here tells the caller to finish as well, unlike the false sent by the other
                // result buttons.
                returnIntent.putExtra("finish", true);
                activity.setResult(Activity.RESULT_OK, returnIntent);
                activity.finish();
                break;
            default:
                RegisterDevicePresenter presenter = (RegisterDevicePresenter) this.target;
                // Only the error state is cleared; no request is retried.
                presenter.model.clearError();
                break;
        }
    }


    public OkClickListener(DeviceRegisterResultActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public OkClickListener(RegisterDevicePresenter presenter) {
        this.type = 1;
        this.target = presenter;
    }
}
