package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import json.JsonDeserializers;
import json.JsonRegistry;

import javax.inject.Provider;

@DaggerGenerated
public final class JsonRegistryFactory implements Factory<JsonRegistry> {
  public final Provider<JsonDeserializers> registryProvider;

  public JsonRegistryFactory(Provider<JsonDeserializers> registryProvider) {
    this.registryProvider = registryProvider;
  }

  @Override
  public JsonRegistry get() {
    // Each get() creates a registry from whatever JsonDeserializers the provider returns, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideJsonRegistry(registryProvider.get()));
  }
}
