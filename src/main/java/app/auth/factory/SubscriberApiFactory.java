/*
 * Supplies a SubscriberApi from an ApiServiceFactory through the module's provideSubscriberApi.
 * AuthServiceFactory, LoginHelperFactory, SessionStoreFactory and TokenManagerFactory take this
 * type as an input.
 */
package app.auth.factory;

import app.network.ApiServiceFactory;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SubscriberApiFactory implements Factory<SubscriberApi> {
  public final AuthModule module;

  public final Provider<ApiServiceFactory> clientProvider;

  public SubscriberApiFactory(AuthModule module, Provider<ApiServiceFactory> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SubscriberApi get() {
    // The input is resolved again on each call; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriberApi(clientProvider.get()));
  }
}
