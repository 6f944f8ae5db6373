/*
 * Presenter for the device-select screen. On attach it shows a fixed list of device names. The
 * resource strings are also read by PermissionResultListener to build the location notice.
 */
package app.devicemanager.register;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.List;

import app.devicesetup.ui.DeviceLookup;
import app.devicesetup.ui.RegistrationView;
import app.mvp.views.DeviceNameView;
import app.login.BasePresenter;
import app.ui2.ResourceStrings;

public class SelectRegisterDevicePresenter extends BasePresenter<RegistrationView, DeviceNameView> {
    public static final Logger LOG = LoggerFactory.getLogger(SelectRegisterDevicePresenter.class.getSimpleName());
    /**
     * This is a one-element list, and Collections.singletonList makes it immutable, so the view
     * cannot add names to it.
     */
    public static final List<String> registerDeviceNames = Collections.singletonList("Nimbus Body 3");

    public final DeviceLookup deviceLookup;
    public final ResourceStrings resourceStrings;

    public SelectRegisterDevicePresenter(DeviceLookup deviceLookup, ResourceStrings resourceStrings) {
        this.deviceLookup = deviceLookup;
        this.resourceStrings = resourceStrings;
    }

    @Override
    public void onAttach() {
        // The same static list is passed every time the presenter is attached.
        view.showDeviceNames(registerDeviceNames);
    }
}
