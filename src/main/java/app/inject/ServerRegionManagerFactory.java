/*
 * Dagger factory for ServerRegionManager. get() resolves a Context and returns
 * ServerRegionManager.getInstance for it through AppModule.provideServerRegionManager, so instance
 * reuse depends on that getInstance method. A null result throws NullPointerException.
 */
package app.inject;

import android.content.Context;

import com.tellevel.mobile.auth.model.ServerRegionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ServerRegionManagerFactory implements Factory<ServerRegionManager> {
  public final Provider<Context> contextProvider;

  public ServerRegionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerRegionManager get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideServerRegionManager(contextProvider.get()));
  }
}
