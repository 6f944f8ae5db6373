/*
 * Progress screen contract for device setup: it lists and updates devices, shows a device's or an
 * owner's details, steps, percent progress, coded messages and an unsupported-model notice,
 * enables its button, and takes cancel, skip, retry and onResume2 calls.
 */
package app.devicesetup.ui;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;

import java.util.List;

public interface DeviceSetupView extends ProgressView {


    void clearError();

    void showDeviceOwner(Device device, Owner owner);

    void showOwner(Owner owner);

    void setButtonEnabled(boolean enable);
    void showStep(int icon);
    void showEmpty();
    void showMessageCode(String message, int buttons);
    void onCancel();
    void onSkip();
    void onRetry();

    void showDevices(List<Device> devices);

    void onResume2();

    void showPercent(int percent);
    void updateDevices(List<Device> devices);

    /** Tells the user the device's model cannot be registered here. */
    void showUnsupportedModel();
}
