/*
 * Wires the authentication object graph by hand and serves it through the AuthComponent getters
 * and through per-screen Android injectors. The Builder collects four required inputs, and the
 * constructor wraps them and creates every factory-built binding in dependency order inside
 * initialize. Each factory-built binding is memoized with DoubleCheck, so the getters and the
 * injectors share one instance of it per component. The HTTP stack runs from the token service
 * into one ApiServiceFactory, which feeds the login public, subscriber, logout and device auth API
 * clients. Five activity and fragment classes are mapped to injector factories that copy bindings
 * into their public fields when inject is called.
 */
package app.auth.di;

import app.auth.factory.AccountManagerFactory;
import app.auth.factory.AuthModule;
import app.auth.factory.AuthServiceFactory;
import app.auth.factory.ClientConfigFactory;
import app.auth.factory.ConfigFactory;
import app.auth.factory.DeviceAuthApiFactory;
import app.auth.factory.HttpClientFactory;
import app.auth.factory.LogoutApiFactory;
import app.auth.factory.LoginControllerFactory;
import app.auth.factory.LoginFactory;
import app.auth.factory.LoginHelperFactory;
import app.auth.factory.LoginPublicApiFactory;
import app.auth.factory.SecureStorageFactory;
import app.auth.factory.SessionStoreFactory;
import app.auth.factory.SubscriberApiFactory;
import app.auth.factory.TokenManagerFactory;
import app.core.BuilderAccess;
import app.core.ComponentAccess;
import app.login2.EnterAgencyViewModelFactory;
import app.login2.LoginHelper;
import app.login2.NativeLoginViewModelFactory;
import app.login2.NormalLoginFragment;
import app.login2.SignOnClientParams;
import app.network.ApiServiceFactory;
import app.support.SecureStorage;
import auth.OkHttpClientCreator;
import events.AuthEventListener;
import analytics.Analytics;

import android.accounts.AccountManager;
import android.content.Context;

