package com.tellevel.mobile.auth.api.v2;

import app.network.ApiServiceFactory;

/**
 * Gets an OAuth token for a device from its auth key and serial number.
 */
public class DeviceAuthApi {

    public final ApiServiceFactory retrofit;

    public DeviceAuthApi(ApiServiceFactory retrofit) {
        this.retrofit = retrofit;
    }
}
