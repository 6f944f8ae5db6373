/*
 * Click handler for two screens. From LoginActivity it logs the device manager out and reports a
 * successful login result in the device-assignment flow to the login view. From
 * RegisterDeviceConnectPresenter it logs a debug line, records a help-link view and opens the help
 * URL in another app through the presenter's model.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.activity.LoginActivity;

import app.devicemanager.register.RegisterDeviceConnectPresenter;
import app.devicesetup.ui.LoginView;
import app.login.LoginPresenter;
import com.tellevel.mobile.auth.login.SignOnHelper;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                LoginActivity activity = (LoginActivity) this.target;
                // The login presenter owns both the device manager used to log out and the view
                // that receives the result.
                LoginPresenter presenter = activity.loginPresenter;
                // The logout runs before the view gets the login result with the
                // OAuthDeviceAssignment flow.
                presenter.deviceManager.logout();
                LoginView view2 = presenter.model;
                int i = DeviceManagerApplication.INITIAL_STATE;
                // The result passed is success with the OAuthDeviceAssignment flow, without
                // checking the logout outcome.
                view2.onLoginResult(true, SignOnHelper.LoginFlow.OAuthDeviceAssignment);
                break;
            default:
                // Any type other than 0 takes this branch, so target must be the presenter.
                RegisterDeviceConnectPresenter presenter1 = (RegisterDeviceConnectPresenter) this.target;
                presenter1.log.debug("show ab3 help page");
                // The help link view is tracked before the help page is opened with ACTION_VIEW.
                presenter1.helper.trackHelpLinkView();
                Intent helpIntent = new Intent(Intent.ACTION_VIEW);
                // The help URL is read from the presenter's view3 each time the button is clicked.
                helpIntent.setData(Uri.parse(presenter1.view3.getHelpUrl()));
                presenter1.model.startActivity(helpIntent);
                break;
        }

    }


    public LoginClickListener(LoginActivity activity2) {
        this.type = 0;
        this.target = activity2;
    }


    public LoginClickListener(RegisterDeviceConnectPresenter presenter) {
        type = 1;
        target = presenter;
    }
}
