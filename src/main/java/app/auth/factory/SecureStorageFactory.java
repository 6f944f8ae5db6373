/*
 * Supplies SecureStorage directly from the module's provideSecureStorage with no provider inputs,
 * throwing NullPointerException on a null result; ConfigFactory takes this type.
 */
package app.auth.factory;

import app.support.SecureStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SecureStorageFactory implements Factory<SecureStorage> {
  public final AuthModule module;

  public SecureStorageFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public SecureStorage get() {
    return Preconditions.checkNotNullFromProvides(module.provideSecureStorage());
  }
}
