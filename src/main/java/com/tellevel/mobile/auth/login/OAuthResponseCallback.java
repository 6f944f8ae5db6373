/*
 * Handles the result of a token request made through LoginService. Both outcomes first clear
 * presenter.oauthCall and finally clear presenter.activity, leaving the presenter free for the
 * next request. Success builds an AuthToken, saves it when persistToken is set and finishes the
 * LoginActivity with it; an error status or a failed call goes to LoginService.reportLoginFailure.
 */
package com.tellevel.mobile.auth.login;

import com.tellevel.mobile.auth.api.v2.HttpResponseError;
import com.tellevel.mobile.auth.api.v2.response.OAuth;
import com.ixlevik.axon.devicemanager.R;

import app.login2.AuthToken;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Call back for oauth-ish API access.
 */
public class OAuthResponseCallback implements Callback<OAuth> {

    public final LoginService presenter;
    public final LoginType loginType;
    public final boolean persistToken;

    public OAuthResponseCallback(LoginService presenter, LoginType loginType, boolean persistToken) {
        this.presenter = presenter;
        this.loginType = loginType;
        this.persistToken = persistToken;
    }

    @Override
    public void onResponse(Call<OAuth> call, Response<OAuth> response) {

        presenter.oauthCall = null;

        if (response.isSuccessful()) {
            // expiresOn is passed to Date(long), so it is taken as milliseconds since the epoch.
            AuthToken loginInfo = new AuthToken(loginType, response.body().accessToken,
                    new Date(response.body().expiresOn));
            if (persistToken) {
                presenter.callbacks.saveAuthToken(loginInfo);
            }
            // Without an activity the token is still built and possibly saved, but no activity is
            // finished.
            if (presenter.activity != null) {
                LoginActivity activity = (LoginActivity) presenter.activity;
                activity.logger.debug("tokenReceived");
                if (activity.progressButton != null) {
                    activity.progressButton.stopLoading();
                    activity.progressButton.setEnabled(true);
                }
                activity.finishWithSession(activity.cookies, loginInfo, activity.subscriber);
            }
        } else {
            // A non-2xx status is wrapped in HttpResponseError and reported with the generic error
            // title.
            LoginService.reportLoginFailure(presenter, presenter.resources.getString(R.string.error),
                    new HttpResponseError(response), presenter.activity);
        }
        presenter.activity = null;
    }

    @Override
    public void onFailure(Call<OAuth> call, Throwable t) {
        presenter.oauthCall = null;

        LoginService presenter1 = presenter;
        LoginService.reportLoginFailure(presenter1, presenter1.resources.getString(R.string.error),
                LoginService.toRequestError(presenter1, t), presenter.activity);
        presenter.activity = null;
    }

}
