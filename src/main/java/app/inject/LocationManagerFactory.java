/*
 * Dagger factory for LocationManager. get() resolves a Context and returns the location system
 * service through AppModule.provideLocationManager. A null service makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package app.inject;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationManagerFactory implements Factory<LocationManager> {
  public final Provider<Context> contextProvider;

  public LocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLocationManager(contextProvider.get()));
  }
}
