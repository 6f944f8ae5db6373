/*
 * Holds the login steps that fetchUserSession runs in order: token exchange, success analytics,
 * saving the account, subscriber and tokens through authManager, and mapping exceptions to
 * messages. storeSession takes fetchAuthToken's result when there is one, and it needs
 * authManager.agency to be set already.
 */
package app.login2

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import app.auth.di.LoginInfo
import auth.BasicCookieJar
import com.tellevel.mobile.auth.api.v2.AxonSessionCookie
import com.tellevel.mobile.auth.api.v2.SubscriberApi
import com.tellevel.mobile.auth.api.v2.request.OAuthTokenRequestFromCookie
import com.tellevel.mobile.auth.login.AuthManager
import com.tellevel.mobile.auth.login.LoginType
import com.tellevel.mobile.auth.model.Subscriber
import com.ixlevik.axon.devicemanager.R
import errors.ApiErrorException
import events.AuthEventListener
import org.slf4j.LoggerFactory
import util.StringSanitizer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import retrofit2.HttpException

class LoginHelper(
    val subscriberApi: SubscriberApi,
    val authManager: AuthManager,
    val authEventListener: AuthEventListener,
    val resources: Resources,
    val analyticsApi: Analytics
) {
  val logger = LoggerFactory.getLogger("LoginHelper")

  suspend fun fetchAuthToken(
      type: LoginType,
      sessionCookie: AxonSessionCookie,
      subscriber: Subscriber
  ): LoginInfo {
    // Only LoginType ordinals 2, 3 and 4 get a token, so this depends on the enum's declaration
    // order. Ordinal 0, for example, throws. fetchUserSession then shows "Unhandled token type"
    // through getErrorMessage.
    when (type.ordinal) {
      2,
      3,
      4 -> Unit // continue
      else -> throw IllegalArgumentException("Unhandled token type")
    }
    val token =
        subscriberApi.getOAuthToken(
            OAuthTokenRequestFromCookie(type, subscriber.partnerId, sessionCookie.value)
        )
    logger.debug("tokenReceived")
    // The result goes back to fetchUserSession, which passes it to storeSession as loginInfo.
    return AuthToken(type, token.accessToken, Date(token.expiresOn))
  }

  fun storeSession(
      sessionCookie: AxonSessionCookie,
      subscriber: Subscriber,
      loginInfo: LoginInfo?
  ) {
    val username = subscriber.username
    val userGuid = subscriber.guid
    val agency = authManager.agency
    val federatedAgency = authManager.isRegionUiTracking
    // Without agency, username and guid nothing is stored, and the login fails.
    if (agency == null || username == null || userGuid == null) {
      logger.warn(
          "missing field, " +
              "username: ${if (TextUtils.isEmpty(username)) username else "***"}, " +
              "userGuid: ${StringSanitizer.sanitize(userGuid)}, " +
              "agencyGuid: ${StringSanitizer.sanitize(agency?.id)}"
      )
      // Thrown with no message, so getErrorMessage falls back to the generic error string.
      throw IllegalStateException()
    }

    // These values are stored with the account by addOrUpdateAccount; the tracking flag comes from
    // authManager, not from the agency.
    val userData = Bundle()
    userData.putString("AGENCY_ID", agency.id)
    userData.putString("AGENCY_DOMAIN", agency.domain)
    userData.putString("AGENCY_NAME", agency.name)
    userData.putBoolean("AGENCY_FEDERATED", agency.isFederated)
    userData.putBoolean("ADM_SSO_BYPASS", agency.isAdmSsoBypass)
    userData.putBoolean("KEY_REGION_UI_TRACKING", federatedAgency)
    userData.putString("SSO_AUTHENTICATOR_VERSION", "1")
    // A null account stops here, before the subscriber or any token is saved, and fails the login.
    val account = authManager.addOrUpdateAccount(username, userData)
    if (account == null) {
      logger.warn("Could not create/update account")
      throw IllegalStateException()
    }

    authManager.saveSubscriber(subscriber)
    // The session cookie is always saved as a token. The OAuth token is saved as well only when
    // fetchAuthToken ran.
    authManager.saveAuthToken(sessionCookie)
    if (loginInfo != null) {
      authManager.saveAuthToken(AuthToken(loginInfo.type, loginInfo.token, loginInfo.expiresAt))
    }
    // Loaded only after all saves. Then, if the listener is a BasicCookieJar, it loads its auth
    // cookies from authManager.
    authManager.loadAccount(account)
    (authEventListener as? BasicCookieJar)?.loadAuthCookies(authManager)
  }

  fun reportLoginSuccess(subscriber: Subscriber) {
    // Holds "Agency Set" and the sanitized subscriber guid as "UUID"; errorProps carries only the
    // sanitized partner id for the "Set Agency" event.
    val subscriberEvents = ArrayList<AnalyticsEvent>()
    subscriberEvents.add(AnalyticsEvent("Agency Set", true))
    val errorProps = ArrayList<AnalyticsEvent>()
    errorProps.add(AnalyticsEvent("Agency ID", StringSanitizer.sanitize(subscriber.partnerId)))
    subscriberEvents.add(AnalyticsEvent("UUID", StringSanitizer.sanitize(subscriber.guid)))
    analyticsApi.setUserProperties(subscriberEvents)
    analyticsApi.registerProperties(subscriberEvents)
    analyticsApi.increment("Successful Logins", 1.0)
    analyticsApi.trackEvent("Login Succeeded")
    analyticsApi.trackEvent("Set Agency", errorProps)
  }

  /**
   * Mirrors fetchAgency's mapping but has no SSL or 404 case, so those show the exception's own
   * message. API codes 10010 and 10015 map to the credential and password-expiry strings. A null
   * message from any branch falls back to the generic error string.
   */
  fun getErrorMessage(t: Throwable): String =
      when {
            t is UnknownHostException || t is SocketException || t is SocketTimeoutException -> {
              resources.getString(R.string.error_no_internet)
            }
            t is HttpException -> {
              when (t.code()) {
                408,
                504 -> resources.getString(R.string.error_no_internet)
                else -> t.message()
              }
            }
            t is ApiErrorException -> {
              when (t.code) {
                10_010 -> resources.getString(R.string.error_invalid_credentials)
                10_015 -> resources.getString(R.string.error_password_expired)
                else -> t.localizedMessage
              }
            }
            else -> t.message
          }
          ?: resources.getString(R.string.error)
}
