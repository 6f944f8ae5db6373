/*
 * Wires the activity-level AppComponent: its getters forward to the parent component, and its
 * constructor makes one provider per injectable screen class. buildDispatchingInjector puts those
 * providers into a class-keyed map and wraps it in a DispatchingAndroidInjector, which looks up an
 * injector factory by the runtime class of the instance being injected. The factory classes near
 * the end null-check that instance in create and return an injector that holds this component.
 * Each inject method then assigns the screen's fields from parent getters, direct module calls, or
 * the provide* helpers. Only the module and parent references are shared; nothing here caches a
 * built dependency, so every helper call asks the module or parent again.
 */
package app.di;

import android.content.Context;

import analytics.Analytics;

import events.AuthEventListener;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.EnterAgencyActivity;
import com.tellevel.mobile.auth.login.FederatedLoginFragment;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.NativeLoginActivity;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.activity.DeviceHelpActivity;
import com.ixlevik.axon.devicemanager.activity.DeviceManagerFlutterActivity;
import com.ixlevik.axon.devicemanager.activity.DeviceRegisterResultActivity;
import com.ixlevik.axon.devicemanager.activity.DeviceRegistrationActivity;
import com.ixlevik.axon.devicemanager.activity.ErrorActivity;
import com.ixlevik.axon.devicemanager.activity.LoginActivity;
import com.ixlevik.axon.devicemanager.activity.MainActivity;
import com.ixlevik.axon.devicemanager.activity.SignalDeviceActivity;
import com.ixlevik.axon.devicemanager.activity.SignalDeviceFurtherActionActivity;
import com.ixlevik.axon.devicemanager.activity.SignalDeviceHelpActivity;
import com.ixlevik.axon.devicemanager.activity.SupportActivity;
import com.ixlevik.sdk.ApplicationSettings;
import com.ixlevik.sdk.activity.CategoryListActivity;
import com.ixlevik.sdk.activity.CountryChooser;
import com.ixlevik.sdk.config.MobileConfigManager;
import com.ixlevik.sdk.license.LicenseStore;
import com.ixlevik.sdk.license.OSSLicenseActivity;
import com.ixlevik.sdk.license.OSSLicenseListActivity;
import com.ixlevik.sdk.model.config.MobileConfig;
import com.ixlevik.sdk.network.services.LogUploadApi;

import app.core.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import app.devices.DeviceInfoBuilder;

import connectivity.NetworkMonitor;

import app.login2.EnterAgencyViewModelFactory;
import app.login2.NativeLoginViewModelFactory;
import app.login2.NormalLoginFragment;

import network.RetrofitServiceFactory;

import app.devices.presenter.DeviceInfoPresenter;

import app.settings.ManagedActivity;
import app.settings.SettingsActivity;

import app.ui2.AppInfo;
import app.ui2.ResourceStrings;

import viewmodel.ViewModelFactory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Keeps two collaborators, the module and the parent, plus the provider fields set once in the
 * constructor; every dependency it hands out is fetched or built at the moment it is asked for.
 */
@DaggerGenerated
public final class ActivityComponentImpl implements AppComponent {
  /**
   * Receiver of the module calls whose results go through checkNotNullFromProvides, which throws
   * NullPointerException in place of a null; each helper or inject that uses it calls it again,
   * with no caching in this class.
   */
  public final AppModule module;

  /**
   * Every AppComponent getter below forwards here, and the inject methods also reach it directly
   * through component.parent instead of this component's getters; both routes apply the same
   * checkNotNullFromComponent check.
   */
  public final AppComponent parent;

  /**
   * Alias of this that is handed to each provider; it is assigned first in the constructor so that
   * value is never null.
   */
  public final ActivityComponentImpl self;

  /**
   * One provider field per binding, each created once in the constructor and put into the map
   * under the class key listed in buildDispatchingInjector. The fields are public and not final,
   * so reassigning one changes dispatchers built later, while dispatchers already built keep the
   * reference that was in their map.
   */
  public Provider<Object> loginActivityInjectorFactory;

  public Provider<Object> mainActivityInjectorFactory;

  public Provider<Object> supportActivityInjectorFactory;

  public Provider<Object> deviceHelpActivityInjectorFactory;

  /**
   * Put into the map under two keys, ManagedActivity and LoginHelpActivity, so both classes
   * resolve through this one provider object.
   */
  public Provider<Object> assistantActivityInjectorFactory;

  /**
   * Built as a UserInfoFragmentInjectorFactoryProvider and keyed by SettingsActivity in the map;
   * UserInfoFragmentInjectorFactory further down is the factory typed on SettingsActivity.
   */
  public Provider<Object> assistantListActivityInjectorFactory;

  public Provider<Object> signalDeviceActivityInjectorFactory;

  public Provider<Object> errorActivityInjectorFactory;

  public Provider<Object> signalDeviceHelpActivityInjectorFactory;

  public Provider<Object> signalDeviceFurtherActionActivityInjectorFactory;

  public Provider<Object> deviceRegistrationActivityInjectorFactory;

  public Provider<Object> deviceRegisterResultActivityInjectorFactory;

  public Provider<Object> deviceManagerFlutterActivityInjectorFactory;

  public Provider<Object> categoryListActivityInjectorFactory;

  public Provider<Object> countryChooserInjectorFactory;

  public Provider<Object> ossLicenseListActivityInjectorFactory;

  public Provider<Object> ossLicenseActivityInjectorFactory;

  /**
   * Keyed by EnterAgencyActivity, whose injector reads only parent getters.
   */
  public Provider<Object> enterAgencyActivityInjectorFactory;

  /**
   * Holds the provider for com.tellevel.mobile.auth.login.LoginActivity. That class is distinct from
   * the LoginActivity served by loginActivityInjectorFactory.
   */
  public Provider<Object> nativeLoginLoginActivityInjectorFactory;

  /**
   * Keyed by NativeLoginActivity; its injector also hands the activity a new dispatcher over this
   * same map.
   */
  public Provider<Object> nativeLoginActivityInjectorFactory;

