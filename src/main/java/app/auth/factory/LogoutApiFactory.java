/*
 * Provides a LogoutApi by resolving an ApiServiceFactory and passing it to the module's
 * provideLogoutApi. LoginHelperFactory takes this type as an input.
 */
package app.auth.factory;

import app.network.ApiServiceFactory;
import com.tellevel.mobile.auth.api.v2.LogoutApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LogoutApiFactory implements Factory<LogoutApi> {
  public final AuthModule module;

  public final Provider<ApiServiceFactory> clientProvider;

  public LogoutApiFactory(AuthModule module, Provider<ApiServiceFactory> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public LogoutApi get() {
    // Each call resolves the input and invokes the module again; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLogoutApi(clientProvider.get()));
  }
}
