/*
 * Dagger factory for the EnterAgencyViewModelFactory binding. get() resolves the AuthComponent and
 * returns its getSessionRepository() result through AppModule.provideConfigStore, throwing
 * NullPointerException if that result is null.
 */
package app.inject;

import app.auth.di.AuthComponent;
import app.login2.EnterAgencyViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfigStoreFactory implements Factory<EnterAgencyViewModelFactory> {
  public final Provider<AuthComponent> componentProvider;

  public ConfigStoreFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public EnterAgencyViewModelFactory get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideConfigStore(componentProvider.get()));
  }
}
