/*
 * Implements AppComponent by wiring every Provider once in the constructor, each fed with the
 * providers it depends on, so the graph is laid out in dependency order. Most providers are
 * wrapped in DoubleCheck, so each builds its object on the first get and returns that same object
 * afterwards. The three per-type config manager providers and the registry provider are not
 * wrapped. Many bindings are read from the AuthComponent made by networkConfigProvider, which
 * needs the application, settings, analytics and debug flag. Accessors only call get, so nothing
 * is created until first requested.
 */
package app.core;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import app.network.ApiServiceFactory;

import com.tellevel.mobile.auth.api.v2.LoginPublicApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.tellevel.mobile.auth.model.ServerRegionManager;
import com.ixlevik.sdk.ApplicationSettings;
import com.ixlevik.sdk.config.CaptureConfigManager;
import com.ixlevik.sdk.config.CaptureConfigManagerFactory;
import com.ixlevik.sdk.config.ConfigManagerMapFactory;
import com.ixlevik.sdk.config.ConfigManagerRegistry;
import com.ixlevik.sdk.config.DeviceManagerConfigManager;
import com.ixlevik.sdk.config.DeviceManagerConfigManagerFactory;
import com.ixlevik.sdk.config.MobileConfigManager;
import com.ixlevik.sdk.config.MobileConfigService;
import com.ixlevik.sdk.config.ViewConfigManager;
import com.ixlevik.sdk.config.ViewConfigManagerFactory;
import com.ixlevik.sdk.model.config.CaptureConfig;
import com.ixlevik.sdk.model.config.DeviceManagerConfig;
import com.ixlevik.sdk.model.config.MobileConfig;
import com.ixlevik.sdk.model.config.ViewConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import app.support.SecureStorage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import events.AuthEventListener;

import analytics.Analytics;

import app.inject.AccountManagerFactory;
import app.inject.AppComponentFactory;
import app.inject.ApplicationContextFactory;
import app.inject.ApplicationSettingsFactory;
import app.inject.ConfigStoreFactory;
import app.inject.ConnectivityManagerFactory;
import app.inject.EventBusFactory;
import app.inject.HttpClientFactory;
import app.inject.JsonDeserializersFactory;
import app.inject.JsonRegistryFactory;
import app.inject.LicenseManagerFactory;
import app.inject.LocationManagerFactory;
import app.inject.LoginCallbacksFactory;
import app.inject.LoginFlowFactory;
import app.inject.LoginPublicApiFactory;
import app.inject.LoginSessionFactory;
import app.inject.MixpanelTrackerFactory;
import app.inject.MobileConfigManagerFactory;
import app.inject.MobileConfigServiceFactory;
import app.inject.NetworkMonitorFactory;
import app.inject.NotificationManagerFactory;
import app.inject.OkHttpClientCreatorFactory;
import app.inject.PowerManagerFactory;
import app.inject.ServerRegionManagerFactory;
import app.inject.ServiceRegionFactory;
import app.inject.StorageProviderFactory;
import app.inject.SubscriberApiFactory;
import app.inject.TokenStoreFactory;
import app.inject.WifiManagerFactory;

import network.RetrofitServiceFactory;

import java.util.Map;

import javax.inject.Provider;

import connectivity.NetworkMonitor;

import app.auth.di.AuthComponent;

import auth.OkHttpClientCreator;

import app.login2.EnterAgencyViewModelFactory;
import app.login2.NativeLoginViewModelFactory;

