package app.devicemanager.register;

import java.util.List;

import app.devicesetup.ui.DeviceLookup;
import app.devicesetup.ui.RegistrationView;
import app.mvp.views.DeviceNameView;
import app.login.BasePresenter;
import app.ui2.ResourceStrings;

import r8.e_2;

public class SelectRegisterDevicePresenter extends BasePresenter<RegistrationView, DeviceNameView> {
    public static final vd.b_2 LOG = vd.c_2.c(SelectRegisterDevicePresenter.class.getSimpleName());
    /**
     * The only device type offered for registration, and the view is given this fixed list on
     * create.
     */
    public static final List<String> registerDeviceNames = e_2.p("Nimbus Body 3");

    public final DeviceLookup deviceLookup;
    public final ResourceStrings resourceStrings;

    public SelectRegisterDevicePresenter(DeviceLookup deviceLookup, ResourceStrings resourceStrings) {
        this.deviceLookup = deviceLookup;
        this.resourceStrings = resourceStrings;
    }

    @Override
    public void onCreate() {
        view.showDeviceNames(registerDeviceNames);
    }
}
