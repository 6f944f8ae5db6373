/*
 * Presenter for the first register help page. It adds no behaviour of its own. It holds the
 * resource strings and the register helper, and RegisterDeviceHelpContainerPresenter attaches it
 * to the first help screen.
 */
package app.devicemanager.register;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.ActivityView;
import app.login.BasePresenter;
import base.BaseView;
import app.ui2.ResourceStrings;

public class RegisterDeviceHelp1Presenter extends BasePresenter<ActivityView, BaseView> {
    /**
     * The logger is named after the simple class name.
     */
    public static final Logger LOG = LoggerFactory.getLogger(RegisterDeviceHelp1Presenter.class.getSimpleName());
    public final ResourceStrings resourceStrings;
    public final DeviceInfoBuilder registerHelper;

    public RegisterDeviceHelp1Presenter(ResourceStrings resourceStrings, DeviceInfoBuilder registerHelper) {
        this.resourceStrings = resourceStrings;
        this.registerHelper = registerHelper;
    }
}
