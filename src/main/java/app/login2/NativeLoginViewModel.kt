/*
 * Runs a login on a background coroutine and reports the outcome through two LiveData values: a
 * logged-in flag or an error message. The login request carries the session mode. Session cookies
 * are then built from the response headers with a default expiry, and the server's expiry time
 * replaces it when that lookup succeeds. Next the subscriber is read from the body, an auth token
 * is fetched for non-cookie logins, and success is reported and the session stored before loggedIn
 * is posted. Any throwable on that path becomes an error message, two analytics calls and an error
 * post.
 */
package app.login2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellevel.mobile.auth.api.v2.AxonSessionCookie
import com.tellevel.mobile.auth.api.v2.AxonSessionCookies
import com.tellevel.mobile.auth.api.v2.LoginPublicApi
import com.tellevel.mobile.auth.api.v2.SubscriberApi
import com.tellevel.mobile.auth.api.v2.request.LoginRequest
import com.tellevel.mobile.auth.api.v2.response.Login
import com.tellevel.mobile.auth.login.LoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import retrofit2.Response
import util.StringSanitizer

class NativeLoginViewModel (
    private val sessionMode: Int,
    private val loginPublicApi: LoginPublicApi,
    private val subscriberApi: SubscriberApi,
    private val loginHelper: LoginHelper) : ViewModel() {

    private val logger = LoggerFactory.getLogger("NativeLoginViewModel")

    // Only mutate the error message internally
    private val mutableError = MutableLiveData<String>()

    // Expose error messages to the user via a 'read-only' value
    val error: LiveData<String> = mutableError

    // Only mutate the login state internally
    private val mutableLoggedIn = MutableLiveData<Boolean>()

    // Expose the login state to the user based on the 'read-only' loggedIn state
    val loggedIn: LiveData<Boolean> = mutableLoggedIn

    // Request user log in
    fun login(username: String, password: String, loginMode: LoginType) {
        // The block runs on a background dispatcher, so results are handed over with postValue
        // rather than setValue.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val loginResponse = loginPublicApi.login(LoginRequest(username, password, sessionMode))
                val cookies = applySessionExpiration(loginResponse)

                // The !! throws on a null body, which the catch below turns into an error message.
                val subscriber = loginResponse.body()!!.subscriber
                logger.debug(
                    "onUserAuthenticated, cookies: {}, subscriber: {}",
                    cookies.cookies.size,
                    StringSanitizer.sanitize(subscriber.guid)
                )

                // CookieSession logins skip the token fetch, so storeSession receives a null
                // token.
                val authToken = if (loginMode == LoginType.CookieSession) null
                                else loginHelper.fetchAuthToken(loginMode, cookies.primaryCookie, subscriber)

                loginHelper.reportLoginSuccess(subscriber)
                loginHelper.storeSession(cookies.primaryCookie, subscriber, authToken)

                mutableLoggedIn.postValue(true)
            } catch (exception: Throwable) {
                // Every failure ends here, including ones from reporting or storing the session.
                val returnMessage = loginHelper.getErrorMessage(exception)
                logger.warn("login failed: {}", returnMessage)
                loginHelper.analyticsApi.increment("Failed Logins", 1.0)
                loginHelper.analyticsApi.trackEvent("Login Failed")

                mutableError.postValue(returnMessage)
            }
        }
    }

    /**
     * Example: sessionMode 4 gives now plus 60*1000*10080 = 604,800,000 ms, which is seven days;
     * any other mode gives now plus 86,400,000 ms.
     */
    private suspend fun applySessionExpiration(response: Response<Login>): AxonSessionCookies {
        // Default cookie lifetime in minutes: a week for session mode 4, a day otherwise
        val cookiesWithDefaultExpiration = AxonSessionCookies.fromResponse(
            response.raw().headers,
            System.currentTimeMillis() + (60 * 1000 * when (sessionMode) {
                4 -> 10080
                else -> 1440
            }))

        return try {
            val expirationResponse = subscriberApi.getSessionExpiration(cookiesWithDefaultExpiration)
            // Each present cookie keeps its name and value and takes the server's expireTime,
            // while an absent cookie stays null.
            AxonSessionCookies(cookiesWithDefaultExpiration.taserCookie?.let { AxonSessionCookie(it.name, it.value, expirationResponse.expireTime) },
                cookiesWithDefaultExpiration.axonCookie?.let { AxonSessionCookie(it.name, it.value, expirationResponse.expireTime) })
        } catch (exception: Throwable) {
            logger.warn("attempt to check session expiration failed")
            // A failed expiry lookup does not fail the login, because the default-expiry cookies
            // are returned instead.
            cookiesWithDefaultExpiration
        }
    }
}
