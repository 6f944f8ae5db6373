package app.inject;

import app.auth.di.AuthComponent;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.RetrofitServiceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class HttpClientFactory implements Factory<RetrofitServiceFactory> {
  public final Provider<AuthComponent> componentProvider;

  public final Provider<Gson> gsonProvider;

  public HttpClientFactory(Provider<AuthComponent> componentProvider, Provider<Gson> gsonProvider) {
    this.componentProvider = componentProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitServiceFactory get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSessionStore(componentProvider.get(), gsonProvider.get()));
  }
}
