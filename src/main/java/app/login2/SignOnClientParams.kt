package app.login2

import android.content.SharedPreferences

/**
 * Parameters of the sign-on client.
 * @param appInstallationId id of this app installation
 * @param authClientId client id used for authentication
 * @param authSharedPreferences shared preferences holding authentication data
 * @param bypassSsoIfAllowed whether SSO is skipped when that is allowed
 */
data class SignOnClientParams(
    val appInstallationId: String,
    val authClientId: Int,
    val authSharedPreferences: SharedPreferences,
    val bypassSsoIfAllowed: Boolean
)
