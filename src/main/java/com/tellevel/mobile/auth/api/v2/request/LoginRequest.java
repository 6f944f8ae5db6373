package com.tellevel.mobile.auth.api.v2.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the native login request. sessionMode 4 asks for a week-long session.
 */
public class LoginRequest {
    public final String username;
    public final String password;
    @SerializedName("session_mode")
    public final int sessionMode;

    public LoginRequest(String username, String password, int sessionMode) {
        this.username = username;
        this.password = password;
        this.sessionMode = sessionMode;
    }
}
