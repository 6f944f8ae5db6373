package com.ixlevik.sdk.config

import android.content.Context
import com.tellevel.mobile.auth.login.SignOnHelper.LoginFlow
import com.ixlevik.sdk.model.config.ViewConfig
import fa.k_2
import javax.inject.Inject
import retrofit2.Call

/**
 * View config manager that uses view configuration endpoint.
 */
class ViewConfigManager @Inject constructor(
    appContext: Context,
    gson: k_2,
    private val mobileConfigService: MobileConfigService
) : MobileConfigManager<ViewConfig>(appContext, ViewConfig::class.java, gson) {
    override fun createCall(): Call<ViewConfig?> = with(mobileConfigService) {
        // Fetches the view config with the cookie-session token. If the session has no agency, the
        // agency id is sent as an empty string.
        configService.getViewConfig(
            clientId = settings.getClientId(),
            token = session.getToken(LoginFlow.CookieSession),
            agencyId = session.agency?.id ?: "",
            appVersion = appVersionCode
        )
    }

    override fun createDefaultConfig(): ViewConfig = ViewConfig()
}
