/*
 * Dagger module that wires the app's object graph around one AuthComponent. provideAppComponent
 * builds that component from the package name, settings, analytics and a debug flag, and many
 * other providers here just expose one of its getters as an app-level binding. The rest fetch
 * Android system services from the application Context, build a Gson registry with subscriber
 * deserializers, and map config classes to managers through multibindings. Because so many
 * bindings take the AuthComponent, a failure while building it breaks all of them.
 */
package app.inject;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.tellevel.mobile.auth.api.v2.LoginPublicApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.tellevel.mobile.auth.model.ServerRegionManager;
import com.tellevel.mobile.auth.network.deserializers.SubscriberDeserializers;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.sdk.ApplicationSettings;
import com.ixlevik.sdk.AxonApp;
import com.ixlevik.sdk.config.CaptureConfigManager;
import com.ixlevik.sdk.config.ConfigManagerRegistry;
import com.ixlevik.sdk.config.DeviceManagerConfigManager;
import com.ixlevik.sdk.config.MobileConfigManager;
import com.ixlevik.sdk.config.MobileConfigService;
import com.ixlevik.sdk.config.ViewConfigManager;
import com.ixlevik.sdk.license.LicenseStore;
import com.ixlevik.sdk.model.config.CaptureConfig;
import com.ixlevik.sdk.model.config.DeviceManagerConfig;
import com.ixlevik.sdk.model.config.MobileConfig;
import com.ixlevik.sdk.model.config.ViewConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import javax.inject.Named;
import javax.inject.Singleton;

import analytics.Analytics;
import app.auth.di.AuthComponent;
import app.auth.di.DaggerAuthComponent;
import app.login2.EnterAgencyViewModelFactory;
import app.login2.NativeLoginViewModelFactory;
import app.login2.SignOnClientParams;
import app.network.ApiServiceFactory;
import app.support.SecureStorage;
import auth.OkHttpClientCreator;
import connectivity.NetworkMonitor;
import events.AuthEventListener;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import network.RetrofitServiceFactory;
import tracking.MixpanelAnalytics;

/**
 * Provides class based dependencies.
 */
@Module
public abstract class AppModule {

    /**
     * Adds {@link com.tellevel.mobile.auth.network.deserializers.SubscriberDeserializers}
     */
    @Singleton
    @Provides
    public static GsonBuilder provideJsonDeserializers() {
        // Deserializers are registered on the fresh builder before it is returned, so any Gson
        // created from this builder includes them.
        GsonBuilder runner = new GsonBuilder();
        SubscriberDeserializers.registerDeserializers(runner);
        return runner;
    }

    @Provides @Singleton
    public static Gson provideJsonRegistry(GsonBuilder runner) {
        // This takes the GsonBuilder binding as a parameter, so the subscriber deserializers
        // are already registered when the registry is built.
        return runner.create();
    }

    @Provides @Singleton
    public static LicenseStore provideLicenseManager(Context context) {
        // The store is constructed over the context's AssetManager, and each call of this method
        // builds a new store.
        return new LicenseStore(context.getAssets());
    }

