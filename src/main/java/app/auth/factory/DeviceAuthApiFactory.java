/*
 * Supplies a DeviceAuthApi by resolving an ApiServiceFactory, the type ClientConfigFactory
 * produces, and passing it to the module's provideDeviceAuthApi. Its output is the DeviceAuthApi
 * input that LoginControllerFactory takes.
 */
package app.auth.factory;

import com.tellevel.mobile.auth.api.v2.DeviceAuthApi;

import app.network.ApiServiceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceAuthApiFactory implements Factory<DeviceAuthApi> {
  public final AuthModule module;

  public final Provider<ApiServiceFactory> clientProvider;

  public DeviceAuthApiFactory(AuthModule module, Provider<ApiServiceFactory> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public DeviceAuthApi get() {
    // The input is resolved again on every call; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceAuthApi(clientProvider.get()));
  }
}
