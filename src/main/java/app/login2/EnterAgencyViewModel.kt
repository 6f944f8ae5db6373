/*
 * Holds the state of the agency-entry and login-completion flow. Each public method launches a
 * suspend extension from another file in viewModelScope, so the work is cancelled when the model
 * is cleared. Those extensions post results into the mutable LiveData fields, and observers read
 * the read-only views. Both flows share one error stream. completeLogin's storeSession step reads
 * authManager.agency, which the lookupAgency path passes to authManager.changeAgency.
 */
package app.login2

import analytics.Analytics
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellevel.mobile.auth.api.v2.AxonSessionCookie
import com.tellevel.mobile.auth.api.v2.LoginPublicApi
import com.tellevel.mobile.auth.api.v2.SubscriberApi
import com.tellevel.mobile.auth.login.AuthManager
import com.tellevel.mobile.auth.login.LoginType
import com.tellevel.mobile.auth.model.Agency
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

internal class EnterAgencyViewModel(
    val resources: Resources,
    val loginPublicApi: LoginPublicApi,
    val subscriberApi: SubscriberApi,
    val loginHelper: LoginHelper,
    val authManager: AuthManager,
    val analyticsApi: Analytics
) : ViewModel() {
  val logger = LoggerFactory.getLogger("EnterAgencyViewModel")

  /**
   * Posted with postValue by fetchAgency in another file, so it cannot be private. postValue also
   * lets it be set from a background thread.
   */
  val mutableAgency = MutableLiveData<Agency>()
  val agency: LiveData<Agency> = mutableAgency

  /**
   * Shared by both flows: it holds the latest failure message from either fetchAgency or
   * fetchUserSession.
   */
  val mutableError = MutableLiveData<String>()
  val error: LiveData<String> = mutableError

  /**
   * Only ever posted true, and only after storeSession succeeds; failures go to error instead.
   */
  val mutableLoggedIn = MutableLiveData<Boolean>()
  val loggedIn: LiveData<Boolean> = mutableLoggedIn

  /** Runs fetchAgency in this model's scope; the result comes through agency or error. */
  fun lookupAgency(subdomain: String) {
    viewModelScope.launch { fetchAgency(subdomain) }
  }

  /** Runs fetchUserSession in this model's scope; the result comes through loggedIn or error. */
  fun completeLogin(sessionCookie: AxonSessionCookie, loginType: LoginType) {
    viewModelScope.launch { fetchUserSession(sessionCookie, loginType) }
  }
}
