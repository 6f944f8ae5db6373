package app.register;

import android.view.View;
import android.view.ViewGroup;

import com.ixlevik.axon.devicemanager.R;

import app.devicemanager.register.RegisterDeviceHelp1Presenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.settings.NavClickListener;
import app.settings.SupportClickListener;
import navigation.RegistrationNavigator;

/**
 * Screen one of three of the device registration help.
 */
public class RegisterHelpStep1Screen extends RegistrationNavigator {

    public RegisterHelpStep1Screen(ViewGroup baseScreen, DeviceInfoBuilder deviceInfoBuilder) {
        super(baseScreen, deviceInfoBuilder);
    }

    /**
     * The presenter must be a RegisterDeviceHelp1Presenter, or the cast throws. Views are looked
     * up after super.setPresenter, and both the next button and the support link hand clicks to that
     * presenter.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        RegisterDeviceHelp1Presenter typedPresenter = (RegisterDeviceHelp1Presenter) presenter;

        super.setPresenter(typedPresenter);

        View nextButton = findView(R.id.next_button);
        nextButton.setOnClickListener(new NavClickListener(typedPresenter));

        View link = findView(R.id.ab3_support_page);
        link.setOnClickListener(new SupportClickListener(typedPresenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_device_help1_layout;
    }

    @Override
    public String getScreenName() {
        return "Register Help Step1";
    }
}
