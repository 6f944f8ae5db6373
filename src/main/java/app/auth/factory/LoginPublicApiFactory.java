/*
 * Supplies a LoginPublicApi by passing an ApiServiceFactory and an AuthEventListener to the
 * module's provideLoginPublicApi. DeviceAuthApiFactory, LogoutApiFactory and SubscriberApiFactory
 * take only the ApiServiceFactory; this factory also takes the listener.
 */
package app.auth.factory;

import events.AuthEventListener;
import app.network.ApiServiceFactory;
import com.tellevel.mobile.auth.api.v2.LoginPublicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginPublicApiFactory implements Factory<LoginPublicApi> {
  public final AuthModule module;

  public final Provider<ApiServiceFactory> clientProvider;

  /**
   * Typed AuthEventListener, the type HttpClientFactory produces.
   */
  public final Provider<AuthEventListener> httpClientProvider;

  public LoginPublicApiFactory(AuthModule module, Provider<ApiServiceFactory> clientProvider,
      Provider<AuthEventListener> httpClientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public LoginPublicApi get() {
    // The ApiServiceFactory is resolved before the listener; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoginPublicApi(clientProvider.get(), httpClientProvider.get()));
  }
}
