/*
 * Dagger factory for the SignOnHelper binding. get() resolves the AuthComponent and returns its
 * getLoginViewModel() result through AppModule.provideLoginSession, throwing NullPointerException
 * if that result is null.
 */
package app.inject;

import com.tellevel.mobile.auth.login.SignOnHelper;

import app.auth.di.AuthComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginSessionFactory implements Factory<SignOnHelper> {
  public final Provider<AuthComponent> componentProvider;

  public LoginSessionFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public SignOnHelper get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLoginSession(componentProvider.get()));
  }
}
