/*
 * Dagger factory for the AccountManager binding. Each get() resolves the AuthComponent and passes
 * it to AppModule.provideAccountManager, which returns that component's account manager.
 */
package app.inject;

import android.accounts.AccountManager;

import app.auth.di.AuthComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountManagerFactory implements Factory<AccountManager> {
  public final Provider<AuthComponent> componentProvider;

  public AccountManagerFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AccountManager get() {
    // A null result from the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of handing out null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideAccountManager(componentProvider.get()));
  }
}
