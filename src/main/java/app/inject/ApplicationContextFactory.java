/*
 * Dagger factory for the Context binding. Each get() takes the Application from its provider and
 * returns its application context through AppModule.provideApplicationContext, throwing
 * NullPointerException on a null result.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationContextFactory implements Factory<Context> {
  public final Provider<Application> applicationProvider;

  public ApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideApplicationContext(applicationProvider.get()));
  }
}
