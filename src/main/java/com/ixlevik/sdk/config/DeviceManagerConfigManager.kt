package com.ixlevik.sdk.config

import android.content.Context
import com.tellevel.mobile.auth.login.SignOnHelper.LoginFlow
import com.ixlevik.sdk.model.config.DeviceManagerConfig
import fa.k_2
import javax.inject.Inject
import retrofit2.Call

/**
 * Device Manager config manager that uses device manager configuration endpoint.
 */
class DeviceManagerConfigManager @Inject constructor(
    appContext: Context,
    gson: k_2,
    private val mobileConfigService: MobileConfigService
) : MobileConfigManager<DeviceManagerConfig>(appContext, DeviceManagerConfig::class.java, gson) {
    override fun createCall(): Call<DeviceManagerConfig?> = with(mobileConfigService) {
        // Same request shape as the other config managers, against the device manager endpoint. A
        // missing agency becomes an empty agency id.
        configService.getDeviceManagerConfig(
            clientId = settings.getClientId(),
            token = session.getToken(LoginFlow.CookieSession),
            agencyId = session.agency?.id ?: "",
            appVersion = appVersionCode
        )
    }

    override fun createDefaultConfig(): DeviceManagerConfig = DeviceManagerConfig()
}
