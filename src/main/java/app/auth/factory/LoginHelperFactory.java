/*
 * Creates a LoginService from a Context, SubscriberApi, LogoutApi, AuthManager and
 * AuthEventListener, passed in that order to the module's provideLoginService.
 * SubscriberApiFactory and LogoutApiFactory produce the two API types, each from an
 * ApiServiceFactory. HttpClientFactory produces the AuthEventListener from an AuthManager. Nothing
 * is resolved until get() runs.
 */
package app.auth.factory;

import android.content.Context;

import events.AuthEventListener;
import com.tellevel.mobile.auth.api.v2.LogoutApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginHelperFactory implements Factory<LoginService> {
  public final AuthModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SubscriberApi> subscriberApiProvider;

  public final Provider<LogoutApi> logoutApiProvider;

  public final Provider<AuthManager> loginProvider;

  /**
   * Typed AuthEventListener; it supplies the last module argument.
   */
  public final Provider<AuthEventListener> httpClientProvider;

  public LoginHelperFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<SubscriberApi> subscriberApiProvider, Provider<LogoutApi> logoutApiProvider,
      Provider<AuthManager> loginProvider, Provider<AuthEventListener> httpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriberApiProvider = subscriberApiProvider;
    this.logoutApiProvider = logoutApiProvider;
    this.loginProvider = loginProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public LoginService get() {
    // The providers resolve left to right, and a failure in one skips the rest. A null module
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoginService(contextProvider.get(), subscriberApiProvider.get(), logoutApiProvider.get(), loginProvider.get(), httpClientProvider.get()));
  }
}
