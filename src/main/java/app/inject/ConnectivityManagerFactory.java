/*
 * Dagger factory for ConnectivityManager. get() resolves a Context and returns the connectivity
 * system service through AppModule.provideConnectivityManager. If the service is null,
 * checkNotNullFromProvides throws NullPointerException.
 */
package app.inject;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  public final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideConnectivityManager(contextProvider.get()));
  }
}
