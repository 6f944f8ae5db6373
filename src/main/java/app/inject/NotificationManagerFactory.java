package app.inject;

import android.content.Context;
import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationManagerFactory implements Factory<NotificationManager> {
  public final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideNotificationManager(contextProvider.get()));
  }
}
