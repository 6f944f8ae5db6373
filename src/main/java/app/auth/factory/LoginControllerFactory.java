/*
 * Builds a SignOnHelper from a Context, AuthManager, LoginService, LoginHelper, SignOnClientParams
 * and DeviceAuthApi, and the module's provideSignOnHelper does the construction. The constructor
 * only stores the providers, so the factory can be created before any of its inputs exist. get()
 * resolves all six and passes them in that order.
 */
package app.auth.factory;

import android.content.Context;

import app.login2.LoginHelper;
import app.login2.SignOnClientParams;
import com.tellevel.mobile.auth.api.v2.DeviceAuthApi;
import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginControllerFactory implements Factory<SignOnHelper> {
  public final AuthModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthManager> loginProvider;

  /**
   * Supplies the LoginService, the type LoginHelperFactory produces, passed third.
   */
  public final Provider<LoginService> loginHelperProvider;

  public final Provider<LoginHelper> storeProvider;

  /**
   * Supplies the SignOnClientParams passed fifth; LoginFactory and TokenManagerFactory take this
   * same type.
   */
  public final Provider<SignOnClientParams> tokenProvider;

  public final Provider<DeviceAuthApi> deviceAuthApiProvider;

  public LoginControllerFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<AuthManager> loginProvider, Provider<LoginService> loginHelperProvider,
      Provider<LoginHelper> storeProvider, Provider<SignOnClientParams> tokenProvider,
      Provider<DeviceAuthApi> deviceAuthApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loginProvider = loginProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.storeProvider = storeProvider;
    this.tokenProvider = tokenProvider;
    this.deviceAuthApiProvider = deviceAuthApiProvider;
  }

  @Override
  public SignOnHelper get() {
    // This class keeps no instance, so every call resolves all six providers again and invokes the
    // module again; any reuse has to come from how the providers are wrapped. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSignOnHelper(contextProvider.get(), loginProvider.get(), loginHelperProvider.get(), storeProvider.get(), tokenProvider.get(), deviceAuthApiProvider.get()));
  }
}
