/*
 * Dagger factory that wraps the injected map, keyed by config class, in a new
 * ConfigManagerRegistry on each get() call.
 */
package com.ixlevik.sdk.config;

import com.ixlevik.sdk.model.config.MobileConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigManagerMapFactory implements Factory<ConfigManagerRegistry> {
  // The map values are providers rather than managers, so the registry can obtain each manager
  // only when it asks that provider.
  public final Provider<Map<Class<? extends MobileConfig>, Provider<MobileConfigManager<? extends MobileConfig>>>> mapProvider;

  public ConfigManagerMapFactory(
      Provider<Map<Class<? extends MobileConfig>, Provider<MobileConfigManager<? extends MobileConfig>>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ConfigManagerRegistry get() {
    return new ConfigManagerRegistry(mapProvider.get());
  }
}
