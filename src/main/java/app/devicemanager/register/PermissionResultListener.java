/*
 * Handles the result of a permission request for the device-select screen. Only the fine location
 * permission is acted on. When it is granted, help is shown. When it is denied, the denial is
 * logged and the model shows the location notice string as an error with false as its second
 * argument.
 */
package app.devicemanager.register;

import com.ixlevik.axon.devicemanager.R;

import app.devicesetup.ui.DeviceLookup;

public final class PermissionResultListener implements DeviceLookup.ResultCallback {
    public final SelectRegisterDevicePresenter presenter;

    @Override
    public final void onResult(String permission, boolean granted) {
        // Calling equals on the constant means a null permission simply gives false. Results for
        // any other permission are ignored.
        if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
            if (granted) {
                presenter.model.showHelp();
            } else {
                SelectRegisterDevicePresenter.LOG.info("location permission denied by user");
                presenter.model.showError(
                        presenter.resourceStrings.context.getString(R.string.location_permission_notice_text), false);
            }
        }
    }

    public PermissionResultListener(SelectRegisterDevicePresenter presenter) {
        this.presenter = presenter;
    }
}
