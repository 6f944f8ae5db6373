/*
 * Dagger factory for the AuthComponent binding. Each get() resolves the application, settings,
 * analytics and debug-flag providers in that order and passes them to
 * AppModule.provideAppComponent, which builds a new component.
 */
package app.inject;

import android.app.Application;

import com.ixlevik.sdk.ApplicationSettings;

import analytics.Analytics;
import app.auth.di.AuthComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AppComponentFactory implements Factory<AuthComponent> {
  public final Provider<Application> applicationProvider;

  public final Provider<ApplicationSettings> settingsProvider;

  public final Provider<Analytics> mixpanelProvider;

  public final Provider<Boolean> debugProvider;

  public AppComponentFactory(Provider<Application> applicationProvider,
      Provider<ApplicationSettings> settingsProvider, Provider<Analytics> mixpanelProvider,
      Provider<Boolean> debugProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public AuthComponent get() {
    // The Boolean from debugProvider is unboxed with booleanValue(), so a null flag throws
    // NullPointerException before the module method runs. This factory caches nothing, so every
    // get() call builds another component.
    return Preconditions.checkNotNullFromProvides(AppModule.provideAppComponent(applicationProvider.get(), settingsProvider.get(), mixpanelProvider.get(), debugProvider.get().booleanValue()));
  }
}
