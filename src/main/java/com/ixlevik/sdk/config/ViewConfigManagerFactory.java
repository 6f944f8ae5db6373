/*
 * Dagger factory that builds a new ViewConfigManager on each get() call, taking the Android
 * context, the Gson serializer and the config service from its three providers at that moment.
 */
package com.ixlevik.sdk.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

@DaggerGenerated
public final class ViewConfigManagerFactory implements Factory<ViewConfigManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> serializerProvider;

  public final Provider<MobileConfigService> serviceProvider;

  public ViewConfigManagerFactory(Provider<Context> contextProvider,
      Provider<Gson> serializerProvider, Provider<MobileConfigService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ViewConfigManager get() {
    // Each call resolves all three providers again, and the factory keeps no instance, so any
    // reuse depends on how the providers are scoped.
    return new ViewConfigManager(contextProvider.get(), serializerProvider.get(), serviceProvider.get());
  }
}
