/*
 * Builds a LoginHelper from Analytics, Context, SubscriberApi, AuthManager and AuthEventListener
 * through the module's provideLoginHelper. All five are resolved only inside get(). LoginHelper is
 * an input that AuthServiceFactory, LoginControllerFactory and TokenManagerFactory each take
 * through a provider.
 */
package app.auth.factory;

import android.content.Context;

import analytics.Analytics;
import events.AuthEventListener;
import app.login2.LoginHelper;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SessionStoreFactory implements Factory<LoginHelper> {
  public final AuthModule module;

  /**
   * Typed Analytics; it supplies the first module argument.
   */
  public final Provider<Analytics> settingsProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SubscriberApi> subscriberApiProvider;

  public final Provider<AuthManager> loginProvider;

  /**
   * Typed AuthEventListener; it supplies the last module argument.
   */
  public final Provider<AuthEventListener> httpClientProvider;

  public SessionStoreFactory(AuthModule module, Provider<Analytics> settingsProvider,
      Provider<Context> contextProvider, Provider<SubscriberApi> subscriberApiProvider,
      Provider<AuthManager> loginProvider, Provider<AuthEventListener> httpClientProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.subscriberApiProvider = subscriberApiProvider;
    this.loginProvider = loginProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public LoginHelper get() {
    // The arguments resolve left to right, Analytics first and the listener last. A null result
    // throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideLoginHelper(settingsProvider.get(), contextProvider.get(), subscriberApiProvider.get(), loginProvider.get(), httpClientProvider.get()));
  }
}
