/*
 * Dagger factory for the LoginPublicApi binding. get() resolves the AuthComponent and returns its
 * getLoginPublicApi() result through AppModule.provideLoginPublicApi, throwing
 * NullPointerException if that result is null.
 */
package app.inject;

import com.tellevel.mobile.auth.api.v2.LoginPublicApi;

import app.auth.di.AuthComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginPublicApiFactory implements Factory<LoginPublicApi> {
  public final Provider<AuthComponent> componentProvider;

  public LoginPublicApiFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public LoginPublicApi get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLoginPublicApi(componentProvider.get()));
  }
}
