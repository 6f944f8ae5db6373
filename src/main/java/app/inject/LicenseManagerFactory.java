/*
 * Dagger factory for LicenseStore. get() resolves a Context and calls
 * AppModule.provideLicenseManager, which builds a new store over the context's assets on every
 * call. A null result throws NullPointerException.
 */
package app.inject;

import android.content.Context;

import com.ixlevik.sdk.license.LicenseStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LicenseManagerFactory implements Factory<LicenseStore> {
  public final Provider<Context> contextProvider;

  public LicenseManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LicenseStore get() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLicenseManager(contextProvider.get()));
  }
}
