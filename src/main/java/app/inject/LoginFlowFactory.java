/*
 * Dagger factory for the AuthManager binding. get() resolves the AuthComponent and returns its
 * getAuthRepository() result through AppModule.provideLoginFlow, throwing NullPointerException if
 * that result is null.
 */
package app.inject;

import com.tellevel.mobile.auth.login.AuthManager;

import app.auth.di.AuthComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginFlowFactory implements Factory<AuthManager> {
  public final Provider<AuthComponent> componentProvider;

  public LoginFlowFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AuthManager get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLoginFlow(componentProvider.get()));
  }
}
