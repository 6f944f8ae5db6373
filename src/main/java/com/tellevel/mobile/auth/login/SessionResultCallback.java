/*
 * Adapts a logout call's result to a LogoutCompletionListener: a failed call reports false with an
 * error built by LoginService.toRequestError, and any received response reports true.
 */
package com.tellevel.mobile.auth.login;

import androidx.annotation.NonNull;

import app.login2.LogoutCompletionListener;

import com.tellevel.mobile.auth.api.v2.response.LogoutResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionResultCallback implements Callback<LogoutResult> {
    /**
     * Stored as AuthType but cast to LogoutCompletionListener on each result, so it must implement
     * that interface.
     */
    public final LoginService.AuthType callback;
    public final LoginService presenter;

    public SessionResultCallback(LoginService many, LoginService.AuthType authType) {
        this.presenter = many;
        this.callback = authType;
    }

    @Override
    public void onFailure(@NonNull Call<LogoutResult> call, @NonNull Throwable t) {
        ((LogoutCompletionListener) callback).onLogoutComplete(false, LoginService.toRequestError(presenter, t));
    }

    @Override
    public void onResponse(@NonNull Call<LogoutResult> call, @NonNull Response<LogoutResult> response) {
        // any response counts as success
        ((LogoutCompletionListener) callback).onLogoutComplete(true, null);
    }
}
