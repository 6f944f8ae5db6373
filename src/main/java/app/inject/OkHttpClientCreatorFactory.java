package app.inject;

import app.auth.di.AuthComponent;

import auth.OkHttpClientCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class OkHttpClientCreatorFactory implements Factory<OkHttpClientCreator> {
  public final Provider<AuthComponent> componentProvider;

  public OkHttpClientCreatorFactory(Provider<AuthComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public OkHttpClientCreator get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideEventTracker(componentProvider.get()));
  }
}
