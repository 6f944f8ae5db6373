package app.register;

import android.view.View;
import android.view.ViewGroup;

import com.ixlevik.axon.devicemanager.R;

import app.devicemanager.register.RegisterDeviceHelp3Presenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.settings.AssignClickListener;
import navigation.RegistrationNavigator;

/**
 * Screen three of three of the device registration help.
 */
public class RegisterHelpStep3Screen extends RegistrationNavigator {

    public RegisterHelpStep3Screen(ViewGroup baseScreen, DeviceInfoBuilder deviceInfoBuilder) {
        super(baseScreen, deviceInfoBuilder);
    }

    /**
     * The presenter must be a RegisterDeviceHelp3Presenter, or the cast throws. The scan button is
     * looked up after super.setPresenter and hands clicks to that presenter through an
     * AssignClickListener.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        RegisterDeviceHelp3Presenter typedPresenter = (RegisterDeviceHelp3Presenter) presenter;
        View scanButton;

        super.setPresenter(typedPresenter);

        scanButton = findView(R.id.start_scan_button);
        scanButton.setOnClickListener(new AssignClickListener(typedPresenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_device_help3_layout;
    }

    @Override
    public String getScreenName() {
        return "Register Help Step3";
    }
}
