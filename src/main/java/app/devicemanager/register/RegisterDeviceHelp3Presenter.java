package app.devicemanager.register;

import app.devicesetup.ui.ActivityView;
import app.login.BasePresenter;

/**
 * Third help page, with nothing beyond BasePresenter.
 */
public class RegisterDeviceHelp3Presenter extends BasePresenter<ActivityView, Object> {
}
