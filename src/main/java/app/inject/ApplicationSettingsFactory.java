/*
 * Dagger factory for ApplicationSettings. get() resolves a Context and passes it to
 * AppModule.provideApplicationSettings, which returns ApplicationSettings.getInstance for that
 * context. A null return throws NullPointerException.
 */
package app.inject;

import android.content.Context;

import com.ixlevik.sdk.ApplicationSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationSettingsFactory implements Factory<ApplicationSettings> {
  public final Provider<Context> contextProvider;

  public ApplicationSettingsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationSettings get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideApplicationSettings(contextProvider.get()));
  }
}
