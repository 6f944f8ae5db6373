/*
 * Produces an AuthEventListener from an AuthManager, resolved inside get() and passed to the
 * module's provideAuthEventListener. ConfigFactory, LoginHelperFactory, LoginPublicApiFactory and
 * SessionStoreFactory take this type as an input.
 */
package app.auth.factory;

import com.tellevel.mobile.auth.login.AuthManager;

import events.AuthEventListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class HttpClientFactory implements Factory<AuthEventListener> {
  public final AuthModule module;

  public final Provider<AuthManager> loginProvider;

  public HttpClientFactory(AuthModule module, Provider<AuthManager> loginProvider) {
    this.module = module;
    this.loginProvider = loginProvider;
  }

  @Override
  public AuthEventListener get() {
    // A null result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideAuthEventListener(loginProvider.get()));
  }
}
