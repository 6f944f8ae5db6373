/*
 * Produces an ApiServiceFactory from an OkHttpClientCreator, the type ConfigFactory produces. The
 * OkHttpClientCreator is resolved through its provider inside get() and passed to the module's
 * provideApiServiceFactory.
 */
package app.auth.factory;

import app.network.ApiServiceFactory;
import auth.OkHttpClientCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientConfigFactory implements Factory<ApiServiceFactory> {
  public final AuthModule module;

  public final Provider<OkHttpClientCreator> configProvider;

  public ClientConfigFactory(AuthModule module, Provider<OkHttpClientCreator> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ApiServiceFactory get() {
    // This class keeps no instance, so each call resolves the creator and invokes the module
    // again; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideApiServiceFactory(configProvider.get()));
  }
}
