/*
 * Dagger factory for NetworkMonitor. get() resolves the ConnectivityManager and then the
 * AuthComponent, in that order. AppModule.provideNetworkMonitor then builds a new monitor from the
 * connectivity service and the component's token service, and a null result throws
 * NullPointerException.
 */
package app.inject;

import android.net.ConnectivityManager;

import app.auth.di.AuthComponent;
import connectivity.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkMonitorFactory implements Factory<NetworkMonitor> {
  public final Provider<ConnectivityManager> connectivityProvider;

  public final Provider<AuthComponent> componentProvider;

  public NetworkMonitorFactory(Provider<ConnectivityManager> connectivityProvider,
      Provider<AuthComponent> componentProvider) {
    this.connectivityProvider = connectivityProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public NetworkMonitor get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideNetworkMonitor(connectivityProvider.get(), componentProvider.get()));
  }
}
