/*
 * Shows the outcome of the registration run. On attach it sets the register button, the progress
 * indicator and one result view call according to cameraRegistered. It then always passes the
 * agency URL and the full result list to the view.
 */
package app.devicemanager.register;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import java.util.List;

import app.devicesetup.ui.ActivityLaunchView;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.mvp.views.RegistrationView;
import app.ui2.ResourceStrings;

public class RegisterDeviceResultPresenter extends BasePresenter<ActivityLaunchView, RegistrationView> {
    public static final Logger LOG = LoggerFactory.getLogger("DeviceRegisterResultPresenter");
    public final List<RegisterDeviceResult> results;
    public final String agencyUrl;
    /**
     * This flag alone picks the branch in onAttach. The results list does not affect which branch
     * runs.
     */
    public final boolean cameraRegistered;
    public final ResourceStrings view2;
    public final DeviceInfoBuilder registerHelper;

    public RegisterDeviceResultPresenter(List<RegisterDeviceResult> results, String agencyUrl, boolean cameraRegistered,
                                         ResourceStrings view2, DeviceInfoBuilder registerHelper){
        this.results = results;
        this.agencyUrl = agencyUrl;
        this.cameraRegistered = cameraRegistered;
        this.view2 = view2;
        this.registerHelper = registerHelper;
    }

    @Override
    public void onAttach() {
        if (cameraRegistered) {
            //success
            view.setRegisterButtonEnabled(false);
            view.setProgressVisible(true);
            view.onRegistrationFailed();
        } else {
            //ALL FAILED
            view.setRegisterButtonEnabled(true);
            view.setProgressVisible(false);
            view.showRegistrationSuccess();
            // The count logged is the size of the whole results list.
            LOG.info("camera register failed count: {}", results.size());
        }
        // This runs in both branches, after the button and progress state are set.
        view.onRegistrationResult(agencyUrl, results);
    }
}
