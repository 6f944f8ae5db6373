/*
 * Supplies an AccountManager by resolving a Context from its provider and passing it to the
 * module's provideAccountManager, which does the actual construction.
 */
package app.auth.factory;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountManagerFactory implements Factory<AccountManager> {
  public final AuthModule module;

  public final Provider<Context> contextProvider;

  public AccountManagerFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // Each call resolves the Context again and invokes the module again, because this class keeps
    // no instance; checkNotNullFromProvides throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideAccountManager(contextProvider.get()));
  }
}
