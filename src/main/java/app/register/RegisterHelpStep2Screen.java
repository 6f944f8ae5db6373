package app.register;

import android.view.View;
import android.view.ViewGroup;

import com.ixlevik.axon.devicemanager.R;

import app.devicemanager.register.RegisterDeviceHelp2Presenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.settings.ActionClickListener;
import navigation.RegistrationNavigator;

/**
 * Screen two of three of the device registration help.
 */
public class RegisterHelpStep2Screen extends RegistrationNavigator {

    public RegisterHelpStep2Screen(ViewGroup baseScreen, DeviceInfoBuilder deviceInfoBuilder) {
        super(baseScreen, deviceInfoBuilder);
    }

    /**
     * The presenter must be a RegisterDeviceHelp2Presenter, or the cast throws. The next button is
     * looked up after super.setPresenter and hands clicks to that presenter through an
     * ActionClickListener.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        RegisterDeviceHelp2Presenter typedPresenter = (RegisterDeviceHelp2Presenter) presenter;

        View nextButton;

        super.setPresenter(typedPresenter);

        nextButton = findView(R.id.next_button);
        nextButton.setOnClickListener(new ActionClickListener(typedPresenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_device_help2_layout;
    }

    @Override
    public String getScreenName() {
        return "Register Help Step2";
    }
}
