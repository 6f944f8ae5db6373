/*
 * Declares the application-wide singleton object graph, built from AppModule plus Dagger's Android
 * support injection module. Each accessor hands out one object managed by the graph, such as
 * settings, the Retrofit service factory, the license store, the network monitor, the config
 * manager and several login helpers.
 */
package app.core;

import android.content.Context;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.ixlevik.sdk.ApplicationSettings;
import com.ixlevik.sdk.config.MobileConfigManager;
import com.ixlevik.sdk.model.config.MobileConfig;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import events.AuthEventListener;

import analytics.Analytics;

import app.inject.AppModule;

import network.RetrofitServiceFactory;

import connectivity.NetworkMonitor;

import javax.inject.Singleton;

import app.login2.EnterAgencyViewModelFactory;
import app.login2.NativeLoginViewModelFactory;

@Singleton
@Component(modules = {
        AppModule.class,
        AndroidSupportInjectionModule.class
})
public interface AppComponent {

    // Returns the application context held by the graph.
    Context getContext();

    ApplicationSettings getSettings();
    AuthEventListener getSessionStore();
    com.ixlevik.sdk.license.LicenseStore getLicenseManager();
    NetworkMonitor getAppLifecycle();
    RetrofitServiceFactory getHttpClient();
    // The wildcard lets the graph return a manager for whichever MobileConfig subclass was given
    // when the component was built.
    MobileConfigManager<? extends MobileConfig> getMobileConfigManager();

    Analytics getRegionConfig();
    SignOnHelper getLoginManager();
    AuthManager getAccountLogin();
    LoginService getLoginRequester();
    EnterAgencyViewModelFactory getAuthService();
    NativeLoginViewModelFactory getTokenService();
}
