package app.auth.di;

import android.accounts.AccountManager;

import app.login2.EnterAgencyViewModelFactory;
import app.login2.NativeLoginViewModelFactory;
import app.network.ApiServiceFactory;
import app.support.SecureStorage;
import auth.OkHttpClientCreator;
import events.AuthEventListener;

import com.tellevel.mobile.auth.api.v2.LoginPublicApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;

/**
 * The sign-on objects the app takes from the auth graph.
 */
public interface AuthComponent {
    SubscriberApi getSubscriberApi();

    SignOnHelper getLoginViewModel();

    AccountManager getAccountManager();

    AuthManager getAuthRepository();

    LoginService getLoginManager();

    NativeLoginViewModelFactory getDeviceSession();

    OkHttpClientCreator getTokenService();

    ApiServiceFactory getStorage();

    EnterAgencyViewModelFactory getSessionRepository();

    LoginPublicApi getLoginPublicApi();

    SecureStorage getSessionStore();

    AuthEventListener getHttpClient();
}
