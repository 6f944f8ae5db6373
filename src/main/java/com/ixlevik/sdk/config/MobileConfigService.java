/*
 * Gathers what a config request needs: the sign-on helper, the app settings and the installed
 * app's version code. It also holds a Retrofit interface built through RetrofitServiceFactory with
 * the cookie-session login type. That interface has three GET endpoints, one per client type. Each
 * endpoint takes the agency id in the path, sends client id and client version as query
 * parameters, and passes a Cookie header.
 */
package com.ixlevik.sdk.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixlevik.sdk.ApplicationSettings;
import com.ixlevik.sdk.model.config.CaptureConfig;
import com.ixlevik.sdk.model.config.DeviceManagerConfig;
import com.ixlevik.sdk.model.config.ViewConfig;

import javax.inject.Inject;

import network.RetrofitServiceFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Queries the mobile service for config updates.
 */
public class MobileConfigService {

    public final com.tellevel.mobile.auth.login.SignOnHelper authManager;
    public final ApplicationSettings settings;
    public final int appVersionCode;
    public ConfigService configService;

    @Inject
    public MobileConfigService(Context context,
                               com.tellevel.mobile.auth.login.SignOnHelper authManager,
                               ApplicationSettings settings,
                               RetrofitServiceFactory networkServiceManager) {
        // The version code is read once, at construction. If the package manager cannot find this
        // app's own package, construction fails with a RuntimeException instead of going on
        // without a version.
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            throw new RuntimeException("Cannot determine application version number.");
        }
        this.authManager = authManager;
        this.settings = settings;
        this.appVersionCode = versionCode;
        // Although the service is built for cookie sessions, each endpoint below still takes the
        // cookie explicitly as a header argument.
        configService = networkServiceManager.createService(ConfigService.class, com.tellevel.mobile.auth.login.LoginType.CookieSession);
    }

    /**
     * Each method returns an unexecuted Call for its own config subclass; the caller decides when
     * to enqueue it.
     */
    public interface ConfigService {

        /**
         * The clientType query is fixed in the path, and Retrofit appends the annotated parameters
         * after it. For example, clientId "abc" and version 42 give
         * ...&clientId=abc&clientVersion=42.
         */
        @GET("/api/v1/agencies/{agencyId}/mobile/config?clientType=axon_capture_android")
        Call<CaptureConfig> getCaptureConfig(
                @Path("agencyId") String agencyId,
                @Query("clientId") String clientId,
                @Query("clientVersion") int clientVersionCode,
                @Header("Cookie") String cookie);

        @GET("/api/v1/agencies/{agencyId}/mobile/config?clientType=axon_view_android")
        Call<ViewConfig> getViewConfig(
                @Path("agencyId") String agencyId,
                @Query("clientId") String clientId,
                @Query("clientVersion") int clientVersionCode,
                @Header("Cookie") String cookie);

        @GET("/api/v1/agencies/{agencyId}/mobile/config?clientType=axon_device_manager_android")
        Call<DeviceManagerConfig> getDeviceManagerConfig(
                @Path("agencyId") String agencyId,
                @Query("clientId") String clientId,
                @Query("clientVersion") int clientVersionCode,
                @Header("Cookie") String cookie);
    }

}