  /**
   * Keyed by FederatedLoginFragment, whose injector fills only the presenter field.
   */
  public Provider<Object> loginFragmentInjectorFactory;

  /**
   * Built as a ScreenInjectorFactoryProvider and keyed by NormalLoginFragment, whose injector
   * ScopeInjectorImpl assigns no fields.
   */
  public Provider<Object> logFragmentInjectorFactory;

  // The last parameter is an unused access marker.
  public ActivityComponentImpl(AppModule appModuleParam, AppComponent component, LoginActivityInjectorFactoryProvider marker) {
    // Must run before the provider constructions below, since each receives self; moved after
    // them, every provider would be given null.
    this.self = this;
    // parent and module are assigned only here; the getters, helpers and inject methods read them
    // on every call, and a null in either throws NullPointerException at first use.
    this.parent = component;
    this.module = appModuleParam;
    // Creates 22 providers, one per field; the map gets 23 entries because
    // assistantActivityInjectorFactory serves two keys.
    this.loginActivityInjectorFactory = new LoginActivityInjectorFactoryProvider(self);
    this.mainActivityInjectorFactory = new MainActivityInjectorFactoryProvider(self);
    this.supportActivityInjectorFactory = new SupportActivityInjectorFactoryProvider(self);
    this.deviceHelpActivityInjectorFactory = new DeviceHelpActivityInjectorFactoryProvider(self);
    this.assistantActivityInjectorFactory = new AssistantInjectorFactoryProvider(self);
    this.assistantListActivityInjectorFactory = new UserInfoFragmentInjectorFactoryProvider(self);
    this.signalDeviceActivityInjectorFactory = new SignalDeviceActivityInjectorFactoryProvider(self);
    this.errorActivityInjectorFactory = new ErrorActivityInjectorFactoryProvider(self);
    this.signalDeviceHelpActivityInjectorFactory = new SignalDeviceHelpActivityInjectorFactoryProvider(self);
    this.signalDeviceFurtherActionActivityInjectorFactory = new SignalDeviceFurtherActionActivityInjectorFactoryProvider(self);
    this.deviceRegistrationActivityInjectorFactory = new DeviceRegistrationActivityInjectorFactoryProvider(self);
    this.deviceRegisterResultActivityInjectorFactory = new DeviceRegisterResultActivityInjectorFactoryProvider(self);
    this.deviceManagerFlutterActivityInjectorFactory = new DeviceManagerFlutterActivityInjectorFactoryProvider(self);
    this.categoryListActivityInjectorFactory = new CategoryListActivityInjectorFactoryProvider(self);
    this.countryChooserInjectorFactory = new CountryChooserInjectorFactoryProvider(self);
    this.ossLicenseListActivityInjectorFactory = new OssLicenseListActivityInjectorFactoryProvider(self);
    this.ossLicenseActivityInjectorFactory = new OssLicenseActivityInjectorFactoryProvider(self);
    this.enterAgencyActivityInjectorFactory = new EnterAgencyActivityInjectorFactoryProvider(self);
    // Uses LoginActivityInjectorFactoryImplProvider, a different provider class from the
    // LoginActivityInjectorFactoryProvider two fields above, matching the two distinct
    // LoginActivity keys.
    this.nativeLoginLoginActivityInjectorFactory = new LoginActivityInjectorFactoryImplProvider(self);
    this.nativeLoginActivityInjectorFactory = new NativeLoginActivityInjectorFactoryProvider(self);
    this.loginFragmentInjectorFactory = new LoginFragmentInjectorFactoryProvider(self);
    this.logFragmentInjectorFactory = new ScreenInjectorFactoryProvider(self);
  }

  /**
   * Each AppComponent getter forwards to parent and passes the result through
   * checkNotNullFromComponent, so a null from the parent surfaces as NullPointerException here.
   * Nothing is stored, so each call asks the parent again. getLoginManager feeds
   * CategoryListActivity.loginManager, SignalDeviceActivity.loginSession and
   * LoginActivity.authLauncher.
   */
  @Override
  public SignOnHelper getLoginManager() {
    return Preconditions.checkNotNullFromComponent(parent.getLoginManager());
  }

  /**
   * The parent's AuthEventListener, read directly by EnterAgencyActivityInjectorImpl for
   * authEventListener.
   */
  @Override
  public AuthEventListener getSessionStore() {
    return Preconditions.checkNotNullFromComponent(parent.getSessionStore());
  }

  /**
   * Returns EnterAgencyViewModelFactory; EnterAgencyActivityInjectorImpl reads the same parent
   * method for its viewModelFactory field.
   */
  @Override
  public EnterAgencyViewModelFactory getAuthService() {
    return Preconditions.checkNotNullFromComponent(parent.getAuthService());
  }

  /**
   * Returns NativeLoginViewModelFactory; NativeLoginActivityInjectorImpl reads the same parent
   * method for viewModelFactory.
   */
  @Override
  public NativeLoginViewModelFactory getTokenService() {
    return Preconditions.checkNotNullFromComponent(parent.getTokenService());
  }

  /**
   * The parent's LoginService is read by three injectors: FederatedLoginFragment.presenter,
   * NativeLoginActivity.loginService and the auth LoginActivity presenter.
   */
  @Override
  public LoginService getLoginRequester() {
    return Preconditions.checkNotNullFromComponent(parent.getLoginRequester());
  }

  /**
   * The parent's AuthManager, used only for EnterAgencyActivity.authAccountManager.
   */
  @Override
  public AuthManager getAccountLogin() {
    return Preconditions.checkNotNullFromComponent(parent.getAccountLogin());
  }

  /**
   * Returns Analytics; the same parent method feeds the analytics or tracker fields of both login
   * activities, CountryChooser and CategoryListActivity, and is the first argument of
   * provideDeviceClient.
   */
  @Override
  public Analytics getRegionConfig() {
    return Preconditions.checkNotNullFromComponent(parent.getRegionConfig());
  }

