/*
 * Dagger factory for the SubscriberApi binding. get() resolves the AuthComponent and returns its
 * getSubscriberApi() result through AppModule.provideSubscriberApi, throwing NullPointerException
 * if that result is null.
 */
package app.inject;

import com.tellevel.mobile.auth.api.v2.SubscriberApi;

import app.auth.di.AuthComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SubscriberApiFactory implements Factory<SubscriberApi> {
  public final Provider<AuthComponent> componentProvider;

  public SubscriberApiFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public SubscriberApi get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSubscriberApi(componentProvider.get()));
  }
}
