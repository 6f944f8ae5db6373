package com.tellevel.mobile.auth.api.v2;

import app.network.ApiServiceFactory;

import com.tellevel.mobile.auth.api.v2.request.AuthKeyWithSerialRequest;
import com.tellevel.mobile.auth.api.v2.response.OAuth;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Gets an OAuth token for a device from its auth key and serial number.
 */
public class DeviceAuthApi {

    public interface DeviceAuthService {
        @POST("/api/oauth2/token/device")
        Call<OAuth> getTokenWithAuthKey(@Body AuthKeyWithSerialRequest request);
    }

    public final ApiServiceFactory retrofit;

    public DeviceAuthApi(ApiServiceFactory retrofit) {
        this.retrofit = retrofit;
    }

    public Call<OAuth> getTokenWithAuthKey(AuthKeyWithSerialRequest request) {
        return retrofit.createService(DeviceAuthService.class, null).getTokenWithAuthKey(request);
    }
}
