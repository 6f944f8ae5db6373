/*
 * Wraps an AuthManager to answer token-validity questions per login flow, rebuild the current
 * Subscriber from stored user data, and build the Intent that opens EnterAgencyActivity. That
 * Intent carries the stored agency, region, email, account name and the constructor's SSO-bypass
 * and client-auth settings.
 */
package com.tellevel.mobile.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tellevel.mobile.auth.api.v2.DeviceAuthApi
import com.tellevel.mobile.auth.model.Agency
import com.tellevel.mobile.auth.model.Subscriber
import com.ixlevik.axon.devicemanager.R
import org.slf4j.LoggerFactory
import app.login2.LoginHelper
import java.util.Date

class SignOnHelper(private val context: Context,
                                           @JvmField val authManager: AuthManager,
                                                      @JvmField val loginService: LoginService,
                                                      loginHelper: LoginHelper?, api: DeviceAuthApi?,
    appInstallationId: String,
    private val clientAuthId: Int,
    private val shouldBypassSso: Boolean) {
    @JvmField val logger = LoggerFactory.getLogger("AxonSignOn")

    /**
     * Returns the token only when a stored expiration exists and is still in the future. Unlike
     * hasValidToken, it does not reject an empty token.
     */
    fun getToken(flow: LoginFlow): String? {
        val expIn = authManager.getTokenExpiration(flow.loginType)
        return if (!(expIn == null || expIn.before(Date())))
            authManager.getAuthToken(flow.loginType)
        else
            null
    }

    fun hasValidToken(flow: LoginFlow): Boolean {
        return authManager.hasValidToken(flow.loginType)
    }

    fun getAgency(): Agency? = authManager.agency

    /**
     * Each flow maps to the LoginType whose name keys its token and expiration in AuthManager.
     */
    enum class LoginFlow (val loginType: LoginType) {
        CookieSession(LoginType.CookieSession),
        OAuthCitizenInvite(LoginType.OAuth_CreateDirectPortal),
        OAuthDeviceAssignment(LoginType.OAuth_DeviceAssignment);
    }

    /**
     * If no region is stored, the US production region is saved first, a lasting side effect.
     * Agency extras are added only when the stored agency is complete.
     */
    fun createEnterAgencyIntent(authType: LoginType, sendToLogin: Boolean): Intent {
        val agency = authManager.agency
        val bundle = Bundle()
        if (agency != null) {
            bundle.putString("AGENCY_ID", agency.id)
            bundle.putString("AGENCY_NAME", agency.name)
            bundle.putString("AGENCY_DOMAIN", agency.domain)
        }
        bundle.putString("_APPLICATION_NAME", context.resources.getString(R.string.app_name))
        // Fall back to the US production region when none is stored
        if (TextUtils.isEmpty(authManager.getUserData(AuthManager.KEY_REGION_ID))) {
            authManager.setRegion(authManager.appContext.getString(R.string.id_server_us_prod))
        }
        bundle.putString("REGION_ID", authManager.getUserData(AuthManager.KEY_REGION_ID))
        // Locks authManager, the same monitor its @Synchronized setUsername uses.
        val email = synchronized(authManager) {
            authManager.getUserData(AuthManager.KEY_EMAIL_ADDRESS)
        }
        bundle.putString("EMAIL_ADDRESS", email)
        bundle.putString("authAccount", authManager.username)
        bundle.putSerializable("TOKEN_TYPE", authType)
        bundle.putBoolean("SEND_TO_LOGIN", sendToLogin)
        bundle.putBoolean("SET_IN_LANDSCAPE", false)
        bundle.putBoolean("SHOULD_BYPASS_SSO", shouldBypassSso)
        bundle.putInt("CLIENT_AUTH_ID", clientAuthId)
        val intent = Intent(this.context, EnterAgencyActivity::class.java)
        intent.putExtras(bundle)
        return intent
    }

    /**
     * Literal keys match AuthManager's private constants. The username comes straight from prefs
     * rather than the account name, and a missing username yields null.
     */
    fun getSubscriber(): Subscriber? {
        val subscriber = Subscriber(authManager.getUserData("USER_GUID"), authManager.prefs.getString(authManager.usernameKey, null),
            authManager.getUserData("FIRST_NAME"), authManager.getUserData("LAST_NAME"),
            authManager.getUserData("BADGE_ID"), authManager.getAgencyId(), authManager.getUserData(
                "AGENCY_NAME"),
            authManager.getUserData("KEY_AGENCY_COUNTRY")
        )
        if (subscriber.username == null)
            return null;
        return subscriber;
    }

    interface SignOnListener {
    }
}
