/*
 * Shows one signal device on attach, or the empty state when the presenter was given no device.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import app.devicesetup.ui.ScreenView;
import app.login.BasePresenter;
import app.views.SignalDeviceView;

/**
 * Device detail screen for signal devices
 */
public class DeviceDetailPresenter extends BasePresenter<ScreenView, SignalDeviceView> {
    public SignalDeviceInfo device;

    public DeviceDetailPresenter(SignalDeviceInfo device) {
        this.device = device;
    }

    @Override
    public void onAttach() {
        // A null device is accepted and leads to view.showEmpty() rather than an error.
        SignalDeviceInfo device = this.device;
        if (device != null) {
            view.showDeviceInfo(device);
        } else {
            view.showEmpty();
        }
    }
}
