/*
 * Dagger factory for the GsonBuilder binding. It needs no inputs, so one shared instance lives in
 * InstanceHolder, and each get() builds a new builder with the subscriber deserializers
 * registered.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.GsonBuilder;

@DaggerGenerated
public final class JsonDeserializersFactory implements Factory<GsonBuilder> {
  @Override
  public GsonBuilder get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideJsonDeserializers());
  }

  public static final class InstanceHolder {
    public static final JsonDeserializersFactory INSTANCE = new JsonDeserializersFactory();

    private InstanceHolder() {}
  }
}
