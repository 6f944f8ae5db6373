/*
 * Gson-mapped token response holding the access token, its type and the expires_on value as a
 * long, all final and set through the constructor.
 */
package com.tellevel.mobile.auth.api.v2.response;

import com.google.gson.annotations.SerializedName;

public class OAuth {
    @SerializedName("access_token")
    public final String accessToken;

    @SerializedName("expires_on")
    public final long expiresOn;

    @SerializedName("token_type")
    public final String tokenType;

    public OAuth(String accessToken, String tokenType, long expiresOn) {
        this.expiresOn = expiresOn;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
    }
}
