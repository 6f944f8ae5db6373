/*
 * Fetches the capture configuration by building the request for its endpoint, and gives an empty
 * CaptureConfig as the fallback. The context, Gson and config class go to the MobileConfigManager
 * base class.
 */
package com.ixlevik.sdk.config

import android.content.Context
import com.tellevel.mobile.auth.login.SignOnHelper.LoginFlow
import com.ixlevik.sdk.model.config.CaptureConfig
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.Call

/**
 * Capture config manager that uses capture configuration endpoint.
 */
class CaptureConfigManager @Inject constructor(
    appContext: Context,
    gson: Gson,
    private val mobileConfigService: MobileConfigService
) : MobileConfigManager<CaptureConfig>(appContext, CaptureConfig::class.java, gson) {
    override fun createCall(): Call<CaptureConfig?> = with(mobileConfigService) {
        // Passes the agency id (an empty string when there is no agency), the installation id, the
        // app version code and the cookie-session token.
        configService.getCaptureConfig(
            authManager.getAgency()?.id ?: "",
            settings.getInstallationId(),
            appVersionCode,
            authManager.getToken(LoginFlow.CookieSession)
        )
    }

    /**
     * Default built with the no-argument constructor.
     */
    override fun createDefaultConfig(): CaptureConfig = CaptureConfig()
}
