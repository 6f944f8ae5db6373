/*
 * Dagger factory for a single MobileConfigManager. get() resolves the requested config class and
 * the ConfigManagerRegistry, then asks AppModule.provideMobileConfigManager to look that class up
 * in the registry.
 */
package app.inject;

import com.ixlevik.sdk.config.ConfigManagerRegistry;
import com.ixlevik.sdk.config.MobileConfigManager;
import com.ixlevik.sdk.model.config.MobileConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MobileConfigManagerFactory implements Factory<MobileConfigManager<? extends MobileConfig>> {
  public final Provider<Class<? extends MobileConfig>> classProvider;

  public final Provider<ConfigManagerRegistry> managerRegistryProvider;

  public MobileConfigManagerFactory(Provider<Class<? extends MobileConfig>> classProvider,
      Provider<ConfigManagerRegistry> managerRegistryProvider) {
    this.classProvider = classProvider;
    this.managerRegistryProvider = managerRegistryProvider;
  }

  @Override
  public MobileConfigManager<? extends MobileConfig> get() {
    // An unregistered class fails inside the module method with IllegalArgumentException, so the
    // null check here is never reached for that case.
    return Preconditions.checkNotNullFromProvides(AppModule.provideMobileConfigManager(classProvider.get(),
        managerRegistryProvider.get()));
  }
}
