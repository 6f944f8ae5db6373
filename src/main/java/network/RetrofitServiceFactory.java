/*
 * Builds Retrofit service proxies for one base URL and caches them. createService is synchronized
 * and keeps one service per interface class and one OkHttpClient per login-type name. Each client
 * comes from the builder that the OkHttpClientCreator returns for that login type. Callbacks are
 * delivered on the Android main thread when android.os.Build can be loaded, and on a single
 * background thread otherwise.
 */
package network;

import auth.OkHttpClientCreator;

import com.tellevel.mobile.auth.login.LoginType;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitServiceFactory {
    public final GsonConverterFactory gsonConverter;
    public final OkHttpClientCreator authProvider;
    public Logger logger = LoggerFactory.getLogger("RetrofitBuilder");
    public Map<Class, Object> serviceCache = new HashMap<>();
    public Map<String, OkHttpClient> clientsByAuth = new HashMap<>();
    public final String baseUrl;

    public RetrofitServiceFactory(OkHttpClientCreator okHttpClient, Gson gson) {
        authProvider = okHttpClient;
        baseUrl = "https://agency__domain__placeholder";
        gsonConverter = GsonConverterFactory.create(gson);
    }

    public synchronized <S> S createService(Class<S> services, LoginType loginType) {
        // The cache is keyed only by class, so a later call with another loginType returns the
        // service that was created first.
        S result = (S) serviceCache.get(services);
        if (result == null) {
            // A null login type is stored under the key "null", so all null-type services share
            // one client.
            String mapKey = loginType == null ? "null" : loginType.name();
            OkHttpClient okHttpClient = clientsByAuth.get(mapKey);
            if (okHttpClient == null) {
                // The new client is cached so that later services with the same login type reuse
                // it.
                okHttpClient = new OkHttpClient(authProvider.createBuilder(loginType));
                clientsByAuth.put(mapKey, okHttpClient);
            }
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .client(okHttpClient);
            // Deliver callbacks on the main thread when running on Android,
            // otherwise on a single background thread.
            Executor executor;
            try {
                // Loading android.os.Build succeeds only on Android, which decides which callback
                // executor is used.
                Class.forName("android.os.Build");
                executor = new MainThreadExecutor(this);
            } catch (ClassNotFoundException e) {
                executor = Executors.newSingleThreadExecutor();
            }
            // Retrofit tries converters in the order they are added, so the scalars converter
            // handles strings and primitives before Gson.
            Retrofit retrofit = retrofitBuilder.callbackExecutor(executor)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(gsonConverter)
                    .baseUrl(baseUrl)
                    .build();
            result = retrofit.create(services);
            logger.debug("creating service class {} with auth type {} and okHttpClient {}",
                    services.getName(), loginType, okHttpClient);
            serviceCache.put(services, result);
        }
        return result;
    }
}
