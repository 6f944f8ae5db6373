/*
 * Supplies NativeLoginViewModel instances to a ViewModelProvider and passes its four constructor
 * values straight through.
 */
package app.login2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellevel.mobile.auth.api.v2.LoginPublicApi
import com.tellevel.mobile.auth.api.v2.SubscriberApi

@Suppress("UNCHECKED_CAST")
class NativeLoginViewModelFactory(
    private val sessionMode: Int,
    private val loginPublicApi: LoginPublicApi,
    private val subscriberApi: SubscriberApi,
    private val loginHelper: LoginHelper
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class is rejected below with an IllegalArgumentException.
        if (modelClass.isAssignableFrom(NativeLoginViewModel::class.java)) {
            // This cast is unchecked, which is why the warning is suppressed on the class.
            return NativeLoginViewModel(sessionMode, loginPublicApi, subscriberApi, loginHelper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
