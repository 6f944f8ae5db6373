/*
 * Dagger factory that builds a new DeviceManagerConfigManager on each get() call, taking the
 * Android context, the Gson serializer and the config service from its three providers at that
 * moment.
 */
package com.ixlevik.sdk.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceManagerConfigManagerFactory implements Factory<DeviceManagerConfigManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> serializerProvider;

  public final Provider<MobileConfigService> serviceProvider;

  public DeviceManagerConfigManagerFactory(Provider<Context> contextProvider,
      Provider<Gson> serializerProvider, Provider<MobileConfigService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeviceManagerConfigManager get() {
    // Each call resolves all three providers again, and the factory keeps no instance, so any
    // reuse depends on how the providers are scoped.
    return new DeviceManagerConfigManager(contextProvider.get(), serializerProvider.get(), serviceProvider.get());
  }
}
