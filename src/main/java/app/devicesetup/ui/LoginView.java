/*
 * Screen contract that receives a sign-on outcome with its login flow, or a failure.
 */
package app.devicesetup.ui;

import com.tellevel.mobile.auth.login.SignOnHelper;

public interface LoginView extends ScreenView {
    void onLoginResult(boolean success, SignOnHelper.LoginFlow flow);
    void onLoginFailed();
}
