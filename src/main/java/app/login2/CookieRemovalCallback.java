/*
 * Receives an android.webkit callback value, casts it to Boolean and logs it at debug level
 * through the logger of the LoginService given at construction.
 */
package app.login2;

import android.webkit.ValueCallback;

import com.tellevel.mobile.auth.login.LoginService;

public final class CookieRemovalCallback implements ValueCallback {
    public final LoginService authManager;

    @Override
    public final void onReceiveValue(Object o) {
        LoginService authManager = this.authManager;
        Boolean result = (Boolean)o;
        authManager.logger.debug("removed cookie: {}", result);
    }

    public CookieRemovalCallback(LoginService authManager) {
        this.authManager = authManager;
    }
}
