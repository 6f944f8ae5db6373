/*
 * Handles a finished device registration by casting the stored presenter and the result back to
 * their types. If the presenter's model is gone, the result is dropped. Otherwise it records
 * analytics, appends the device to app.devices and picks the next step.
 */
package presenter;

import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;

import com.ixlevik.axon.devicemanager.model.Device;

import devicemanager.network.DeviceManagerClient;

import java.util.Arrays;

/**
 * Callbacks from registration to proceed to the next step.
 */
public final class DeviceRegisterCallback implements DeviceManagerClient.ResultCallback {
    /**
     * Holds the presenter; onResult casts it back.
     */
    public final Object presenter;

    public DeviceRegisterCallback(RegisterDevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        RegisterDevicePresenter registerDevicePresenter = (RegisterDevicePresenter) presenter;
        Device device = (Device) result;
        // This check runs before any analytics or list changes, so a result that arrives after
        // detach is neither counted nor added.
        if (registerDevicePresenter.model == null) {
            return;
        }
        DeviceInfoBuilder deviceInfoBuilder = registerDevicePresenter.analytics;
        deviceInfoBuilder.tracker.trackEvent("Device Registered", deviceInfoBuilder.buildDeviceInfo(device));
        deviceInfoBuilder.tracker.increment("Device Registered", 1.0d);
        registerDevicePresenter.app.devices.add(device);
        // enabled takes precedence and only clears the error. Otherwise a commander host receives
        // the new device as a one-element list, and any other host resumes the setup view.
        if (registerDevicePresenter.enabled) {
            registerDevicePresenter.model.clearError();
        } else if (registerDevicePresenter.app.isCommanderHost()) {
            ((DeviceSetupView) registerDevicePresenter.model).updateDevices(Arrays.asList(new Device[]{device}));
        } else {
            registerDevicePresenter.model.onResume2();
        }
    }
}
