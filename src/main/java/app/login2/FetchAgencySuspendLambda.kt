/*
 * Looks up an agency by subdomain and turns any failure into a user-facing message on error. On
 * success it hands the agency to authManager, sets analytics properties and posts the agency.
 */
package app.login2

import analytics.AnalyticsEvent
import com.tellevel.mobile.auth.model.Agency
import com.ixlevik.axon.devicemanager.R
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import util.StringSanitizer

internal suspend fun EnterAgencyViewModel.fetchAgency(subdomain: String) {
  // The catch branch always ends in .let { null }, so a failed lookup leaves agency null and skips
  // the success block below.
  val agency: Agency? =
      try {
        loginPublicApi.getAgency(subdomain)
      } catch (t: Throwable) {
        (when {
              // Connection-level failures are all shown as a missing-internet message.
              t is UnknownHostException || t is SocketException || t is SocketTimeoutException -> {
                resources.getString(R.string.error_no_internet)
              }
              // An SSL failure is treated as a bad subdomain, the same as an HTTP 404.
              t is SSLException -> {
                resources.getString(R.string.error_invalid_subdomain)
              }
              t is HttpException -> {
                when (t.code()) {
                  404 -> resources.getString(R.string.error_invalid_subdomain)
                  // 408 and 504 are timeouts, so they read as no internet. Any other code, for
                  // example 500, shows the response's status message.
                  408,
                  504 -> resources.getString(R.string.error_no_internet)
                  else -> t.message()
                }
              }
              else -> t.message
            }
                ?: resources.getString(R.string.error))
            .also {
              // By this point the message is non-null, because an exception without a message
              // falls back to the generic error string.
              analyticsApi.trackEvent("Agency Lookup Failed")
              logger.warn("fetchAgency failed: {}", it)
              mutableError.postValue(it)
            }
            .let { null }
      }
  if (agency != null) {
    // Stays null if changeAgency throws URISyntaxException. Null counts as true at both checks
    // below, so a failed set still turns region UI tracking off and adds the third event.
    var federatedChanged: Boolean? = null
    try {
      federatedChanged = authManager.changeAgency(agency)
    } catch (e: URISyntaxException) {
      logger.error("Failed to set agency", e)
    }
    if (federatedChanged ?: true) {
      authManager.setRegionUiTracking(false)
    }
    val agencyId = StringSanitizer.sanitize(agency.id)
    val evs = ArrayList<AnalyticsEvent>(3)
    evs.add(AnalyticsEvent("Agency ID", agencyId))
    evs.add(AnalyticsEvent("Agency Set", true))
    if (federatedChanged ?: true) {
      evs.add(AnalyticsEvent("Agency Name", agencyId))
    }
    // The same two or three events are both set as user properties and registered as properties.
    analyticsApi.setUserProperties(evs)
    analyticsApi.registerProperties(evs)
    analyticsApi.trackEvent("Set Agency", AnalyticsEvent("Agency ID", agencyId))
    mutableAgency.postValue(agency)
  }
}
