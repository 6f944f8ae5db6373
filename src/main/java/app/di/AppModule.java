/*
 * Dagger module that supplies device-help, support, logging and device-info objects, built from
 * the DeviceManagerApplication given to its constructor or from other bindings in the graph. None
 * of the methods is scoped, so each request calls the method again. The methods that use new
 * return a fresh object each time, while provideApplication and provideAppConfig return the held
 * application and its settings field.
 */
package app.di;

import android.content.Context;

import devicemanager.network.DeviceManagerClient;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.LogoutHelper;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.sdk.ApplicationSettings;
import com.ixlevik.sdk.network.services.LogUploadApi;

import dagger.Module;
import dagger.Provides;

import help.DeviceHelpPresenter;

import analytics.Analytics;

import app.devices.presenter.DeviceInfoPresenter;
import app.devices.presenter.SupportPresenter;

import network.RetrofitServiceFactory;

import ble.signal.DeviceManager;

import app.ui2.AppInfo;
import app.ui2.ResourceStrings;

import app.messaging.MessageConsumer;
import app.messaging.MessageConsumerBuilder;

import app.devices.DeviceInfoBuilder;

import app.ble.camera.BluetoothAdapterProvider;

@Module
public class AppModule {

    /**
     * Set once by the constructor and handed to the help, name, logout and config providers.
     */
    public DeviceManagerApplication application;

    public AppModule(final DeviceManagerApplication application) {
        this.application = application;
    }

    @Provides
    public DeviceManagerApplication provideApplication() {
        return application;
    }

    @Provides
    public AppInfo provideDeviceInfo(Context context, ApplicationSettings settings) {
        return new AppInfo(context, settings);
    }

    @Provides
    public BluetoothAdapterProvider provideNoopListener() {
        // The anonymous subclass adds nothing, so every behaviour comes from
        // BluetoothAdapterProvider itself.
        return new BluetoothAdapterProvider() {};
    }

    @Provides
    public DeviceHelpManager provideDeviceHelpManager() {
        return new DeviceHelpManager(application);
    }

    @Provides
    public DeviceHelpPresenter provideDeviceController(DeviceHelpManager deviceHelpManager, ResourceStrings resourceStrings, DeviceInfoBuilder requestInterceptor) {
        // Assembled from three other bindings: the help manager, the resource strings and the
        // DeviceInfoBuilder.
        return new DeviceHelpPresenter(deviceHelpManager, resourceStrings, requestInterceptor);
    }

    @Provides
    public DeviceManagerClient provideAppConfig() {
        // Returns the held application's settings field as the DeviceManagerClient binding; no new
        // object is made.
        return application.settings;
    }

    @Provides
    public DeviceInfoBuilder provideRequestInterceptor(Analytics analytics, ApplicationSettings settings) {
        return new DeviceInfoBuilder(analytics, settings);
    }

    @Provides
    public DeviceNameResolver provideDeviceManagerService() {
        return new DeviceNameResolver(application);
    }

    @Provides
    public MessageConsumer provideOkHttpClient() {
        // Only loggingHttp is set on a new builder, so every other option keeps the value a new
        // MessageConsumerBuilder starts with.
        MessageConsumerBuilder defaults = MessageConsumer.DEFAULT;
        MessageConsumerBuilder builder = new MessageConsumerBuilder();
        builder.loggingHttp = true;
        return new MessageConsumer(builder);
    }

    @Provides
    public LogUploadApi provideLogUploadApi(RetrofitServiceFactory retrofitServiceFactory) {
        return new LogUploadApi(retrofitServiceFactory);
    }

    @Provides
    public LogoutHelper provideDeviceStateMonitor() {
        return new LogoutHelper(application);
    }

    @Provides
    public NfcManager provideDeviceCallback(DeviceManagerApplication application) {
        // Uses the injected application parameter, which shadows the field, rather than the
        // instance held by the module.
        return new NfcManager(application);
    }

    @Provides
    public ResourceStrings provideSettingsStore(Context context) {
        return new ResourceStrings(context);
    }

    @Provides
    public DeviceInfoPresenter provideUploadCoordinator(LogoutHelper logoutHelper, AppInfo appInfo) {
        // Unscoped inputs mean each presenter gets its own new LogoutHelper and AppInfo.
        return new DeviceInfoPresenter(logoutHelper, appInfo);
    }

    @Provides
    public DeviceManager provideStorage(Context context) {
        return new DeviceManager(context);
    }

    @Provides
    public SupportPresenter provideSyncCoordinator(AppInfo appInfo, ResourceStrings resourceStrings, LogoutHelper stateMonitor) {
        // The support presenter also takes a LogoutHelper, and it is a separate instance from the
        // one the info presenter receives.
        return new SupportPresenter(appInfo, resourceStrings, stateMonitor);
    }
}
