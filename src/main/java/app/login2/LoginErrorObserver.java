/*
 * Turns each emitted login error string into an alert on the native login screen, titled with the
 * alert_login_failed string. It then takes the login fragment out of its loading state so the form
 * can be used again.
 */
package app.login2;

import com.tellevel.mobile.auth.login.NativeLoginActivity;
import com.ixlevik.axon.devicemanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorObserver implements androidx.lifecycle.Observer {
    public final NativeLoginActivity activity;

    @Override
    public final void onChanged(Object o) {
        NativeLoginActivity activity = this.activity;
        String errorText = (String)o;
        int resultCode = NativeLoginActivity.DEFAULT_RESULT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String loginFailed = activity.getString(R.string.alert_login_failed);
        Intrinsics.checkNotNullExpressionValue(loginFailed, "getString(R.string.alert_login_failed)");
        // A null error becomes an empty message, so showAlert always receives a non-null body.
        if (errorText == null) {
            errorText = "";
        }
        activity.showAlert(loginFailed, errorText);
        NormalLoginFragment fragment = activity.loginFragment;
        // The fragment may not be attached yet, so the loading reset is skipped when it is null.
        if (fragment != null) {
            fragment.setLoading(false);
        }
        NormalLoginFragment loginFragment = activity.loginFragment;
        if (loginFragment != null) {
            loginFragment.setLoading(false);
        }
    }

    public LoginErrorObserver(NativeLoginActivity nativeLoginActivity) {
        this.activity = nativeLoginActivity;
    }
}
