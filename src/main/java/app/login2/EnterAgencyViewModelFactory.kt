/*
 * Builds EnterAgencyViewModel from six injected dependencies, passing each one straight into the
 * model's constructor in the same order.
 */
package app.login2

import analytics.Analytics
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellevel.mobile.auth.api.v2.LoginPublicApi
import com.tellevel.mobile.auth.api.v2.SubscriberApi
import com.tellevel.mobile.auth.login.AuthManager
import javax.inject.Inject

internal class EnterAgencyViewModelFactory
@Inject
constructor(
    val resources: Resources,
    val loginPublicApi: LoginPublicApi,
    val subscriberApi: SubscriberApi,
    val loginHelper: LoginHelper,
    val authManager: AuthManager,
    val analyticsApi: Analytics
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom accepts EnterAgencyViewModel or any of its supertypes, such as ViewModel
    // itself, and returns this model for them.
    if (modelClass.isAssignableFrom(EnterAgencyViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return EnterAgencyViewModel(
          resources,
          loginPublicApi,
          subscriberApi,
          loginHelper,
          authManager,
          analyticsApi
      ) as
          T
    }
    // Any other requested class fails here rather than returning an unrelated model.
    throw IllegalArgumentException("Unknown ViewModel Class")
  }
}
