/*
 * Maps the access_token and expires_on keys of a token response onto fields through Gson's
 * SerializedName.
 */
package com.ixlevik.axon.devicemanager.network.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse
{
    @SerializedName( "access_token" )
    public String token;

    @SerializedName( "expires_on" )
    public long expirationTime;
}
