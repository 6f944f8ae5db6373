/*
 * Builds an EnterAgencyViewModelFactory from six inputs: Analytics, Context, LoginPublicApi,
 * SubscriberApi, LoginHelper and AuthManager. The module's provideEnterAgencyViewModelFactory does
 * the construction. The constructor only stores the module and the providers, and nothing is
 * resolved until get() runs, so this factory can be wired before any of its inputs exist. A null
 * result from the module fails inside get() and never reaches a caller.
 */
package app.auth.factory;

import android.content.Context;

import analytics.Analytics;
import app.login2.EnterAgencyViewModelFactory;
import app.login2.LoginHelper;
import com.tellevel.mobile.auth.api.v2.LoginPublicApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthServiceFactory implements Factory<EnterAgencyViewModelFactory> {
  public final AuthModule module;

  /**
   * Supplies the Analytics instance that becomes the first module argument.
   */
  public final Provider<Analytics> settingsProvider;

  public final Provider<Context> contextProvider;

  public final Provider<LoginPublicApi> loginPublicApiProvider;

  public final Provider<SubscriberApi> subscriberApiProvider;

  /**
   * Supplies the LoginHelper, the type SessionStoreFactory produces, passed fifth.
   */
  public final Provider<LoginHelper> storeProvider;

  public final Provider<AuthManager> loginProvider;

  public AuthServiceFactory(AuthModule module, Provider<Analytics> settingsProvider,
      Provider<Context> contextProvider, Provider<LoginPublicApi> loginPublicApiProvider,
      Provider<SubscriberApi> subscriberApiProvider, Provider<LoginHelper> storeProvider,
      Provider<AuthManager> loginProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.loginPublicApiProvider = loginPublicApiProvider;
    this.subscriberApiProvider = subscriberApiProvider;
    this.storeProvider = storeProvider;
    this.loginProvider = loginProvider;
  }

  @Override
  public EnterAgencyViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers resolve in the listed order:
    // Analytics, Context, LoginPublicApi, SubscriberApi, LoginHelper, AuthManager. If one of them
    // throws, the ones after it are never resolved and the module is not called.
    return Preconditions.checkNotNullFromProvides(module.provideEnterAgencyViewModelFactory(settingsProvider.get(), contextProvider.get(), loginPublicApiProvider.get(), subscriberApiProvider.get(), storeProvider.get(), loginProvider.get()));
  }
}
