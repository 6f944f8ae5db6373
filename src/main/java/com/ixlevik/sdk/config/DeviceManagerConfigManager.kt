/*
 * Supplies the device manager configuration by creating the request for its endpoint, with a
 * no-argument DeviceManagerConfig as the default. The context, Gson and DeviceManagerConfig class
 * are passed to the MobileConfigManager parent.
 */
package com.ixlevik.sdk.config

import android.content.Context
import com.tellevel.mobile.auth.login.SignOnHelper.LoginFlow
import com.ixlevik.sdk.model.config.DeviceManagerConfig
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.Call

/**
 * Device Manager config manager that uses device manager configuration endpoint.
 */
class DeviceManagerConfigManager @Inject constructor(
    appContext: Context,
    gson: Gson,
    private val mobileConfigService: MobileConfigService
) : MobileConfigManager<DeviceManagerConfig>(appContext, DeviceManagerConfig::class.java, gson) {
    override fun createCall(): Call<DeviceManagerConfig?> = with(mobileConfigService) {
        // The agency id falls back to an empty string when getAgency returns null; the other
        // arguments are the installation id, version code and cookie-session token.
        configService.getDeviceManagerConfig(
            authManager.getAgency()?.id ?: "",
            settings.getInstallationId(),
            appVersionCode,
            authManager.getToken(LoginFlow.CookieSession)
        )
    }

    override fun createDefaultConfig(): DeviceManagerConfig = DeviceManagerConfig()
}