    @Provides @Singleton
    public static NotificationManager provideNotificationManager(Context context) {
        // getSystemService returns Object, so this and the other system-service providers cast the
        // result to the manager type that matches the service-name constant.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides @Singleton
    public static LocationManager provideLocationManager(Context context){
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides @Singleton
    public static PowerManager providePowerManager(Context context){
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Provides
    @Singleton
    public static RetrofitServiceFactory provideSessionStore(AuthComponent authComponent, Gson registry) {
        // The factory is built from the AuthComponent's token service and the shared Gson
        // registry, so this binding needs both provideAppComponent and provideJsonRegistry to
        // resolve first.
        return new RetrofitServiceFactory(authComponent.getTokenService(), registry);
    }

    @Provides @Singleton
    public static MobileConfigService provideMobileConfigService(final Context context, final SignOnHelper loginSession, final ApplicationSettings settings, final RetrofitServiceFactory sessionStore){
        // The four dependencies go to the constructor in the same order as the parameters. The
        // SignOnHelper argument comes from the AuthComponent through provideLoginSession.
        return new MobileConfigService(context, loginSession, settings, sessionStore);
    }

    @Provides
    @Singleton
    public static AuthEventListener provideEventBus(AuthComponent component) {
        // No new object is made here: the AuthEventListener binding is whatever the component's
        // getHttpClient() returns.
        return component.getHttpClient();
    }

    @Provides @Singleton
    public static OkHttpClientCreator provideEventTracker(AuthComponent component) {
        // The OkHttpClientCreator binding comes from the same getTokenService() getter that
        // provideSessionStore and provideNetworkMonitor call.
        return component.getTokenService();
    }

    @Provides @Singleton
    public static Context provideApplicationContext(Application application) {
        // This is the module's only Context binding, so every Context parameter in this module
        // receives the application context rather than the Application object.
        return application.getApplicationContext();
    }

    @Binds
    @IntoMap
    @MobileConfigKey(DeviceManagerConfig.class)
    public abstract MobileConfigManager<? extends MobileConfig> bindDeviceManagerConfig(DeviceManagerConfigManager deviceManagerConfigManager);

    @Binds
    @IntoMap
    @MobileConfigKey(CaptureConfig.class)
    public abstract MobileConfigManager<? extends MobileConfig> bindCaptureConfig(CaptureConfigManager captureConfigManager);

    @Binds
    @IntoMap
    @MobileConfigKey(ViewConfig.class)
    public abstract MobileConfigManager<? extends MobileConfig> bindViewConfig(ViewConfigManager viewConfigManager);

    @Provides
    @Singleton
    public static MobileConfigManager<? extends MobileConfig> provideMobileConfigManager(final Class<? extends MobileConfig> mobileConfigClass, final ConfigManagerRegistry managerRegistry) {
        final MobileConfigManager<? extends MobileConfig> mobileConfigManager = managerRegistry.getMobileConfigManager(mobileConfigClass);
        // If the registry returns null for the class, the binding fails at once with an
        // IllegalArgumentException naming the class's simple name, rather than handing out null.
        if (mobileConfigManager == null) {
            throw new IllegalArgumentException("Invalid config manager type specified " + mobileConfigClass.getSimpleName());
        }

        return mobileConfigManager;
    }

    @Provides
    @Singleton
    public static SignOnHelper provideLoginSession(final AuthComponent component) {
        // The SignOnHelper binding is the component's getLoginViewModel() result, and
        // provideMobileConfigService receives it.
        return component.getLoginViewModel();
    }

    /**
     * Builds the auth component for the running app.
     */
    @Provides @Singleton
    public static AuthComponent provideAppComponent(final Application app, final ApplicationSettings settings, Analytics mixpanel, @Named("Debug") boolean isDebug) {
        // The package name alone decides which AxonApp constant, and so which app id, the auth
        // component is configured for.
        final String packageName = app.getPackageName();
        final AxonApp axonApp;
        // Order matters here. The device manager and flex prefixes also start with com.ixlevik,
        // so they must be tested before the generic com.ixlevik branch.
        if (packageName.startsWith("com.ixlevik.axon.devicemanager")) {
            axonApp = AxonApp.AXON_DEVICE_MANAGER;
        } else if (packageName.startsWith("com.ixlevik.flex")) {
            axonApp = AxonApp.AXON_VIEW;
        } else if (packageName.startsWith("com.ixlevik")) {
            // For example, a package named com.ixlevik.capture fails the device manager and flex
            // prefixes, then matches here and becomes AXON_CAPTURE.
            axonApp = AxonApp.AXON_CAPTURE;
        } else if (packageName.startsWith("com.tellevel.apollo") || packageName.startsWith("com.tellevel.aria")) {
            axonApp = AxonApp.AXON_AWARE;
        } else if (packageName.startsWith("com.tellevel.axonair")) {
            axonApp = AxonApp.AXON_AIR;
        } else if (packageName.startsWith("com.tellevel")
                && (packageName.contains("sample") || packageName.contains("demo"))) {
            // Only com.tellevel packages not matched above reach this branch, and sample or demo may
            // appear anywhere in the name, not just as a prefix.
            axonApp = AxonApp.AXON_SAMPLE_APP;
        } else {
            // Any other package, including every one outside com.ixlevik and com.tellevel, maps to
            // UNKNOWN.
            axonApp = AxonApp.UNKNOWN;
        }

        // Numeric app id, chosen by the app's position in AxonApp
        final int appId;
        // Example: ordinal 3 gives appId 12 and ordinal 4 gives 15. Any ordinal from 5 up falls to
        // the default case and gives 0.
        switch (axonApp.ordinal()) {
            case 0:
                appId = 3;
                break;
            case 1:
                appId = 4;
                break;
            case 2:
                appId = 5;
                break;
            case 3:
                appId = 12;
                break;
            case 4:
                appId = 15;
                break;
            default:
                appId = 0;
                break;
        }

        // The last argument is true only when appId is 5, which the switch yields only for ordinal
        // 2. The installation id and the settings.prefs value also come from the settings.
        final SignOnClientParams params = new SignOnClientParams(settings.getInstallationId(), appId, settings.prefs, appId == 5);

        // The builder receives the application context, the analytics object, the client params
        // and the debug flag, and build() creates a new component on each call of this method.
        return DaggerAuthComponent.builder()
            .context(app.getApplicationContext())
            .appModule(mixpanel)
            .config(params)
            .flag(isDebug)
            .build();
    }

    @Provides
    @Singleton
    public static Analytics provideMixpanelTracker(Context context) {
        // The token is read from the string resource R.string.mixpanel_token, and the MixpanelAPI
        // instance for it is wrapped in a new MixpanelAnalytics.
        return new MixpanelAnalytics(MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token)));
    }

    @Provides @Singleton
    public static ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides @Singleton
    public static NetworkMonitor provideNetworkMonitor(ConnectivityManager connectivityManager, AuthComponent component) {
        // The monitor pairs the connectivity service with the component's token service, so it
        // also depends on provideAppComponent.
        return new NetworkMonitor(connectivityManager, component.getTokenService());
    }

    @Provides @Singleton
    public static ServerRegionManager provideServerRegionManager(Context context) {
        // The manager comes from its own getInstance method, so this binding returns whatever
        // object that method hands out for the context.
        return ServerRegionManager.getInstance(context);
    }

    @Provides @Singleton
    public static AuthManager provideLoginFlow(AuthComponent component) {
        // This provider and the component-backed providers after it each return one AuthComponent
        // getter result, with no logic of their own.
        return component.getAuthRepository();
    }

    @Provides @Singleton
    public static ApiServiceFactory provideTokenStore(AuthComponent component) {
        return component.getStorage();
    }

    @Provides @Singleton
    public static EnterAgencyViewModelFactory provideConfigStore(AuthComponent component) {
        return component.getSessionRepository();
    }

    @Provides @Singleton
    public static LoginService provideLoginCallbacks(AuthComponent component) {
        return component.getLoginManager();
    }

    @Provides @Singleton
    public static LoginPublicApi provideLoginPublicApi(AuthComponent component) {
        return component.getLoginPublicApi();
    }

    @Provides
    @Singleton
    public static NativeLoginViewModelFactory provideServiceRegion(final AuthComponent component) {
        return component.getDeviceSession();
    }

    /**
     * Returns the {@link AccountManager} held by the auth component.
     */
    @Provides
    @Singleton
    public static AccountManager provideAccountManager(AuthComponent component) {
        return component.getAccountManager();
    }

    @Provides @Singleton
    @SuppressLint("WifiManagerPotentialLeak")
    public static WifiManager provideWifiManager(Context context) {
        // The context here is the application context from provideApplicationContext. The
        // SuppressLint annotation turns off the lint check named in it for this method only.
        return (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    }

    @Provides @Singleton
    public static SecureStorage provideDataStore(AuthComponent component) {
        return component.getSessionStore();
    }

    @Provides @Singleton
    public static SubscriberApi provideSubscriberApi(AuthComponent component) {
        return component.getSubscriberApi();
    }

    @Provides @Singleton
    public static ApplicationSettings provideApplicationSettings(Context context) {
        // provideAppComponent reads this object's installation id and prefs, so this binding must
        // resolve before the auth component can be built.
        return ApplicationSettings.getInstance(context);
    }
}
