/*
 * Resets the application's user and agency fields, user map and device list, then ends the sign-on
 * sessions and finally drops the authenticated services. When the device assignment flow has a
 * valid token, each login flow with a valid token is logged out remotely; the listeners for those
 * flows share one progress counter and the list of flows. Otherwise only the device assignment
 * token is invalidated. The remote requests are only queued, so logout returns before they finish.
 */
package com.ixlevik.axon.devicemanager;

import android.text.TextUtils;

import com.tellevel.mobile.auth.api.v2.AxonSessionCookie;
import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.LoginType;
import com.tellevel.mobile.auth.login.SessionResultCallback;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.tellevel.mobile.auth.login.ValidationResultCallback;

import app.login2.LogoutCompletionListener;

import devicemanager.network.DeviceManagerClient;

import java.util.ArrayList;

/**
 * LogoutHelper clears the user session state, cookies and tokens on logout.
 */
public class LogoutHelper {
    public DeviceManagerApplication app;

    public LogoutHelper(DeviceManagerApplication application) {
        this.app = application;
    }

    public void logout() {
        // Strings are reset to empty rather than null, and the agency object to null.
        app.initialized = false;
        app.userGuid = "";
        app.firstName = "";
        app.lastName = "";
        app.username = "";
        app.agencyDomain = "";
        app.agencyName = "";
        app.agencyId = "";
        app.agency = null;
        app.usersByName.clear();
        app.devices.clear();
        SignOnHelper loginManager = app.loginManager;
        SignOnHelper.LoginFlow deviceAssignment = SignOnHelper.LoginFlow.OAuthDeviceAssignment;
        // Only the device assignment flow decides whether any remote logout happens.
        if (loginManager.hasValidToken(deviceAssignment)) {
            SilentSignOnListener callback = SilentSignOnListener.INSTANCE;
            SignOnHelper.LoginFlow[] flows = SignOnHelper.LoginFlow.values();
            ArrayList<SignOnHelper.LoginFlow> storedFlows = new ArrayList<>();
            // Collects the flows whose login type has a valid token in authManager; if there are
            // none, the session is cleared locally instead.
            for (SignOnHelper.LoginFlow flow : flows) {
                if (loginManager.authManager.hasValidToken(flow.getLoginType())) {
                    storedFlows.add(flow);
                }
            }
            if (storedFlows.isEmpty()) {
                loginManager.authManager.clearSession();
            } else {
                // One counter is shared by all the listeners built below, together with the same
                // flow list and callback.
                kotlin.jvm.internal.Ref.IntRef progress = new kotlin.jvm.internal.Ref.IntRef();
                for (SignOnHelper.LoginFlow flow : storedFlows) {
                    LoginService service = loginManager.loginService;
                    LoginType type = flow.getLoginType();
                    LogoutCompletionListener listener = new LogoutCompletionListener(loginManager, progress, storedFlows, callback);
                    // ordinal 1 is the cookie session, ordinals 2 to 4 are revoked as tokens
                    int ordinal = type.ordinal();
                    // Any other ordinal sends no request.
                    if (ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                            continue;
                        }
                        service.logoutApi.logoutWithOAuth(type).enqueue(new ValidationResultCallback(service, listener));
                        continue;
                    }
                    // Cookie logout: WebView cookies are cleared, then the stored cookie session
                    // token is parsed into cookies that expire 50 seconds from now (50000 ms); if
                    // the token is empty or fails to parse, a cookie made by createTaserCookie
                    // from an empty value is sent instead.
                    service.clearWebViewCookies();
                    String sessionValue = service.callbacks.getAuthToken(LoginType.CookieSession);
                    long expiry = System.currentTimeMillis() + 50000L;
                    AxonSessionCookie cookie = AxonSessionCookie.createTaserCookie("", expiry);
                    AxonSessionCookies cookies = new AxonSessionCookies(cookie, null);
                    if (!TextUtils.isEmpty(sessionValue)) {
                        try {
                            cookies = AxonSessionCookies.parse(sessionValue, expiry);
                        } catch (IllegalArgumentException e) {
                            // A parse error is logged and the fallback cookies are kept.
                            service.logger.error(e.getMessage(), e);
                        }
                    }
                    service.logoutApi.logoutWithCookies(cookies).enqueue(new SessionResultCallback(service, listener));
                }
            }
        } else {
            loginManager.authManager.invalidateToken(LoginType.OAuth_DeviceAssignment);
        }
        // With client.service null, later requests call handleUnauthorized instead of sending.
        app.unauthenticatedService = null;
        // app.settings may be null; then only the unauthenticated service is dropped.
        DeviceManagerClient client = app.settings;
        if (client != null) {
            client.service = null;
        }
    }
}