  /**
   * The wildcard type is passed as is into new ViewModelFactory by
   * CategoryListActivityInjectorImpl.
   */
  @Override
  public MobileConfigManager<? extends MobileConfig> getMobileConfigManager() {
    return Preconditions.checkNotNullFromComponent(parent.getMobileConfigManager());
  }

  /**
   * The parent's RetrofitServiceFactory is the only input to provideLogUploadApi.
   */
  @Override
  public RetrofitServiceFactory getHttpClient() {
    return Preconditions.checkNotNullFromComponent(parent.getHttpClient());
  }

  /**
   * The parent's NetworkMonitor, read only for LoginActivity.connectivityService.
   */
  @Override
  public NetworkMonitor getAppLifecycle() {
    return Preconditions.checkNotNullFromComponent(parent.getAppLifecycle());
  }

  /**
   * The parent's ApplicationSettings is an input to both provideCacheStore and
   * provideDeviceClient, and is also set directly on MainActivity.applicationSettings.
   */
  @Override
  public ApplicationSettings getSettings() {
    return Preconditions.checkNotNullFromComponent(parent.getSettings());
  }

  /**
   * The parent's Context feeds provideCacheStore, provideDeviceStatus and the provideStorage call
   * in SignalDeviceActivityInjectorImpl.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(parent.getContext());
  }

  /**
   * The parent's LicenseStore is set as licenseStore on both open-source license activities.
   */
  @Override
  public LicenseStore getLicenseManager() {
    return Preconditions.checkNotNullFromComponent(parent.getLicenseManager());
  }

