package app.devicemanager.register;

import app.devicesetup.ui.ActivityView;
import app.login.BasePresenter;

/**
 * Second help page, with nothing beyond BasePresenter.
 */
public class RegisterDeviceHelp2Presenter extends BasePresenter<ActivityView, Object> {
}
