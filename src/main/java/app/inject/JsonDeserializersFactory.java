package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import json.JsonDeserializers;

@DaggerGenerated
public final class JsonDeserializersFactory implements Factory<JsonDeserializers> {
  @Override
  public JsonDeserializers get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideJsonDeserializers());
  }

  /**
   * The holder class creates the one shared factory lazily on first access. It can be shared
   * because it needs no providers.
   */
  public static final class InstanceHolder {
    public static final JsonDeserializersFactory INSTANCE = new JsonDeserializersFactory();

    private InstanceHolder() {}
  }
}
