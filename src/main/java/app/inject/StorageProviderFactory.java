/*
 * Dagger factory for the SecureStorage binding. get() resolves the AuthComponent and returns its
 * getSessionStore() result through AppModule.provideDataStore, throwing NullPointerException if
 * that result is null.
 */
package app.inject;

import app.auth.di.AuthComponent;
import app.support.SecureStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class StorageProviderFactory implements Factory<SecureStorage> {
  public final Provider<AuthComponent> componentProvider;

  public StorageProviderFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public SecureStorage get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDataStore(componentProvider.get()));
  }
}
