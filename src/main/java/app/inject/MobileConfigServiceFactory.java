/*
 * Dagger factory for MobileConfigService. get() resolves four providers, the Context,
 * SignOnHelper, ApplicationSettings and RetrofitServiceFactory, and passes them in that order to
 * AppModule.provideMobileConfigService, which constructs the service.
 */
package app.inject;

import android.content.Context;

import com.tellevel.mobile.auth.login.SignOnHelper;
import com.ixlevik.sdk.ApplicationSettings;
import com.ixlevik.sdk.config.MobileConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.RetrofitServiceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MobileConfigServiceFactory implements Factory<MobileConfigService> {
  public final Provider<Context> contextProvider;

  public final Provider<SignOnHelper> loginProvider;

  public final Provider<ApplicationSettings> settingsProvider;

  public final Provider<RetrofitServiceFactory> sessionStoreProvider;

  public MobileConfigServiceFactory(Provider<Context> contextProvider,
      Provider<SignOnHelper> loginProvider, Provider<ApplicationSettings> settingsProvider,
      Provider<RetrofitServiceFactory> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.loginProvider = loginProvider;
    this.settingsProvider = settingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public MobileConfigService get() {
    // In AppModule's graph, both the RetrofitServiceFactory and the SignOnHelper bindings are
    // built from the AuthComponent. Resolving this service therefore depends on
    // provideAppComponent succeeding, and on the Gson registry for the retrofit factory.
    return Preconditions.checkNotNullFromProvides(AppModule.provideMobileConfigService(contextProvider.get(), loginProvider.get(), settingsProvider.get(), sessionStoreProvider.get()));
  }
}
