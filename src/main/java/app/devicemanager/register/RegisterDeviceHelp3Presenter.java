/*
 * Presenter for the third help page. It adds nothing to BasePresenter.
 */
package app.devicemanager.register;

import app.devicesetup.ui.ActivityView;
import app.login.BasePresenter;
import base.BaseView;

public class RegisterDeviceHelp3Presenter extends BasePresenter<ActivityView, BaseView> {
}
