/*
 * Dagger factory for WifiManager. get() resolves a Context and returns the Wi-Fi system service
 * through AppModule.provideWifiManager. A null service throws NullPointerException.
 */
package app.inject;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class WifiManagerFactory implements Factory<WifiManager> {
  public final Provider<Context> contextProvider;

  public WifiManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideWifiManager(contextProvider.get()));
  }
}
