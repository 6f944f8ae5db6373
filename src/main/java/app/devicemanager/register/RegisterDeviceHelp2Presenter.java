/*
 * Presenter for the second help page. It adds nothing to BasePresenter.
 */
package app.devicemanager.register;

import app.devicesetup.ui.ActivityView;
import app.login.BasePresenter;
import base.BaseView;

public class RegisterDeviceHelp2Presenter extends BasePresenter<ActivityView, BaseView> {
}
