package app.inject;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PowerManagerFactory implements Factory<PowerManager> {
  public final Provider<Context> contextProvider;

  public PowerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    return Preconditions.checkNotNullFromProvides(AppModule.providePowerManager(contextProvider.get()));
  }
}