/**
 * All fields are public and assigned only in the constructor; the three config-map fields are
 * declared after the accessors but are assigned at the end of the constructor.
 */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
    // InstanceFactory returns the exact application object passed to the constructor on every get.
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<ApplicationSettings> applicationSettingsProvider;
    public Provider<Analytics> regionConfigProvider;
    // Holds allowDebug; read by the provider that builds the AuthComponent.
    public Provider<Boolean> debugBuildProvider;
    // The AuthComponent provider; the sign-on, auth, account, login, view-model factory, network
    // monitor, HTTP, storage, event and API bindings all take it as an input.
    public Provider<AuthComponent> networkConfigProvider;
    public Provider<SignOnHelper> loginManagerProvider;
    public Provider<AuthManager> accountLoginProvider;
    public Provider<LocationManager> locationManagerProvider;
    public Provider<PowerManager> powerManagerProvider;
    public Provider<AccountManager> accountManagerProvider;
    public Provider<ServerRegionManager> serverRegionManagerProvider;
    public Provider<WifiManager> wifiManagerProvider;
    public Provider<NotificationManager> notificationManagerProvider;
    public Provider<ConnectivityManager> connectivityManagerProvider;
    public Provider<NetworkMonitor> appLifecycleProvider;
    public Provider<LoginService> loginRequesterProvider;
    public Provider<EnterAgencyViewModelFactory> authServiceProvider;
    public Provider<NativeLoginViewModelFactory> tokenServiceProvider;
    public Provider<OkHttpClientCreator> sessionConfigProvider;
    public Provider<GsonBuilder> deviceInfoProvider;
    public Provider<Gson> logUploadHttpProvider;
    public Provider<RetrofitServiceFactory> httpClientProvider;
    public Provider<ApiServiceFactory> deviceRegistryProvider;
    public Provider<SecureStorage> licenseStoreProvider;
    public Provider<com.ixlevik.sdk.license.LicenseStore> licenseManagerProvider;
    public Provider<AuthEventListener> sessionStoreProvider;
    public Provider<SubscriberApi> subscriberApiProvider;
    public Provider<LoginPublicApi> loginPublicApiProvider;
    public Provider<MobileConfigService> configServiceProvider;
    public Provider<CaptureConfigManager> captureConfigManagerProvider;
    public Provider<ViewConfigManager> viewConfigManagerProvider;
    public Provider<DeviceManagerConfigManager> deviceManagerConfigManagerProvider;

    public Provider<Class<? extends MobileConfig>> configClassProvider;
    // Each factory receives a field's value at the moment it is constructed, so a provider must be
    // assigned before any later line passes it on; moving a line below a user would hand that user
    // null.
    public DaggerAppComponent(Application application, Boolean allowDebug, Class configClass, ComponentAccess access) {
        applicationProvider = InstanceFactory.create(application);
        // DoubleCheck makes the context lazy and single: the factory runs on the first get and its
        // result is returned for every later call.
        contextProvider = DoubleCheck.provider(new ApplicationContextFactory(applicationProvider));
        applicationSettingsProvider = DoubleCheck.provider(new ApplicationSettingsFactory(contextProvider));
        regionConfigProvider = DoubleCheck.provider(new MixpanelTrackerFactory(contextProvider));
        debugBuildProvider = InstanceFactory.create(allowDebug);
        // The AuthComponent is built from the application, the settings, the analytics object and
        // the fixed debug flag, and is cached after its first get.
        networkConfigProvider = DoubleCheck.provider(new AppComponentFactory(applicationProvider, applicationSettingsProvider, regionConfigProvider, debugBuildProvider));
        loginManagerProvider = DoubleCheck.provider(new LoginSessionFactory(networkConfigProvider));
        accountLoginProvider = DoubleCheck.provider(new LoginFlowFactory(networkConfigProvider));
        locationManagerProvider = DoubleCheck.provider(new LocationManagerFactory(contextProvider));
        powerManagerProvider = DoubleCheck.provider(new PowerManagerFactory(contextProvider));
        accountManagerProvider = DoubleCheck.provider(new AccountManagerFactory(networkConfigProvider));
        serverRegionManagerProvider = DoubleCheck.provider(new ServerRegionManagerFactory(contextProvider));
        wifiManagerProvider = DoubleCheck.provider(new WifiManagerFactory(contextProvider));
        notificationManagerProvider = DoubleCheck.provider(new NotificationManagerFactory(contextProvider));
        connectivityManagerProvider = DoubleCheck.provider(new ConnectivityManagerFactory(contextProvider));
        // The network monitor combines the system ConnectivityManager provider with the
        // AuthComponent.
        appLifecycleProvider = DoubleCheck.provider(new NetworkMonitorFactory(connectivityManagerProvider, networkConfigProvider));
        loginRequesterProvider = DoubleCheck.provider(new LoginCallbacksFactory(networkConfigProvider));
        authServiceProvider = DoubleCheck.provider(new ConfigStoreFactory(networkConfigProvider));
        tokenServiceProvider = DoubleCheck.provider(new ServiceRegionFactory(networkConfigProvider));
        sessionConfigProvider = DoubleCheck.provider(new OkHttpClientCreatorFactory(networkConfigProvider));
        // JSON chain: one shared GsonBuilder feeds the Gson provider, and that single Gson is used
        // by the Retrofit factory and all three config managers.
        deviceInfoProvider = DoubleCheck.provider(JsonDeserializersFactory.InstanceHolder.INSTANCE);
        logUploadHttpProvider = DoubleCheck.provider(new JsonRegistryFactory(deviceInfoProvider));
        // The Retrofit service factory needs both the AuthComponent and the shared Gson, so both
        // are assigned above.
        httpClientProvider = DoubleCheck.provider(new HttpClientFactory(networkConfigProvider, logUploadHttpProvider));
        deviceRegistryProvider = DoubleCheck.provider(new TokenStoreFactory(networkConfigProvider));
        licenseStoreProvider = DoubleCheck.provider(new StorageProviderFactory(networkConfigProvider));
        // The license store is built from the context alone, unlike the storage provider above,
        // which comes from the AuthComponent.
        licenseManagerProvider = DoubleCheck.provider(new LicenseManagerFactory(contextProvider));
        sessionStoreProvider = DoubleCheck.provider(new EventBusFactory(networkConfigProvider));
        subscriberApiProvider = DoubleCheck.provider(new SubscriberApiFactory(networkConfigProvider));
        loginPublicApiProvider = DoubleCheck.provider(new LoginPublicApiFactory(networkConfigProvider));
        // The config class must be wrapped before the MobileConfigManager factory at the end of
        // the constructor receives it.
        configClassProvider = InstanceFactory.create(configClass);
        // The config service depends on the context, sign-on helper, settings and Retrofit
        // factory, all assigned earlier, and is cached once built.
        configServiceProvider = DoubleCheck.provider(new MobileConfigServiceFactory(contextProvider, loginManagerProvider, applicationSettingsProvider, httpClientProvider));
        // These three per-type managers are not wrapped in DoubleCheck, so no caching is added
        // here and each get goes straight to its factory.
        captureConfigManagerProvider = new CaptureConfigManagerFactory(contextProvider, logUploadHttpProvider, configServiceProvider);
        viewConfigManagerProvider = new ViewConfigManagerFactory(contextProvider, logUploadHttpProvider, configServiceProvider);
        deviceManagerConfigManagerProvider = new DeviceManagerConfigManagerFactory(contextProvider, logUploadHttpProvider, configServiceProvider);
        // Builds a three-entry map from each config subclass to its manager provider; for example,
        // looking up ViewConfig.class yields viewConfigManagerProvider. The raw Provider casts let
        // the specific providers sit under the wildcard value type.
        configManagersProvider = MapProviderFactory.<Class<? extends MobileConfig>, MobileConfigManager<? extends MobileConfig>>builder(3).put(CaptureConfig.class, (Provider) captureConfigManagerProvider).put(ViewConfig.class, (Provider) viewConfigManagerProvider).put(DeviceManagerConfig.class, (Provider) deviceManagerConfigManagerProvider).build();
        // The registry is made from the map provider and is not cached.
        configManagerRegistryProvider = new ConfigManagerMapFactory(configManagersProvider);
        // The app-wide manager is built from the config class given to the constructor and from
        // the registry, and is cached after first use.
        mobileConfigManagerProvider = DoubleCheck.provider(new MobileConfigManagerFactory(configClassProvider, configManagerRegistryProvider));
    }

    // Each accessor below just calls get on its provider; for a DoubleCheck-wrapped provider the
    // first call builds the object and later calls return the same one.
    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public ApplicationSettings getSettings() {
        return applicationSettingsProvider.get();
    }

    @Override
    public Analytics getRegionConfig() {
        // Returns the Analytics object built from the context, cached after the first call.
        return regionConfigProvider.get();
    }

    @Override
    public SignOnHelper getLoginManager() {
        return loginManagerProvider.get();
    }

    @Override
    public AuthManager getAccountLogin() {
        return accountLoginProvider.get();
    }

    @Override
    public LoginService getLoginRequester() {
        return loginRequesterProvider.get();
    }

    @Override
    public EnterAgencyViewModelFactory getAuthService() {
        // Returns the EnterAgencyViewModelFactory that ConfigStoreFactory derives from the
        // AuthComponent.
        return authServiceProvider.get();
    }

    @Override
    public NativeLoginViewModelFactory getTokenService() {
        // Returns the NativeLoginViewModelFactory that ServiceRegionFactory derives from the
        // AuthComponent.
        return tokenServiceProvider.get();
    }

    @Override
    public com.ixlevik.sdk.license.LicenseStore getLicenseManager() {
        // Returns the license store built from the context only.
        return licenseManagerProvider.get();
    }

    @Override
    public AuthEventListener getSessionStore() {
        return sessionStoreProvider.get();
    }

    @Override
    public RetrofitServiceFactory getHttpClient() {
        // Returns the single Retrofit service factory, whose first use also builds the shared
        // Gson.
        return httpClientProvider.get();
    }

    @Override
    public NetworkMonitor getAppLifecycle() {
        return appLifecycleProvider.get();
    }

    @Override
    public MobileConfigManager<? extends MobileConfig> getMobileConfigManager() {
        return mobileConfigManagerProvider.get();
    }

    // Provider of the three-entry map from config subclass to manager provider.
    public Provider<Map<Class<? extends MobileConfig>, Provider<MobileConfigManager<? extends MobileConfig>>>> configManagersProvider;
    public Provider<ConfigManagerRegistry> configManagerRegistryProvider;
    public Provider<MobileConfigManager<? extends MobileConfig>> mobileConfigManagerProvider;

    // Holds the three construction inputs; BaseApplication fills the public fields, checks each
    // for null, and passes them to the DaggerAppComponent constructor.
    public static final class Builder {
        public Application application;
        public Boolean allowDebug;
        public Class<? extends MobileConfig> configClass;

        private Builder() {
        }

        public Builder(BuilderAccess access) {
            this();
        }
    }
}
