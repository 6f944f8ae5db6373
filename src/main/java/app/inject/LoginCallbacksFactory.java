/*
 * Dagger factory for the LoginService binding. get() resolves the AuthComponent and returns its
 * getLoginManager() result through AppModule.provideLoginCallbacks, throwing NullPointerException
 * if that result is null.
 */
package app.inject;

import com.tellevel.mobile.auth.login.LoginService;

import app.auth.di.AuthComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginCallbacksFactory implements Factory<LoginService> {
  public final Provider<AuthComponent> componentProvider;

  public LoginCallbacksFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public LoginService get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLoginCallbacks(componentProvider.get()));
  }
}
