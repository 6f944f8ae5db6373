/*
 * Supplies an AuthManager built by the module's provideAuthManager from a Context and
 * SignOnClientParams. AuthServiceFactory, ConfigFactory, HttpClientFactory,
 * LoginControllerFactory, LoginHelperFactory and SessionStoreFactory each take an AuthManager
 * provider.
 */
package app.auth.factory;

import android.content.Context;

import app.login2.SignOnClientParams;
import com.tellevel.mobile.auth.login.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginFactory implements Factory<AuthManager> {
  public final AuthModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SignOnClientParams> tokenProvider;

  public LoginFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<SignOnClientParams> tokenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthManager get() {
    // The Context resolves before the SignOnClientParams; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAuthManager(contextProvider.get(), tokenProvider.get()));
  }
}
