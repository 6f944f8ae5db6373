/*
 * Dagger factory for the AuthEventListener binding. get() resolves the AuthComponent and returns
 * its getHttpClient() result through AppModule.provideEventBus, failing with NullPointerException
 * on null.
 */
package app.inject;

import app.auth.di.AuthComponent;
import events.AuthEventListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class EventBusFactory implements Factory<AuthEventListener> {
  public final Provider<AuthComponent> componentProvider;

  public EventBusFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AuthEventListener get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideEventBus(componentProvider.get()));
  }
}
