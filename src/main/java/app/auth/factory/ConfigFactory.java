/*
 * Assembles an OkHttpClientCreator from an AuthManager, a SecureStorage, an AuthEventListener and
 * a Boolean, all resolved through providers only when get() runs. The module's
 * provideOkHttpClientCreator does the construction. Its output is the type ClientConfigFactory
 * turns into an ApiServiceFactory.
 */
package app.auth.factory;

import events.AuthEventListener;
import app.support.SecureStorage;
import auth.OkHttpClientCreator;
import com.tellevel.mobile.auth.login.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfigFactory implements Factory<OkHttpClientCreator> {
  public final AuthModule module;

  public final Provider<AuthManager> loginProvider;

  public final Provider<SecureStorage> storageProvider;

  /**
   * Typed AuthEventListener, the type HttpClientFactory produces; it supplies the third module
   * argument.
   */
  public final Provider<AuthEventListener> httpClientProvider;

  /**
   * Supplies the Boolean passed last to the module.
   */
  public final Provider<Boolean> enabledProvider;

  public ConfigFactory(AuthModule module, Provider<AuthManager> loginProvider,
      Provider<SecureStorage> storageProvider, Provider<AuthEventListener> httpClientProvider,
      Provider<Boolean> enabledProvider) {
    this.module = module;
    this.loginProvider = loginProvider;
    this.storageProvider = storageProvider;
    this.httpClientProvider = httpClientProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public OkHttpClientCreator get() {
    // The arguments resolve left to right, AuthManager first and the Boolean last. The module's
    // result is null-checked, so NullPointerException is thrown instead of null being handed out.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClientCreator(loginProvider.get(), storageProvider.get(), httpClientProvider.get(), enabledProvider.get()));
  }
}
