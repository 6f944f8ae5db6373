package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;

import javax.inject.Provider;

@DaggerGenerated
public final class JsonRegistryFactory implements Factory<Gson> {
  public final Provider<GsonBuilder> registryProvider;

  public JsonRegistryFactory(Provider<GsonBuilder> registryProvider) {
    this.registryProvider = registryProvider;
  }

  @Override
  public Gson get() {
    // Each get() creates a registry from whatever GsonBuilder the provider returns, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideJsonRegistry(registryProvider.get()));
  }
}
