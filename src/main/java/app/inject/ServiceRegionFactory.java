/*
 * Dagger factory for the NativeLoginViewModelFactory binding. get() resolves the AuthComponent and
 * returns its getDeviceSession() result through AppModule.provideServiceRegion, throwing
 * NullPointerException if that result is null.
 */
package app.inject;

import app.auth.di.AuthComponent;
import app.login2.NativeLoginViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceRegionFactory implements Factory<NativeLoginViewModelFactory> {
  public final Provider<AuthComponent> componentProvider;

  public ServiceRegionFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public NativeLoginViewModelFactory get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideServiceRegion(componentProvider.get()));
  }
}
