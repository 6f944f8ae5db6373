/*
 * Builds the request for the view configuration endpoint and supplies a no-argument ViewConfig as
 * the default, passing the context, Gson and ViewConfig class to the MobileConfigManager parent.
 */
package com.ixlevik.sdk.config

import android.content.Context
import com.tellevel.mobile.auth.login.SignOnHelper.LoginFlow
import com.ixlevik.sdk.model.config.ViewConfig
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.Call

/**
 * View config manager that uses view configuration endpoint.
 */
class ViewConfigManager @Inject constructor(
    appContext: Context,
    gson: Gson,
    private val mobileConfigService: MobileConfigService
) : MobileConfigManager<ViewConfig>(appContext, ViewConfig::class.java, gson) {
    override fun createCall(): Call<ViewConfig?> = with(mobileConfigService) {
        // Sends an empty agency id when no agency is set, plus the installation id, version code
        // and cookie-session token.
        configService.getViewConfig(
            authManager.getAgency()?.id ?: "",
            settings.getInstallationId(),
            appVersionCode,
            authManager.getToken(LoginFlow.CookieSession)
        )
    }

    override fun createDefaultConfig(): ViewConfig = ViewConfig()
}
