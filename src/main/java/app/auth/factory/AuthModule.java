package app.auth.factory;

import android.accounts.AccountManager;
import android.content.Context;

import analytics.Analytics;
import app.login2.EnterAgencyViewModelFactory;
import app.login2.LoginHelper;
import app.login2.NativeLoginViewModelFactory;
import app.login2.SignOnClientParams;
import app.network.ApiServiceFactory;
import app.support.SecureStorage;
import auth.BasicCookieJar;
import auth.OkHttpClientCreator;
import events.AuthEventListener;

import com.google.gson.GsonBuilder;
import com.tellevel.mobile.auth.api.v2.DeviceAuthApi;
import com.tellevel.mobile.auth.api.v2.LoginPublicApi;
import com.tellevel.mobile.auth.api.v2.LogoutApi;
import com.tellevel.mobile.auth.api.v2.SubscriberApi;
import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.tellevel.mobile.auth.network.deserializers.SubscriberDeserializers;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the objects of the auth graph.
 */
@Module
public class AuthModule {

    @Provides
    public AuthManager provideAuthManager(Context context, SignOnClientParams params) {
        return new AuthManager(context, params.getAuthSharedPreferences());
    }

    @Provides
    public SecureStorage provideSecureStorage() {
        return new SecureStorage();
    }

    @Provides
    public AuthEventListener provideAuthEventListener(AuthManager authManager) {
        return new BasicCookieJar(authManager);
    }

    @Provides
    public OkHttpClientCreator provideOkHttpClientCreator(AuthManager authManager, SecureStorage storage,
            AuthEventListener cookieJar, Boolean debug) {
        return new OkHttpClientCreator(authManager, storage, cookieJar, debug);
    }

    /**
     * The auth responses need the subscriber deserializers, so this Gson registers them.
     */
    @Provides
    public ApiServiceFactory provideApiServiceFactory(OkHttpClientCreator clientCreator) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        SubscriberDeserializers.registerDeserializers(gsonBuilder);
        return new ApiServiceFactory(clientCreator, gsonBuilder.create());
    }

    @Provides
    public LoginPublicApi provideLoginPublicApi(ApiServiceFactory serviceFactory, AuthEventListener cookieJar) {
        return new LoginPublicApi(serviceFactory, cookieJar);
    }

    @Provides
    public SubscriberApi provideSubscriberApi(ApiServiceFactory serviceFactory) {
        return new SubscriberApi(serviceFactory);
    }

    @Provides
    public LogoutApi provideLogoutApi(ApiServiceFactory serviceFactory) {
        return new LogoutApi(serviceFactory);
    }

    @Provides
    public DeviceAuthApi provideDeviceAuthApi(ApiServiceFactory serviceFactory) {
        return new DeviceAuthApi(serviceFactory);
    }

    @Provides
    public LoginHelper provideLoginHelper(Analytics analytics, Context context, SubscriberApi subscriberApi,
            AuthManager authManager, AuthEventListener cookieJar) {
        return new LoginHelper(subscriberApi, authManager, cookieJar, context.getResources(), analytics);
    }

    @Provides
    public EnterAgencyViewModelFactory provideEnterAgencyViewModelFactory(Analytics analytics, Context context,
            LoginPublicApi loginPublicApi, SubscriberApi subscriberApi, LoginHelper loginHelper,
            AuthManager authManager) {
        return new EnterAgencyViewModelFactory(context.getResources(), loginPublicApi, subscriberApi, loginHelper,
                authManager, analytics);
    }

    @Provides
    public LoginService provideLoginService(Context context, SubscriberApi subscriberApi, LogoutApi logoutApi,
            AuthManager authManager, AuthEventListener cookieJar) {
        return new LoginService(context.getResources(), subscriberApi, logoutApi, authManager, cookieJar);
    }

    /**
     * The client id of the app is the session mode of its native logins.
     */
    @Provides
    public NativeLoginViewModelFactory provideNativeLoginViewModelFactory(SignOnClientParams params,
            LoginPublicApi loginPublicApi, SubscriberApi subscriberApi, LoginHelper loginHelper) {
        return new NativeLoginViewModelFactory(params.getAuthClientId(), loginPublicApi, subscriberApi, loginHelper);
    }

    @Provides
    public SignOnHelper provideSignOnHelper(Context context, AuthManager authManager, LoginService loginService,
            LoginHelper loginHelper, SignOnClientParams params, DeviceAuthApi deviceAuthApi) {
        return new SignOnHelper(context, authManager, loginService, loginHelper, deviceAuthApi,
                params.getAppInstallationId(), params.getAuthClientId(), params.getBypassSsoIfAllowed());
    }

    @Provides
    public AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }
}
