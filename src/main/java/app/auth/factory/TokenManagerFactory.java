/*
 * Produces a NativeLoginViewModelFactory from SignOnClientParams, LoginPublicApi, SubscriberApi
 * and LoginHelper through the module's provideNativeLoginViewModelFactory. Compared with
 * AuthServiceFactory, it adds SignOnClientParams and takes no Analytics, Context or AuthManager.
 * Every input is resolved only when get() runs.
 */
package app.auth.factory;

import app.login2.LoginHelper;
import app.login2.NativeLoginViewModelFactory;
import app.login2.SignOnClientParams;
import com.tellevel.mobile.auth.api.v2.LoginPublicApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class TokenManagerFactory implements Factory<NativeLoginViewModelFactory> {
  public final AuthModule module;

  /**
   * Supplies the SignOnClientParams passed first to the module.
   */
  public final Provider<SignOnClientParams> tokenProvider;

  public final Provider<LoginPublicApi> loginPublicApiProvider;

  public final Provider<SubscriberApi> subscriberApiProvider;

  /**
   * Supplies the LoginHelper, the type SessionStoreFactory produces, passed last.
   */
  public final Provider<LoginHelper> storeProvider;

  public TokenManagerFactory(AuthModule module, Provider<SignOnClientParams> tokenProvider,
      Provider<LoginPublicApi> loginPublicApiProvider,
      Provider<SubscriberApi> subscriberApiProvider, Provider<LoginHelper> storeProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.loginPublicApiProvider = loginPublicApiProvider;
    this.subscriberApiProvider = subscriberApiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public NativeLoginViewModelFactory get() {
    // The providers resolve left to right, and the module runs again on every call. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNativeLoginViewModelFactory(tokenProvider.get(), loginPublicApiProvider.get(), subscriberApiProvider.get(), storeProvider.get()));
  }
}
