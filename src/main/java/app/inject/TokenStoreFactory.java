/*
 * Dagger factory for the ApiServiceFactory binding. get() resolves the AuthComponent and returns
 * its getStorage() result through AppModule.provideTokenStore, throwing NullPointerException if
 * that result is null.
 */
package app.inject;

import app.auth.di.AuthComponent;
import app.network.ApiServiceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class TokenStoreFactory implements Factory<ApiServiceFactory> {
  public final Provider<AuthComponent> componentProvider;

  public TokenStoreFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ApiServiceFactory get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideTokenStore(componentProvider.get()));
  }
}
