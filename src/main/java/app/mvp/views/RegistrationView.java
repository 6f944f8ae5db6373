/*
 * View contract that RegisterDeviceResultPresenter drives during device registration: it toggles
 * the register button and the progress indicator, and reports success, failure, or per-device
 * results together with a string of successful devices.
 */
package app.mvp.views;

import base.BaseView;
import app.devicemanager.register.RegisterDeviceResultPresenter;

import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import java.util.List;

public interface RegistrationView extends BaseView<RegisterDeviceResultPresenter> {

    void setRegisterButtonEnabled(boolean isEnabled);

    void showRegistrationSuccess();

    void setProgressVisible(boolean isVisible);

    void onRegistrationResult(String successDevices, List<RegisterDeviceResult> devices);

    void onRegistrationFailed();
}
