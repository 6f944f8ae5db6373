/*
 * Starts the session request for a set of cookies and holds the state that LoginResponseHandler
 * reads and resets: the in-flight calls, the listener and the view. A caller attaches a listener
 * and then calls getSession; the handler clears loginCall and listener when the result arrives.
 * The static helpers take the service explicitly so they can reach its Resources and turn error
 * codes into localized messages.
 */
package com.tellevel.mobile.auth.login;

import android.content.res.Resources;
import android.webkit.CookieManager;

import com.tellevel.mobile.auth.api.error.HttpError;
import com.tellevel.mobile.auth.api.error.RequestError;
import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.api.v2.LogoutApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.api.v2.response.OAuth;
import com.tellevel.mobile.auth.model.LoginSession;
import com.ixlevik.axon.devicemanager.R;

import app.login2.CookieRemovalCallback;
import auth.BasicCookieJar;
import events.AuthEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

/**
 * Service layer for logging in a user.
 */
public class LoginService {

    /**
     * Its cookies are cleared in clearWebViewCookies only when it is a BasicCookieJar.
     */
    public final AuthEventListener keyStore;
    public final AuthManager callbacks;

    public final SubscriberApi subscriberApi;
    public final LogoutApi logoutApi;
    public final Logger logger = LoggerFactory.getLogger("LoginService");

    public final Resources resources;

    /**
     * Set by getSession and reset to null by LoginResponseHandler once the call completes.
     */
    public Call<LoginSession> loginCall;
    /**
     * Non-null while a token request is pending; LoginResponseHandler starts no new token request
     * while it is set.
     */
    public Call<OAuth> oauthCall;
    /**
     * Receives the next result and is cast to FederatedLoginFragment when an error is shown.
     */
    public LoginListener listener;
    /**
     * Set by LoginResponseHandler before a token request; reportLoginFailure treats it as a
     * LoginActivity.
     */
    public LoginView activity;

    public LoginService(Resources resources, SubscriberApi subscriberApi,
        LogoutApi logoutApi,
        AuthManager callbacks, AuthEventListener keyStore) {
        this.resources = resources;
        this.callbacks = callbacks;
        this.subscriberApi = subscriberApi;
        this.logoutApi = logoutApi;
        this.keyStore = keyStore;
    }

    /**
     * Listener notified of login results.
     */
    public interface LoginListener {}

    public interface LoginView {}

    public interface AuthType {}

    /**
     * The listener gets the result of the next session request.
     */
    public void attach(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the session of the signed-in user; LoginResponseHandler reports it to the listener.
     */
    public void getSession(AxonSessionCookies cookies) {
        // Should follow attach, because the handler reads listener only when the response arrives.
        loginCall = subscriberApi.getLoginSession(cookies);
        loginCall.enqueue(new LoginResponseHandler(this, cookies));
    }

    public void clearWebViewCookies() {
        logger.debug("clearWebViewCookies()");
        // Web view cookies are removed asynchronously through the callback, while the in-memory
        // jar is cleared at once.
        CookieManager.getInstance().removeAllCookies(new CookieRemovalCallback(this));
        if (keyStore instanceof BasicCookieJar) {
            ((BasicCookieJar) keyStore).clearCookies();
        }
    }

    public static void showLoginError(LoginService service, final HttpError error,
        LoginListener listener) {
        String message;
        // Known codes map to localized strings; for example, 10015 gives the password-expired
        // text. Any other code falls back to the error's own message.
        switch (error.getCode()) {
            case 10010:
                message = service.resources.getString(R.string.error_invalid_credentials);
                break;
            case 10015:
                message = service.resources.getString(R.string.error_password_expired);
                break;
            case 11110010:
            case 11110015:
                message = service.resources.getString(R.string.error_no_internet);
                break;
            case 11110011:
                message = service.resources.getString(R.string.error_no_internet);
                break;
            default:
                message = error.getMessage();
        }
        ((FederatedLoginFragment) listener).onLoginFailed(message, false);
    }

    public static void reportLoginFailure(LoginService service, String errorMessage,
        HttpError error, LoginView presenterView) {
        String message;
        // Only the two codes that showLoginError also maps to the no-internet text are replaced
        // here; every other error keeps its own message.
        if (error.getCode() != 11110015 && error.getCode() != 11110010) {
            message = error.getMessage();
        } else {
            message = service.resources.getString(R.string.error_no_internet);
        }
        // With a null view nothing is logged or shown.
        if (presenterView != null) {
            LoginActivity loginActivity = (LoginActivity) presenterView;
            loginActivity.logger.info("loginFailed: {}, {}", errorMessage, message);
            loginActivity.showLoginError(message);
        }
    }

    public static RequestError toRequestError(LoginService service, Throwable throwable) {
        RequestError error;
        // An existing RequestError is returned unchanged, so its code is kept; any other throwable
        // is wrapped.
        if (throwable instanceof RequestError) {
            error = (RequestError) throwable;
        } else {
            error = new RequestError(throwable);
        }
        return error;
    }


}
