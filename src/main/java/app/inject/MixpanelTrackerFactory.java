/*
 * Dagger factory for Analytics. get() resolves a Context and calls
 * AppModule.provideMixpanelTracker, which looks up a MixpanelAPI instance with the token string
 * resource and wraps it in a new MixpanelAnalytics.
 */
package app.inject;

import android.content.Context;

import analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MixpanelTrackerFactory implements Factory<Analytics> {
  public final Provider<Context> contextProvider;

  public MixpanelTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideMixpanelTracker(contextProvider.get()));
  }
}