  // Maps every injectable class to the provider of its injector factory.
  public final DispatchingAndroidInjector<Object> buildDispatchingInjector() {
    // The expected size of 23 matches the 23 put calls below. Adding or removing a binding means
    // changing this number, the builder capacity and the put list together.
    MapBuilder builder = MapBuilder.newMapBuilder(23);
    // Keys are Class objects, so a lookup matches the exact runtime class of the instance; the
    // simple name LoginActivity here is the devicemanager activity imported above.
    builder.put(LoginActivity.class, loginActivityInjectorFactory);
    builder.put(MainActivity.class, mainActivityInjectorFactory);
    builder.put(SupportActivity.class, supportActivityInjectorFactory);
    builder.put(DeviceHelpActivity.class, deviceHelpActivityInjectorFactory);
    // This key and LoginHelpActivity on the next line share assistantActivityInjectorFactory;
    // removing one key leaves the other bound to the same provider.
    builder.put(ManagedActivity.class, assistantActivityInjectorFactory);
    builder.put(com.ixlevik.axon.devicemanager.activity.LoginHelpActivity.class, assistantActivityInjectorFactory);
    builder.put(SettingsActivity.class, assistantListActivityInjectorFactory);
    builder.put(SignalDeviceActivity.class, signalDeviceActivityInjectorFactory);
    builder.put(ErrorActivity.class, errorActivityInjectorFactory);
    builder.put(SignalDeviceHelpActivity.class, signalDeviceHelpActivityInjectorFactory);
    builder.put(SignalDeviceFurtherActionActivity.class, signalDeviceFurtherActionActivityInjectorFactory);
    builder.put(DeviceRegistrationActivity.class, deviceRegistrationActivityInjectorFactory);
    builder.put(DeviceRegisterResultActivity.class, deviceRegisterResultActivityInjectorFactory);
    builder.put(DeviceManagerFlutterActivity.class, deviceManagerFlutterActivityInjectorFactory);
    builder.put(CategoryListActivity.class, categoryListActivityInjectorFactory);
    builder.put(CountryChooser.class, countryChooserInjectorFactory);
    builder.put(OSSLicenseListActivity.class, ossLicenseListActivityInjectorFactory);
    builder.put(OSSLicenseActivity.class, ossLicenseActivityInjectorFactory);
    builder.put(EnterAgencyActivity.class, enterAgencyActivityInjectorFactory);
    // Written fully qualified because the simple name LoginActivity in this file means the
    // devicemanager class; this key is the auth-login LoginActivity, a separate entry from the
    // first put.
    builder.put(com.tellevel.mobile.auth.login.LoginActivity.class, nativeLoginLoginActivityInjectorFactory);
    builder.put(NativeLoginActivity.class, nativeLoginActivityInjectorFactory);
    builder.put(FederatedLoginFragment.class, loginFragmentInjectorFactory);
    // NormalLoginFragment is bound, so a dispatch for it finds a factory and succeeds, but its
    // injector assigns nothing to the fragment.
    builder.put(NormalLoginFragment.class, logFragmentInjectorFactory);
    // The second map is keyed by class name strings and is always empty here, so every lookup goes
    // through the class-keyed map built above. Asking the dispatcher to inject a type that is not
    // listed there fails in the dispatcher.
    return DispatchingAndroidInjector_Factory.newInstance(builder.build(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Calls module.provideDeviceInfo with the parent's context and settings, each null-checked
   * before the call and the result after it. Used by provideDeviceAlerts and by
   * SupportActivityInjectorImpl, each call making a new module call.
   */
  public AppInfo provideCacheStore() {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfo(Preconditions.checkNotNullFromComponent(parent.getContext()), Preconditions.checkNotNullFromComponent(parent.getSettings())));
  }

  /**
   * Builds DeviceInfoBuilder from the parent's Analytics and settings. Most injectors below call
   * this for their viewModelFactory field, once per field.
   */
  public DeviceInfoBuilder provideDeviceClient() {
    // A worked count: DeviceHelpActivityInjectorImpl calls this twice, once for viewModelFactory
    // and once as the presenter's third argument, so module.provideRequestInterceptor and the
    // parent's getRegionConfig and getSettings run twice in that one injection.
    return Preconditions.checkNotNullFromProvides(module.provideRequestInterceptor(Preconditions.checkNotNullFromComponent(parent.getRegionConfig()), Preconditions.checkNotNullFromComponent(parent.getSettings())));
  }

  /**
   * Only SignalDeviceActivityInjectorImpl uses this, for its logUploadApi field.
   */
  public LogUploadApi provideLogUploadApi() {
    return Preconditions.checkNotNullFromProvides(module.provideLogUploadApi(Preconditions.checkNotNullFromComponent(parent.getHttpClient())));
  }

  /**
   * Makes two module calls in order: provideApplication, whose non-null result is passed to
   * provideDeviceCallback; a null from either throws NullPointerException before anything is
   * returned. Feeds the NfcManager fields of SignalDeviceHelpActivity, SignalDeviceActivity,
   * MainActivity and LoginActivity.
   */
  public NfcManager provideDeviceManager() {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceCallback(Preconditions.checkNotNullFromProvides(module.provideApplication())));
  }

  /**
   * Returns ResourceStrings from module.provideSettingsStore(context), set under several field
   * names (deviceService, errorReporter, logManager, deviceRepository, loginTracker) and passed
   * into the DeviceHelpActivity and SupportActivity presenter builders.
   */
  public ResourceStrings provideDeviceStatus() {
    return Preconditions.checkNotNullFromProvides(module.provideSettingsStore(Preconditions.checkNotNullFromComponent(parent.getContext())));
  }

  /**
   * Arguments are evaluated left to right: the state monitor from DeviceStateMonitorFactory first,
   * then provideCacheStore; the module's provideUploadCoordinator result is null-checked. Feeds
   * the presenter fields of SettingsActivity and MainActivity.
   */
  public DeviceInfoPresenter provideDeviceAlerts() {
    return Preconditions.checkNotNullFromProvides(module.provideUploadCoordinator(DeviceStateMonitorFactory.provideDeviceStateMonitor(module), provideCacheStore()));
  }

  /**
   * Injector for NormalLoginFragment that keeps neither the component nor the fragment passed to
   * its constructor.
   */
  public static final class ScopeInjectorImpl implements AndroidInjector<NormalLoginFragment> {
    public ScopeInjectorImpl(ActivityComponentImpl component, NormalLoginFragment arg) {
    }

    /**
     * Assigns no fields, so calling it any number of times leaves the fragment unchanged.
     */
    @Override
    public void inject(NormalLoginFragment arg) {
    }
  }

  /**
   * As in every injector below, the instance passed to the constructor is not stored; inject works
   * on whichever instance it is given, which need not be the same one.
   */
  public static final class LoginFragmentInjectorImpl implements AndroidInjector<FederatedLoginFragment> {
    public final ActivityComponentImpl component;

    public LoginFragmentInjectorImpl(ActivityComponentImpl component, FederatedLoginFragment arg) {
      this.component = component;
    }

    /**
     * Sets the single presenter field from the parent's LoginService; a null from the parent
     * throws before the field is touched.
     */
    @Override
    public void inject(FederatedLoginFragment arg) {
      arg.presenter = Preconditions.checkNotNullFromComponent(component.parent.getLoginRequester());
    }
  }

  /**
   * Injector for NativeLoginActivity that sets four fields: three from parent getters and one new
   * dispatcher.
   */
  public static final class NativeLoginActivityInjectorImpl implements AndroidInjector<NativeLoginActivity> {
    public final ActivityComponentImpl component;

    public NativeLoginActivityInjectorImpl(ActivityComponentImpl component, NativeLoginActivity arg) {
      this.component = component;
    }

    /**
     * Fields are assigned in order, so if a later getter throws, the ones already set stay on the
     * activity. androidInjector is a new DispatchingAndroidInjector over the full 23-entry map,
     * built anew on each injection, which lets this activity inject any class in that map in turn.
     */
    @Override
    public void inject(NativeLoginActivity arg) {
      arg.analytics = Preconditions.checkNotNullFromComponent(component.parent.getRegionConfig());
      arg.loginService = Preconditions.checkNotNullFromComponent(component.parent.getLoginRequester());
      arg.androidInjector = component.buildDispatchingInjector();
      arg.viewModelFactory = Preconditions.checkNotNullFromComponent(component.parent.getTokenService());
    }
  }

  /**
   * Injector for the auth-login LoginActivity; same shape as the native login injector but without
   * viewModelFactory.
   */
  public static final class AuthLoginActivityInjectorImpl implements AndroidInjector<com.tellevel.mobile.auth.login.LoginActivity> {
    public final ActivityComponentImpl component;

    public AuthLoginActivityInjectorImpl(ActivityComponentImpl component, com.tellevel.mobile.auth.login.LoginActivity arg) {
      this.component = component;
    }

    /**
     * presenter receives the same parent LoginService that NativeLoginActivity gets as
     * loginService, and androidInjector is again a new dispatcher per injection.
     */
    @Override
    public void inject(com.tellevel.mobile.auth.login.LoginActivity arg) {
      arg.analytics = Preconditions.checkNotNullFromComponent(component.parent.getRegionConfig());
      arg.presenter = Preconditions.checkNotNullFromComponent(component.parent.getLoginRequester());
      arg.androidInjector = component.buildDispatchingInjector();
    }
  }

  /**
   * Injector for EnterAgencyActivity that uses no provide* helper and no module call, only the
   * three parent getters.
   */
  public static final class EnterAgencyActivityInjectorImpl implements AndroidInjector<EnterAgencyActivity> {
    public final ActivityComponentImpl component;

    public EnterAgencyActivityInjectorImpl(ActivityComponentImpl component, EnterAgencyActivity arg) {
      this.component = component;
    }

    /**
     * Order of reads: getAuthService, getAccountLogin, getSessionStore; a null from the second
     * leaves only viewModelFactory set.
     */
    @Override
    public void inject(EnterAgencyActivity arg) {
      arg.viewModelFactory = Preconditions.checkNotNullFromComponent(component.parent.getAuthService());
      arg.authAccountManager = Preconditions.checkNotNullFromComponent(component.parent.getAccountLogin());
      arg.authEventListener = Preconditions.checkNotNullFromComponent(component.parent.getSessionStore());
    }
  }

  /**
   * Both license injectors are identical apart from their activity type: each sets licenseStore
   * from getLicenseManager.
   */
  public static final class OssLicenseActivityInjectorImpl implements AndroidInjector<OSSLicenseActivity> {
    public final ActivityComponentImpl component;

    public OssLicenseActivityInjectorImpl(ActivityComponentImpl component, OSSLicenseActivity arg) {
      this.component = component;
    }

    @Override
    public void inject(OSSLicenseActivity arg) {
      arg.licenseStore = Preconditions.checkNotNullFromComponent(component.parent.getLicenseManager());
    }
  }

  /**
   * Same single licenseStore assignment as OssLicenseActivityInjectorImpl.
   */
  public static final class OssLicenseListActivityInjectorImpl implements AndroidInjector<OSSLicenseListActivity> {
    public final ActivityComponentImpl component;

    public OssLicenseListActivityInjectorImpl(ActivityComponentImpl component, OSSLicenseListActivity arg) {
      this.component = component;
    }

    @Override
    public void inject(OSSLicenseListActivity arg) {
      arg.licenseStore = Preconditions.checkNotNullFromComponent(component.parent.getLicenseManager());
    }
  }

  /**
   * Injector for CountryChooser whose only field, tracker, is the parent's Analytics from
   * getRegionConfig.
   */
  public static final class CountryChooserInjectorImpl implements AndroidInjector<CountryChooser> {
    public final ActivityComponentImpl component;

    public CountryChooserInjectorImpl(ActivityComponentImpl component, CountryChooser arg) {
      this.component = component;
    }

    @Override
    public void inject(CountryChooser arg) {
      arg.tracker = Preconditions.checkNotNullFromComponent(component.parent.getRegionConfig());
    }
  }

  /**
   * Injector for CategoryListActivity that sets three fields from the parent, one of them wrapped
   * in a new object.
   */
  public static final class CategoryListActivityInjectorImpl implements AndroidInjector<CategoryListActivity> {
    public final ActivityComponentImpl component;

    public CategoryListActivityInjectorImpl(ActivityComponentImpl component, CategoryListActivity arg) {
      this.component = component;
    }

    /**
     * viewModelFactory is a new ViewModelFactory on each injection wrapping the parent's
     * MobileConfigManager, which is null-checked before the constructor runs.
     */
    @Override
    public void inject(CategoryListActivity arg) {
      arg.loginManager = Preconditions.checkNotNullFromComponent(component.parent.getLoginManager());
      arg.tracker = Preconditions.checkNotNullFromComponent(component.parent.getRegionConfig());
      arg.viewModelFactory = new ViewModelFactory(Preconditions.checkNotNullFromComponent(component.parent.getMobileConfigManager()));
    }
  }

  /**
   * Injector for DeviceManagerFlutterActivity that goes through the provideDeviceClient helper, so
   * a null from module.provideRequestInterceptor fails here with NullPointerException.
   */
  public static final class DeviceManagerFlutterActivityInjectorImpl implements AndroidInjector<DeviceManagerFlutterActivity> {
    public final ActivityComponentImpl component;

    public DeviceManagerFlutterActivityInjectorImpl(ActivityComponentImpl component, DeviceManagerFlutterActivity arg) {
      this.component = component;
    }

    @Override
    public void inject(DeviceManagerFlutterActivity arg) {
      // Only viewModelFactory is injected into this activity.
      arg.viewModelFactory = component.provideDeviceClient();
    }
  }

  /**
   * Injector for DeviceRegisterResultActivity; viewModelFactory and deviceInfoBuilder come from
   * two separate provideDeviceClient calls, so the module is asked twice per injection.
   */
  public static final class DeviceRegisterResultActivityInjectorImpl implements AndroidInjector<DeviceRegisterResultActivity> {
    public final ActivityComponentImpl component;

    public DeviceRegisterResultActivityInjectorImpl(ActivityComponentImpl component, DeviceRegisterResultActivity arg) {
      this.component = component;
    }

    /**
     * deviceService is set last, from provideDeviceStatus, after both DeviceInfoBuilder fields.
     */
    @Override
    public void inject(DeviceRegisterResultActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.deviceInfoBuilder = component.provideDeviceClient();
      arg.deviceService = component.provideDeviceStatus();
    }
  }

  /**
   * Injector for DeviceRegistrationActivity that mixes helpers with two argument-free module
   * calls, provideNoopListener and provideAppConfig, each null-checked.
   */
  public static final class DeviceRegistrationActivityInjectorImpl implements AndroidInjector<DeviceRegistrationActivity> {
    public final ActivityComponentImpl component;

    public DeviceRegistrationActivityInjectorImpl(ActivityComponentImpl component, DeviceRegistrationActivity arg) {
      this.component = component;
    }

    /**
     * provideAppConfig is the same module call MainActivity uses for credentialStore.
     */
    @Override
    public void inject(DeviceRegistrationActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.registrationManager = Preconditions.checkNotNullFromProvides(component.module.provideNoopListener());
      arg.deviceService = component.provideDeviceStatus();
      arg.deviceInfoProvider = Preconditions.checkNotNullFromProvides(component.module.provideAppConfig());
    }
  }

  /**
   * Injector for SignalDeviceFurtherActionActivity; one provideDeviceClient call per injection.
   */
  public static final class SignalDeviceFurtherActionActivityInjectorImpl implements AndroidInjector<SignalDeviceFurtherActionActivity> {
    public final ActivityComponentImpl component;

    public SignalDeviceFurtherActionActivityInjectorImpl(ActivityComponentImpl component, SignalDeviceFurtherActionActivity arg) {
      this.component = component;
    }

    @Override
    public void inject(SignalDeviceFurtherActionActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
    }
  }

  /**
   * Injector for SignalDeviceHelpActivity; nfcManager is set between the two provideDeviceClient
   * calls, running the module's provideApplication and provideDeviceCallback in turn.
   */
  public static final class SignalDeviceHelpActivityInjectorImpl implements AndroidInjector<SignalDeviceHelpActivity> {
    public final ActivityComponentImpl component;

    public SignalDeviceHelpActivityInjectorImpl(ActivityComponentImpl component, SignalDeviceHelpActivity arg) {
      this.component = component;
    }

    @Override
    public void inject(SignalDeviceHelpActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.nfcManager = component.provideDeviceManager();
      // analyticsTracker and viewModelFactory come from the same provider method, through
      // separate calls.
      arg.analyticsTracker = component.provideDeviceClient();
    }
  }

  /**
   * Injector for ErrorActivity; errorReporter is the ResourceStrings from provideDeviceStatus, set
   * between the two DeviceInfoBuilder fields.
   */
  public static final class ErrorActivityInjectorImpl implements AndroidInjector<ErrorActivity> {
    public final ActivityComponentImpl component;

    public ErrorActivityInjectorImpl(ActivityComponentImpl component, ErrorActivity arg) {
      this.component = component;
    }

    @Override
    public void inject(ErrorActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.errorReporter = component.provideDeviceStatus();
      // errorRouter and viewModelFactory are both filled by provideDeviceClient, called once for
      // each field.
      arg.errorRouter = component.provideDeviceClient();
    }
  }

  /**
   * Injector for SignalDeviceActivity and the only user of provideLogUploadApi; its
   * signalDeviceController is built inline by module.provideStorage instead of through a helper.
   */
  public static final class SignalDeviceActivityInjectorImpl implements AndroidInjector<SignalDeviceActivity> {
    public final ActivityComponentImpl component;

    public SignalDeviceActivityInjectorImpl(ActivityComponentImpl component, SignalDeviceActivity arg) {
      this.component = component;
    }

    /**
     * Six fields in order; the context passed to provideStorage is null-checked before the module
     * call and the result after it. loginSession is read last, so a null SignOnHelper from the
     * parent throws only after the other five fields are set.
     */
    @Override
    public void inject(SignalDeviceActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.signalDeviceController = Preconditions.checkNotNullFromProvides(component.module.provideStorage(Preconditions.checkNotNullFromComponent(component.parent.getContext())));
      arg.nfcManager = component.provideDeviceManager();
      arg.logManager = component.provideDeviceStatus();
      arg.logUploadApi = component.provideLogUploadApi();
      arg.loginSession = Preconditions.checkNotNullFromComponent(component.parent.getLoginManager());
    }
  }

  /**
   * Injects SettingsActivity with viewModelFactory and a presenter.
   */
  public static final class UserInfoFragmentInjectorImpl implements AndroidInjector<SettingsActivity> {
    public final ActivityComponentImpl component;

    public UserInfoFragmentInjectorImpl(ActivityComponentImpl component, SettingsActivity arg) {
      this.component = component;
    }

    /**
     * provideDeviceAlerts itself calls provideCacheStore, so one injection runs
     * module.provideRequestInterceptor once, module.provideDeviceInfo once and
     * module.provideUploadCoordinator once.
     */
    @Override
    public void inject(SettingsActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.presenter = component.provideDeviceAlerts();
    }
  }

  /**
   * Injects ManagedActivity; only viewModelFactory is set.
   */
  public static final class AssistantInjectorImpl implements AndroidInjector<ManagedActivity> {
    public final ActivityComponentImpl component;

    public AssistantInjectorImpl(ActivityComponentImpl component, ManagedActivity arg) {
      this.component = component;
    }

    /**
     * One provideDeviceClient call per injection, so one module.provideRequestInterceptor call.
     */
    @Override
    public void inject(ManagedActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
    }
  }

  public static final class DeviceHelpActivityInjectorImpl implements AndroidInjector<DeviceHelpActivity> {
    public final ActivityComponentImpl component;

    public DeviceHelpActivityInjectorImpl(ActivityComponentImpl component, DeviceHelpActivity arg) {
      this.component = component;
    }

    /**
     * Trace of one injection: provideDeviceClient runs for viewModelFactory, then the presenter's
     * arguments are built left to right (provideDeviceHelpManager(module), provideDeviceStatus,
     * provideDeviceClient again), then module.provideDeviceController runs once on the three.
     */
    @Override
    public void inject(DeviceHelpActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.presenter = Preconditions.checkNotNullFromProvides(component.module.provideDeviceController(DeviceHelpManagerFactory.provideDeviceHelpManager(component.module), component.provideDeviceStatus(), component.provideDeviceClient()));
    }
  }

  public static final class SupportActivityInjectorImpl implements AndroidInjector<SupportActivity> {
    public final ActivityComponentImpl component;

    public SupportActivityInjectorImpl(ActivityComponentImpl component, SupportActivity arg) {
      this.component = component;
    }

    /**
     * supportPresenter's arguments come in the order provideCacheStore, provideDeviceStatus, state
     * monitor, so the monitor is built last here, unlike provideDeviceAlerts, where it comes
     * first.
     */
    @Override
    public void inject(SupportActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.supportPresenter = Preconditions.checkNotNullFromProvides(component.module.provideSyncCoordinator(component.provideCacheStore(), component.provideDeviceStatus(), DeviceStateMonitorFactory.provideDeviceStateMonitor(component.module)));
    }
  }

  public static final class MainActivityInjectorImpl implements AndroidInjector<MainActivity> {
    public final ActivityComponentImpl component;

    public MainActivityInjectorImpl(ActivityComponentImpl component, MainActivity arg) {
      this.component = component;
    }

    /**
     * Ten fields in order. Per injection, provideDeviceClient runs twice and
     * DeviceStateMonitorFactory.provideDeviceStateMonitor runs twice, once inside
     * provideDeviceAlerts and once for serviceLocator.
     */
    @Override
    public void inject(MainActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.presenter = component.provideDeviceAlerts();
      arg.deviceRepository = component.provideDeviceStatus();
      arg.deviceService = Preconditions.checkNotNullFromProvides(component.module.provideDeviceManagerService());
      arg.nfcHelper = component.provideDeviceManager();
      // transitionHelper uses the same provider as viewModelFactory, with a separate call.
      arg.transitionHelper = component.provideDeviceClient();
      // credentialStore uses the same module.provideAppConfig call that fills
      // DeviceRegistrationActivity.deviceInfoProvider.
      arg.credentialStore = Preconditions.checkNotNullFromProvides(component.module.provideAppConfig());
      arg.helpManager = DeviceHelpManagerFactory.provideDeviceHelpManager(component.module);
      arg.serviceLocator = DeviceStateMonitorFactory.provideDeviceStateMonitor(component.module);
      arg.applicationSettings = Preconditions.checkNotNullFromComponent(component.parent.getSettings());
    }
  }

  /**
   * Injector for the devicemanager LoginActivity, the class keyed first in the map.
   */
  public static final class LoginActivityInjectorImpl implements AndroidInjector<LoginActivity> {
    public final ActivityComponentImpl component;

    public LoginActivityInjectorImpl(ActivityComponentImpl component, LoginActivity arg) {
      this.component = component;
    }

    /**
     * sessionStore is the state monitor from DeviceStateMonitorFactory and deviceStore the
     * NfcManager from provideDeviceManager; connectivityService is read last, so a null
     * NetworkMonitor from the parent throws only after the other five fields are set.
     */
    @Override
    public void inject(LoginActivity arg) {
      arg.viewModelFactory = component.provideDeviceClient();
      arg.authLauncher = Preconditions.checkNotNullFromComponent(component.parent.getLoginManager());
      arg.sessionStore = DeviceStateMonitorFactory.provideDeviceStateMonitor(component.module);
      arg.deviceStore = component.provideDeviceManager();
      arg.loginTracker = component.provideDeviceStatus();
      arg.connectivityService = Preconditions.checkNotNullFromComponent(component.parent.getAppLifecycle());
    }
  }

  /**
   * Every factory from here down has one shape: store the component, ignore the marker, and in
   * create throw NullPointerException for a null instance before returning a new injector bound to
   * the stored component. Each create call returns a fresh injector.
   */
  public static final class ScopeInjectorFactory implements AndroidInjector.Factory<NormalLoginFragment> {
    public final ActivityComponentImpl component;

    public ScopeInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    /**
     * Although ScopeInjectorImpl ignores the fragment, a null fragment still fails at this check.
     */
    @Override
    public AndroidInjector<NormalLoginFragment> create(NormalLoginFragment arg) {
      Preconditions.checkNotNull(arg);
      return new ScopeInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for the FederatedLoginFragment key; the injector it returns fills only presenter.
   */
  public static final class LoginFragmentInjectorFactory implements AndroidInjector.Factory<FederatedLoginFragment> {
    public final ActivityComponentImpl component;

    public LoginFragmentInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<FederatedLoginFragment> create(FederatedLoginFragment arg) {
      Preconditions.checkNotNull(arg);
      return new LoginFragmentInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for NativeLoginActivity; the dispatcher for androidInjector is built when inject runs,
   * not here in create.
   */
  public static final class NativeLoginActivityInjectorFactory implements AndroidInjector.Factory<NativeLoginActivity> {
    public final ActivityComponentImpl component;

    public NativeLoginActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<NativeLoginActivity> create(NativeLoginActivity arg) {
      Preconditions.checkNotNull(arg);
      return new NativeLoginActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Typed on the fully qualified auth-login LoginActivity, separate from
   * LoginActivityInjectorFactory at the end, which is typed on the devicemanager LoginActivity.
   */
  public static final class AuthLoginActivityInjectorFactory implements AndroidInjector.Factory<com.tellevel.mobile.auth.login.LoginActivity> {
    public final ActivityComponentImpl component;

    public AuthLoginActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<com.tellevel.mobile.auth.login.LoginActivity> create(com.tellevel.mobile.auth.login.LoginActivity arg) {
      Preconditions.checkNotNull(arg);
      return new AuthLoginActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for EnterAgencyActivity; its injector reads parent getters only.
   */
  public static final class EnterAgencyActivityInjectorFactory implements AndroidInjector.Factory<EnterAgencyActivity> {
    public final ActivityComponentImpl component;

    public EnterAgencyActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<EnterAgencyActivity> create(EnterAgencyActivity arg) {
      Preconditions.checkNotNull(arg);
      return new EnterAgencyActivityInjectorImpl(component, arg);
    }
  }

  /**
   * The two license factories differ only in the activity type they accept and the injector they
   * return.
   */
  public static final class OssLicenseActivityInjectorFactory implements AndroidInjector.Factory<OSSLicenseActivity> {
    public final ActivityComponentImpl component;

    public OssLicenseActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<OSSLicenseActivity> create(OSSLicenseActivity arg) {
      Preconditions.checkNotNull(arg);
      return new OssLicenseActivityInjectorImpl(component, arg);
    }
  }

  public static final class OssLicenseListActivityInjectorFactory implements AndroidInjector.Factory<OSSLicenseListActivity> {
    public final ActivityComponentImpl component;

    public OssLicenseListActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<OSSLicenseListActivity> create(OSSLicenseListActivity arg) {
      Preconditions.checkNotNull(arg);
      return new OssLicenseListActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for CountryChooser, returning the single-field tracker injector.
   */
  public static final class CountryChooserInjectorFactory implements AndroidInjector.Factory<CountryChooser> {
    public final ActivityComponentImpl component;

    public CountryChooserInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CountryChooser> create(CountryChooser arg) {
      Preconditions.checkNotNull(arg);
      return new CountryChooserInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for CategoryListActivity; each injector it makes builds its own ViewModelFactory when
   * inject runs.
   */
  public static final class CategoryListActivityInjectorFactory implements AndroidInjector.Factory<CategoryListActivity> {
    public final ActivityComponentImpl component;

    public CategoryListActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CategoryListActivity> create(CategoryListActivity arg) {
      Preconditions.checkNotNull(arg);
      return new CategoryListActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for DeviceManagerFlutterActivity, returning a one-field injector.
   */
  public static final class DeviceManagerFlutterActivityInjectorFactory implements AndroidInjector.Factory<DeviceManagerFlutterActivity> {
    public final ActivityComponentImpl component;

    public DeviceManagerFlutterActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<DeviceManagerFlutterActivity> create(DeviceManagerFlutterActivity arg) {
      Preconditions.checkNotNull(arg);
      return new DeviceManagerFlutterActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for DeviceRegisterResultActivity.
   */
  public static final class DeviceRegisterResultActivityInjectorFactory implements AndroidInjector.Factory<DeviceRegisterResultActivity> {
    public final ActivityComponentImpl component;

    public DeviceRegisterResultActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<DeviceRegisterResultActivity> create(DeviceRegisterResultActivity arg) {
      Preconditions.checkNotNull(arg);
      return new DeviceRegisterResultActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for DeviceRegistrationActivity.
   */
  public static final class DeviceRegistrationActivityInjectorFactory implements AndroidInjector.Factory<DeviceRegistrationActivity> {
    public final ActivityComponentImpl component;

    public DeviceRegistrationActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<DeviceRegistrationActivity> create(DeviceRegistrationActivity arg) {
      Preconditions.checkNotNull(arg);
      return new DeviceRegistrationActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for SignalDeviceFurtherActionActivity.
   */
  public static final class SignalDeviceFurtherActionActivityInjectorFactory implements AndroidInjector.Factory<SignalDeviceFurtherActionActivity> {
    public final ActivityComponentImpl component;

    public SignalDeviceFurtherActionActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SignalDeviceFurtherActionActivity> create(SignalDeviceFurtherActionActivity arg) {
      Preconditions.checkNotNull(arg);
      return new SignalDeviceFurtherActionActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for SignalDeviceHelpActivity.
   */
  public static final class SignalDeviceHelpActivityInjectorFactory implements AndroidInjector.Factory<SignalDeviceHelpActivity> {
    public final ActivityComponentImpl component;

    public SignalDeviceHelpActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SignalDeviceHelpActivity> create(SignalDeviceHelpActivity arg) {
      Preconditions.checkNotNull(arg);
      return new SignalDeviceHelpActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for ErrorActivity.
   */
  public static final class ErrorActivityInjectorFactory implements AndroidInjector.Factory<ErrorActivity> {
    public final ActivityComponentImpl component;

    public ErrorActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ErrorActivity> create(ErrorActivity arg) {
      Preconditions.checkNotNull(arg);
      return new ErrorActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for SignalDeviceActivity.
   */
  public static final class SignalDeviceActivityInjectorFactory implements AndroidInjector.Factory<SignalDeviceActivity> {
    public final ActivityComponentImpl component;

    public SignalDeviceActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SignalDeviceActivity> create(SignalDeviceActivity arg) {
      Preconditions.checkNotNull(arg);
      return new SignalDeviceActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Typed on SettingsActivity and returns UserInfoFragmentInjectorImpl, matching the
   * SettingsActivity key in the map.
   */
  public static final class UserInfoFragmentInjectorFactory implements AndroidInjector.Factory<SettingsActivity> {
    public final ActivityComponentImpl component;

    public UserInfoFragmentInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SettingsActivity> create(SettingsActivity arg) {
      Preconditions.checkNotNull(arg);
      return new UserInfoFragmentInjectorImpl(component, arg);
    }
  }

  /**
   * Typed on ManagedActivity, so its create accepts only ManagedActivity instances and returns
   * AssistantInjectorImpl.
   */
  public static final class AssistantInjectorFactory implements AndroidInjector.Factory<ManagedActivity> {
    public final ActivityComponentImpl component;

    public AssistantInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ManagedActivity> create(ManagedActivity arg) {
      Preconditions.checkNotNull(arg);
      return new AssistantInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for DeviceHelpActivity.
   */
  public static final class DeviceHelpActivityInjectorFactory implements AndroidInjector.Factory<DeviceHelpActivity> {
    public final ActivityComponentImpl component;

    public DeviceHelpActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<DeviceHelpActivity> create(DeviceHelpActivity arg) {
      Preconditions.checkNotNull(arg);
      return new DeviceHelpActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for SupportActivity.
   */
  public static final class SupportActivityInjectorFactory implements AndroidInjector.Factory<SupportActivity> {
    public final ActivityComponentImpl component;

    public SupportActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SupportActivity> create(SupportActivity arg) {
      Preconditions.checkNotNull(arg);
      return new SupportActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Factory for MainActivity, whose injector sets the most fields of any in this class.
   */
  public static final class MainActivityInjectorFactory implements AndroidInjector.Factory<MainActivity> {
    public final ActivityComponentImpl component;

    public MainActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<MainActivity> create(MainActivity arg) {
      Preconditions.checkNotNull(arg);
      return new MainActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Typed on the devicemanager LoginActivity, the simple-name import in this file.
   */
  public static final class LoginActivityInjectorFactory implements AndroidInjector.Factory<LoginActivity> {
    public final ActivityComponentImpl component;

    public LoginActivityInjectorFactory(ActivityComponentImpl component, LoginActivityInjectorFactoryProvider marker) {
      this.component = component;
    }

    @Override
    public AndroidInjector<LoginActivity> create(LoginActivity arg) {
      Preconditions.checkNotNull(arg);
      return new LoginActivityInjectorImpl(component, arg);
    }
  }

  /**
   * Holds a module and a parent in public fields, both null until assigned; outside code can reach
   * only the marker constructor, which delegates to the private one.
   */
  public static final class ComponentBuilder {
    /**
     * The same pair the component constructor takes as its first two arguments.
     */
    public AppModule module;

    public AppComponent parent;

    // The parameter is an unused access marker.
    public ComponentBuilder(LoginActivityInjectorFactoryProvider marker) {
      this();
    }

    private ComponentBuilder() {
    }
  }
}