import com.tellevel.mobile.auth.api.v2.DeviceAuthApi;
import com.tellevel.mobile.auth.api.v2.LoginPublicApi;
import com.tellevel.mobile.auth.api.v2.LogoutApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.EnterAgencyActivity;
import com.tellevel.mobile.auth.login.FederatedLoginFragment;
import com.tellevel.mobile.auth.login.LoginActivity;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.NativeLoginActivity;
import com.tellevel.mobile.auth.login.SignOnHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Reference to this component that is handed to the five injector-factory providers; it is
   * assigned before initialize runs, so they receive a non-null component.
   */
  public final DaggerAuthComponent self;

  /**
   * Analytics passed to the constructor; the NativeLoginActivity and LoginActivity injectors copy
   * this field directly, while the factories receive the same object through appModuleProvider.
   */
  public final Analytics appModule;

  public Provider<Analytics> appModuleProvider;

  public Provider<Context> contextProvider;

  /**
   * Holds the SignOnClientParams from the builder's config() call; LoginFactory,
   * TokenManagerFactory and LoginControllerFactory read it.
   */
  public Provider<SignOnClientParams> contextProvider2;

  /**
   * AuthManager binding from LoginFactory, built from the context and the SignOnClientParams;
   * getAuthRepository() and the EnterAgencyActivity injector expose it, and six other bindings
   * depend on it.
   */
  public Provider<AuthManager> getAxonAuthServiceProvider;

  /**
   * SecureStorage binding from SecureStorageFactory; it is read by the token service binding and
   * returned by getSessionStore().
   */
  public Provider<SecureStorage> getSessionManagerProvider;

  /**
   * AuthEventListener binding built from the AuthManager; returned by getHttpClient() and fed to
   * the token service, login public API, LoginHelper and LoginService bindings and to
   * EnterAgencyActivity.
   */
  public Provider<AuthEventListener> getAxonAuthLogoutListenerProvider;

  /**
   * Constant provider for the Boolean set through the builder's flag() call; only ConfigFactory
   * consumes it.
   */
  public Provider<Boolean> getAuthServiceUrlProvider;

  /**
   * OkHttpClientCreator binding at the root of the HTTP stack; the ApiServiceFactory binding is
   * its only dependent binding.
   */
  public Provider<OkHttpClientCreator> getTokenServiceProvider;

  /**
   * Shared ApiServiceFactory built from the token service; the login public, subscriber, logout
   * and device auth API bindings are all derived from it.
   */
  public Provider<ApiServiceFactory> provideClientConfigProvider;

  public Provider<LoginPublicApi> provideLoginPublicApiProvider;

  public Provider<SubscriberApi> provideSubscriberApiProvider;

  public Provider<LoginHelper> getSessionManagerProvider2;

  public Provider<EnterAgencyViewModelFactory> getSessionRepositoryProvider;

  /**
   * LogoutApi binding; only the LoginService binding depends on it.
   */
  public Provider<LogoutApi> provideLoginPublicApiProvider2;

  public Provider<LoginService> getLoginManagerProvider;

  /**
   * Provider of the EnterAgencyActivity injector factory; this field and the next four are the
   * values of the map built in createInjector.
   */
  public Provider<Object> enterAgencyInjectorFactoryProvider;

  public Provider<Object> loginInjectorFactoryProvider;

  public Provider<Object> nativeLoginInjectorFactoryProvider;

  public Provider<Object> loginDialogInjectorFactoryProvider;

  public Provider<Object> otherInjectorFactoryProvider;

  public Provider<NativeLoginViewModelFactory> getDeviceSessionProvider;

  public Provider<DeviceAuthApi> provideDeviceAuthApiProvider;

  /**
   * SignOnHelper binding built from six providers; returned by getLoginViewModel() and used by no
   * other binding.
   */
  public Provider<SignOnHelper> getLoginViewModelProvider;

  /**
   * AccountManager binding made from the context alone; exposed only through getAccountManager().
   */
  public Provider<AccountManager> getAccountManagerProvider;

  public DaggerAuthComponent(AuthModule repositoryModuleParam, Context contextParam,
      Analytics appModuleParam, SignOnClientParams deviceInfoParam, Boolean getAuthServiceUrlParam,
      ComponentAccess secureStorageModuleParam) {
    // Must run before initialize, which passes this.self to the five injector-factory providers;
    // reversing the order would hand them null.
    this.self = this;
    this.appModule = appModuleParam;
    initialize(repositoryModuleParam, contextParam, appModuleParam, deviceInfoParam, getAuthServiceUrlParam, secureStorageModuleParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AuthModule repositoryModuleParam, final Context contextParam,
      final Analytics appModuleParam, final SignOnClientParams deviceInfoParam,
      final Boolean getAuthServiceUrlParam, final ComponentAccess secureStorageModuleParam) {
    // Wrap the constructor inputs as constant providers so that every factory below can take its
    // dependencies in Provider form.
    this.appModuleProvider = InstanceFactory.create(appModuleParam);
    this.contextProvider = InstanceFactory.create(contextParam);
    this.contextProvider2 = InstanceFactory.create(deviceInfoParam);
    // Each binding is created after the providers it takes have been assigned, because a factory
    // constructor receives the current field values and moving a line above its inputs would pass
    // null. DoubleCheck builds each value on the first get() and returns that same value
    // afterwards.
    this.getAxonAuthServiceProvider = DoubleCheck.provider(new LoginFactory(repositoryModuleParam, contextProvider, contextProvider2));
    this.getSessionManagerProvider = DoubleCheck.provider(new SecureStorageFactory(repositoryModuleParam));
    this.getAxonAuthLogoutListenerProvider = DoubleCheck.provider(new HttpClientFactory(repositoryModuleParam, getAxonAuthServiceProvider));
    this.getAuthServiceUrlProvider = InstanceFactory.create(getAuthServiceUrlParam);
    // The token service depends on the auth manager, secure storage, event listener and the
    // Boolean flag, so it comes after all four.
    this.getTokenServiceProvider = DoubleCheck.provider(new ConfigFactory(repositoryModuleParam, getAxonAuthServiceProvider, getSessionManagerProvider, getAxonAuthLogoutListenerProvider, getAuthServiceUrlProvider));
    this.provideClientConfigProvider = DoubleCheck.provider(new ClientConfigFactory(repositoryModuleParam, getTokenServiceProvider));
    this.provideLoginPublicApiProvider = DoubleCheck.provider(new LoginPublicApiFactory(repositoryModuleParam, provideClientConfigProvider, getAxonAuthLogoutListenerProvider));
    this.provideSubscriberApiProvider = DoubleCheck.provider(new SubscriberApiFactory(repositoryModuleParam, provideClientConfigProvider));
    // The LoginHelper binding pulls analytics, context, the subscriber API, the auth manager and
    // the event listener; the AuthServiceFactory binding on the next line needs it, so it must
    // come first.
    this.getSessionManagerProvider2 = DoubleCheck.provider(new SessionStoreFactory(repositoryModuleParam, appModuleProvider, contextProvider, provideSubscriberApiProvider, getAxonAuthServiceProvider, getAxonAuthLogoutListenerProvider));
    this.getSessionRepositoryProvider = DoubleCheck.provider(new AuthServiceFactory(repositoryModuleParam, appModuleProvider, contextProvider, provideLoginPublicApiProvider, provideSubscriberApiProvider, getSessionManagerProvider2, getAxonAuthServiceProvider));
    this.provideLoginPublicApiProvider2 = DoubleCheck.provider(new LogoutApiFactory(repositoryModuleParam, provideClientConfigProvider));
    // LoginService binding shared by the LoginActivity, NativeLoginActivity and
    // FederatedLoginFragment injectors, by the SignOnHelper binding and by getLoginManager().
    this.getLoginManagerProvider = DoubleCheck.provider(new LoginHelperFactory(repositoryModuleParam, contextProvider, provideSubscriberApiProvider, provideLoginPublicApiProvider2, getAxonAuthServiceProvider, getAxonAuthLogoutListenerProvider));
    // Plain providers, not DoubleCheck: every lookup through a dispatcher gets a fresh injector
    // factory bound to this component.
    this.enterAgencyInjectorFactoryProvider = new LoginInfoProvider(this.self);
    this.loginInjectorFactoryProvider = new SessionProvider(this.self);
    this.nativeLoginInjectorFactoryProvider = new AuthStateProvider(this.self);
    this.loginDialogInjectorFactoryProvider = new CredentialsProvider(this.self);
    this.otherInjectorFactoryProvider = new DeviceInfoProvider(this.self);
    // Depends on the SignOnClientParams, both public and subscriber APIs and the LoginHelper
    // binding; NativeLoginActivity receives it as viewModelFactory.
    this.getDeviceSessionProvider = DoubleCheck.provider(new TokenManagerFactory(repositoryModuleParam, contextProvider2, provideLoginPublicApiProvider, provideSubscriberApiProvider, getSessionManagerProvider2));
    this.provideDeviceAuthApiProvider = DoubleCheck.provider(new DeviceAuthApiFactory(repositoryModuleParam, provideClientConfigProvider));
    // The SignOnHelper binding needs the LoginService and DeviceAuthApi bindings, so it is
    // assigned after both.
    this.getLoginViewModelProvider = DoubleCheck.provider(new LoginControllerFactory(repositoryModuleParam, contextProvider, getAxonAuthServiceProvider, getLoginManagerProvider, getSessionManagerProvider2, contextProvider2, provideDeviceAuthApiProvider));
    this.getAccountManagerProvider = DoubleCheck.provider(new AccountManagerFactory(repositoryModuleParam, contextProvider));
  }

  // Builds an injector that dispatches to the five activity and fragment injector factories.
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static DispatchingAndroidInjector<Object> createInjector(DaggerAuthComponent component) {
    // Builds a new dispatcher on every call, from five class and injector-factory pairs.
    return DispatchingAndroidInjector_Factory.newInstance(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
            .put(EnterAgencyActivity.class, (Provider) component.enterAgencyInjectorFactoryProvider)
            .put(LoginActivity.class, (Provider) component.loginInjectorFactoryProvider)
            .put(NativeLoginActivity.class, (Provider) component.nativeLoginInjectorFactoryProvider)
            .put(FederatedLoginFragment.class, (Provider) component.loginDialogInjectorFactoryProvider)
            .put(NormalLoginFragment.class, (Provider) component.otherInjectorFactoryProvider)
            .build(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Returns a new Builder; all four setters must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each getter calls get() on a DoubleCheck provider, so repeated calls and the injectors all
   * share one instance per component.
   */
  @Override
  public SubscriberApi getSubscriberApi() {
    return this.provideSubscriberApiProvider.get();
  }

  @Override
  public SignOnHelper getLoginViewModel() {
    return this.getLoginViewModelProvider.get();
  }

  @Override
  public AccountManager getAccountManager() {
    return this.getAccountManagerProvider.get();
  }

  @Override
  public AuthManager getAuthRepository() {
    return this.getAxonAuthServiceProvider.get();
  }

  @Override
  public LoginService getLoginManager() {
    return this.getLoginManagerProvider.get();
  }

  @Override
  public NativeLoginViewModelFactory getDeviceSession() {
    return this.getDeviceSessionProvider.get();
  }

  @Override
  public OkHttpClientCreator getTokenService() {
    return this.getTokenServiceProvider.get();
  }

  /**
   * Returns the ApiServiceFactory that all four API bindings are built from.
   */
  @Override
  public ApiServiceFactory getStorage() {
    return this.provideClientConfigProvider.get();
  }

  @Override
  public EnterAgencyViewModelFactory getSessionRepository() {
    return this.getSessionRepositoryProvider.get();
  }

  @Override
  public LoginPublicApi getLoginPublicApi() {
    return this.provideLoginPublicApiProvider.get();
  }

  @Override
  public SecureStorage getSessionStore() {
    return this.getSessionManagerProvider.get();
  }

  @Override
  public AuthEventListener getHttpClient() {
    return this.getAxonAuthLogoutListenerProvider.get();
  }

  /**
   * Each setter rejects null with a NullPointerException from Preconditions.checkNotNull, and
   * build() rejects any input that was never set.
   */
  public static final class Builder {
    public Context context;

    public Analytics appModule;

    public SignOnClientParams deviceInfo;

    public Boolean getAuthServiceUrl;

    private Builder() {
    }

    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    public Builder appModule(Analytics appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder config(SignOnClientParams deviceInfo) {
      this.deviceInfo = Preconditions.checkNotNull(deviceInfo);
      return this;
    }

    public Builder flag(Boolean getAuthServiceUrl) {
      this.getAuthServiceUrl = Preconditions.checkNotNull(getAuthServiceUrl);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if any input is unset; otherwise
     * supplies a fresh AuthModule and passes null for the ComponentAccess.
     */
    public AuthComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(appModule, Analytics.class);
      Preconditions.checkBuilderRequirement(deviceInfo, SignOnClientParams.class);
      Preconditions.checkBuilderRequirement(getAuthServiceUrl, Boolean.class);
      return new DaggerAuthComponent(new AuthModule(), context, appModule, deviceInfo, getAuthServiceUrl, null);
    }

    /**
     * Delegates to the private constructor without storing the BuilderAccess argument.
     */
    public Builder(BuilderAccess access) {
      this();
    }
  }

  /**
   * Injector factory for NormalLoginFragment; the injector it returns leaves the fragment
   * unchanged.
   */
  public static final class OtherInjectorFactory implements AndroidInjector.Factory<NormalLoginFragment> {
    public final DaggerAuthComponent component;

    /**
     * The second argument is not stored; each provider in this package passes null for it.
     */
    public OtherInjectorFactory(DaggerAuthComponent component, Object access) {
      this.component = component;
    }

    @Override
    public AndroidInjector<NormalLoginFragment> create(NormalLoginFragment fragment) {
      // Rejects a null fragment with a NullPointerException before building the injector, as the
      // create methods of the other four factories do.
      Preconditions.checkNotNull(fragment);
      return new OtherInjector(this.component, fragment);
    }

    public static final class OtherInjector implements AndroidInjector<NormalLoginFragment> {
      public OtherInjector(DaggerAuthComponent component, NormalLoginFragment fragment) {
      }

      @Override
      public void inject(NormalLoginFragment fragment) {
        // Nothing to inject.
      }
    }
  }

  /**
   * Builds injectors that give each FederatedLoginFragment the shared LoginService as its
   * presenter.
   */
  public static final class LoginDialogInjectorFactory implements AndroidInjector.Factory<FederatedLoginFragment> {
    public final DaggerAuthComponent component;

    public LoginDialogInjectorFactory(DaggerAuthComponent component, Object access) {
      this.component = component;
    }

    @Override
    public AndroidInjector<FederatedLoginFragment> create(FederatedLoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginDialogInjector(this.component, fragment);
    }

    public static final class LoginDialogInjector implements AndroidInjector<FederatedLoginFragment> {
      public final DaggerAuthComponent component;

      public LoginDialogInjector(DaggerAuthComponent component, FederatedLoginFragment fragment) {
        this.component = component;
      }

      @Override
      public void inject(FederatedLoginFragment fragment) {
        injectFederatedLoginFragment(fragment);
      }

      private FederatedLoginFragment injectFederatedLoginFragment(FederatedLoginFragment instance) {
        instance.presenter = this.component.getLoginManagerProvider.get();
        return instance;
      }
    }
  }

  /**
   * Builds injectors for NativeLoginActivity, which receives analytics, the LoginService, a new
   * dispatching injector from createInjector and the view-model factory binding.
   */
  public static final class NativeLoginInjectorFactory implements AndroidInjector.Factory<NativeLoginActivity> {
    public final DaggerAuthComponent component;

    public NativeLoginInjectorFactory(DaggerAuthComponent component, Object access) {
      this.component = component;
    }

    @Override
    public AndroidInjector<NativeLoginActivity> create(NativeLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NativeLoginInjector(this.component, activity);
    }

    public static final class NativeLoginInjector implements AndroidInjector<NativeLoginActivity> {
      public final DaggerAuthComponent component;

      public NativeLoginInjector(DaggerAuthComponent component, NativeLoginActivity activity) {
        this.component = component;
      }

      @Override
      public void inject(NativeLoginActivity activity) {
        injectNativeLoginActivity(activity);
      }

      private NativeLoginActivity injectNativeLoginActivity(NativeLoginActivity instance) {
        instance.analytics = this.component.appModule;
        instance.loginService = this.component.getLoginManagerProvider.get();
        // Each injected activity gets its own dispatcher over the same five mappings, and the
        // factories in it share this component's bindings.
        instance.androidInjector = DaggerAuthComponent.createInjector(this.component);
        instance.viewModelFactory = this.component.getDeviceSessionProvider.get();
        return instance;
      }
    }
  }

  /**
   * Builds injectors that set analytics, the LoginService presenter and a new dispatcher on a
   * LoginActivity.
   */
  public static final class LoginInjectorFactory implements AndroidInjector.Factory<LoginActivity> {
    public final DaggerAuthComponent component;

    public LoginInjectorFactory(DaggerAuthComponent component, Object access) {
      this.component = component;
    }

    @Override
    public AndroidInjector<LoginActivity> create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginInjector(this.component, activity);
    }

    public static final class LoginInjector implements AndroidInjector<LoginActivity> {
      public final DaggerAuthComponent component;

      public LoginInjector(DaggerAuthComponent component, LoginActivity activity) {
        this.component = component;
      }

      @Override
      public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
      }

      private LoginActivity injectLoginActivity(LoginActivity instance) {
        instance.analytics = this.component.appModule;
        instance.presenter = this.component.getLoginManagerProvider.get();
        instance.androidInjector = DaggerAuthComponent.createInjector(this.component);
        return instance;
      }
    }
  }

  /**
   * Builds injectors for EnterAgencyActivity, which takes the view-model factory binding, the
   * AuthManager and the AuthEventListener, all shared across the component.
   */
  public static final class EnterAgencyInjectorFactory implements AndroidInjector.Factory<EnterAgencyActivity> {
    public final DaggerAuthComponent component;

    public EnterAgencyInjectorFactory(DaggerAuthComponent component, Object access) {
      this.component = component;
    }

    @Override
    public AndroidInjector<EnterAgencyActivity> create(EnterAgencyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EnterAgencyInjector(this.component, activity);
    }

    public static final class EnterAgencyInjector implements AndroidInjector<EnterAgencyActivity> {
      public final DaggerAuthComponent component;

      public EnterAgencyInjector(DaggerAuthComponent component, EnterAgencyActivity activity) {
        this.component = component;
      }

      @Override
      public void inject(EnterAgencyActivity activity) {
        injectEnterAgencyActivity(activity);
      }

      private EnterAgencyActivity injectEnterAgencyActivity(EnterAgencyActivity instance) {
        instance.viewModelFactory = this.component.getSessionRepositoryProvider.get();
        instance.authAccountManager = this.component.getAxonAuthServiceProvider.get();
        instance.authEventListener = this.component.getAxonAuthLogoutListenerProvider.get();
        return instance;
      }
    }
  }
}
