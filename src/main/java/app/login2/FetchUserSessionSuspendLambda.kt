/*
 * Completes a login from a session cookie. It fetches the subscriber, gets an OAuth token unless
 * the type is CookieSession, reports success, stores the session, then posts true to loggedIn. Any
 * throwable from these steps becomes a message on error, plus failure analytics.
 */
package app.login2

import app.auth.di.LoginInfo
import com.tellevel.mobile.auth.api.v2.AxonSessionCookie
import com.tellevel.mobile.auth.login.LoginType
import util.StringSanitizer

internal suspend fun EnterAgencyViewModel.fetchUserSession(
    sessionCookie: AxonSessionCookie,
    loginType: LoginType
) {
  try {
    val subscriber = subscriberApi.getLoginSession(sessionCookie).subscriber
    logger.info("onUserAuthenticated, subscriber: {}", StringSanitizer.sanitize(subscriber.guid))
    var info: LoginInfo? = null
    if (loginType != LoginType.CookieSession) {
      info = loginHelper.fetchAuthToken(loginType, sessionCookie, subscriber)
    }
    // Success analytics run before storeSession, so they are still recorded if storeSession then
    // throws and an error is posted.
    loginHelper.reportLoginSuccess(subscriber)
    loginHelper.storeSession(sessionCookie, subscriber, info)
    mutableLoggedIn.postValue(true)
  } catch (t: Throwable) {
    val err = loginHelper.getErrorMessage(t)
    logger.warn("fetchUserSession failed: {}", err)
    with(loginHelper) {
      analyticsApi.increment("Failed Logins", 1.0)
      analyticsApi.trackEvent("Login Failed")
    }
    mutableError.postValue(err)
  }
}
