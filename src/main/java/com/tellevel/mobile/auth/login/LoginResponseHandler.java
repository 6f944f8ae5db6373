/*
 * Receives the result of the session request that LoginService enqueues and routes it. Failures
 * and HTTP errors go to LoginService.showLoginError, and a session without a subscriber shows a
 * permission error on the fragment. A valid subscriber is handed to the login activity, which
 * depending on its token type either finishes at once or has an OAuth token request enqueued with
 * an OAuthResponseCallback. On each path that returns normally, the service's loginCall is cleared
 * first and its listener last.
 */
package com.tellevel.mobile.auth.login;

import com.tellevel.mobile.auth.api.error.RequestError;
import com.tellevel.mobile.auth.api.v2.AxonSessionCookie;
import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.api.v2.HttpResponseError;
import com.tellevel.mobile.auth.api.v2.SessionCookie;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.api.v2.request.OAuthTokenRequestFromCookie;
import com.tellevel.mobile.auth.model.LoginSession;
import com.tellevel.mobile.auth.model.Subscriber;
import com.tellevel.mobile.sdk.ui_components.ProgressButton;
import com.ixlevik.axon.devicemanager.R;

import java.util.Date;

import util.StringSanitizer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for login calls made by {@link LoginService}.
 */
public class LoginResponseHandler implements Callback<LoginSession> {

    /**
     * Service whose loginCall and listener this handler resets and whose error helpers it reuses.
     */
    public final LoginService service;
    /**
     * Cookies sent with the session request; they are passed on to the activity and read again for
     * the token request.
     */
    public final AxonSessionCookies cookies;

    public LoginResponseHandler(LoginService service, AxonSessionCookies cookies) {
        this.service = service;
        this.cookies = cookies;
    }

    @Override
    public void onFailure(Call<LoginSession> call, Throwable throwable) {
        // Cleared first because the call has completed, whatever its outcome.
        service.loginCall = null;
        // Any throwable that is not already a RequestError is wrapped, so showLoginError always
        // gets an error with a code.
        final RequestError error = LoginService.toRequestError(service, throwable);
        LoginService.showLoginError(service, error, service.listener);
        // The listener gets only this one result; another result needs a fresh attach.
        service.listener = null;
    }

    @Override
    public void onResponse(Call<LoginSession> call, Response<LoginSession> response) {
        service.loginCall = null;
        if (response.isSuccessful()) {
            LoginSession session = response.body();
            // A missing body is handled like a subscriber without an id and leads to the
            // permission error below.
            Subscriber subscriber = session != null ? session.getSubscriber() : null;
            // The cast requires the attached listener to be a FederatedLoginFragment.
            FederatedLoginFragment fragment = (FederatedLoginFragment) service.listener;
            if (subscriber != null && subscriber.getTid() != null) {
                fragment.setOverlayVisible(true);
                LoginActivity activity = (LoginActivity) fragment.getActivity();
                // A fragment without an activity gets no further handling here, although the
                // overlay was already shown and the listener is still cleared.
                if (activity != null) {
                    // Only the cookie count and the sanitized guid are logged, never cookie
                    // values.
                    activity.logger.info("onUserAuthenticated, cookies: {}, subscriber: {}",
                        cookies.cookies.size(), StringSanitizer.sanitize(subscriber.guid));
                    activity.cookies = cookies;
                    // Ordinal 1 finishes directly; ordinals 2 to 4 first fetch an OAuth token.
                    int ordinal = activity.tokenType.ordinal();
                    if (ordinal != 1) {
                        // Any other token type is rejected before the subscriber is stored or the
                        // button starts loading.
                        if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                            throw new IllegalArgumentException("Unhandled auth type " + activity.tokenType);
                        }
                        ProgressButton progressButton = activity.progressButton;
                        activity.progressButton = progressButton;
                        // The subscriber is kept on the activity while the token request runs.
                        activity.subscriber = subscriber;
                        if (progressButton != null) {
                            progressButton.startLoading();
                        }
                        LoginService loginService = activity.presenter;
                        LoginType loginMethod = activity.tokenType;
                        // Points the presenter at this activity before the token request is
                        // enqueued.
                        loginService.activity = activity;
                        new Date();
                        int tokenOrdinal = loginMethod.ordinal();
                        if (tokenOrdinal != 2 && tokenOrdinal != 3 && tokenOrdinal != 4) {
                            throw new IllegalArgumentException("Unhandled token type");
                        }
                        // While a token request is pending, no second one is started; oauthCall is
                        // assigned in the same expression that enqueues the new call.
                        if (loginService.oauthCall == null) {
                            SessionCookie ecomCookie = cookies.taserCookie;
                            // Without this cookie a warning is logged and a substitute built by
                            // createTaserCookie with the current time is used, so the request is
                            // still sent.
                            if (ecomCookie == null) {
                                loginService.logger.warn("missing ecom cookie for fetchAuthToken({})", loginMethod);
                                ecomCookie = AxonSessionCookie.createTaserCookie("", new Date().getTime());
                            }
                            // The request object supplies the path for the token type together
                            // with the partner id and cookie value that go with it.
                            OAuthTokenRequestFromCookie request = new OAuthTokenRequestFromCookie(loginMethod,
                                subscriber.partnerId, ecomCookie.value);
                            SubscriberApi subscriberApi = loginService.subscriberApi;
                            SubscriberApi.SubscriberService subscriberService = subscriberApi.subscriberService;
                            String path = request.getPath();
                            String partnerId = request.partnerId;
                            String cookieValue = request.cookieValue;
                            (loginService.oauthCall = subscriberService.getOAuthTokenFromAxonCookie(path, partnerId,
                                cookieValue, "axon_cookie"))
                                .enqueue(new OAuthResponseCallback(loginService, loginMethod, false));
                        }
                    } else {
                        // Both cookie arguments are the same cookie set.
                        activity.finishWithSession(cookies, cookies, subscriber);
                    }
                }
            } else {
                // Reached when the body or its subscriber is missing; the flag here is true,
                // whereas showLoginError passes false.
                fragment.onLoginFailed(fragment.getString(R.string.error_login_permission), true);
            }
        } else {
            // A non-2xx response is wrapped in HttpResponseError so its code goes through the same
            // message mapping as a failure.
            LoginService.showLoginError(service, new HttpResponseError(response), service.listener);
        }
        // Runs after every branch above that does not throw, including the one that starts a token
        // request.
        service.listener = null;
    }
}
