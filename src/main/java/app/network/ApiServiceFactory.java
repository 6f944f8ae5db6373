/*
 * Builds Retrofit service proxies and caches them, one per service interface, while sharing one
 * OkHttp client per login type. createService is synchronized, so both maps are only read and
 * written under this object's lock. Because the service cache is keyed by class alone, the first
 * call for a class fixes its client, and later calls with another auth type get that same cached
 * instance.
 */
package app.network;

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

public class ApiServiceFactory {
	public final OkHttpClientCreator authStore;
	public final Map<String, OkHttpClient> okHttpClients = new HashMap<>();
	public final String baseUrl;
	public final GsonConverterFactory gsonConverterFactory;
	public final Logger logger = LoggerFactory.getLogger("RetrofitBuilder");
	public final Map<Class, Object> serviceCache = new HashMap<>();

	public ApiServiceFactory(OkHttpClientCreator authStore, Gson gson) {
		this.authStore = authStore;
		this.baseUrl = "https://agency__domain__placeholder";
		this.gsonConverterFactory = GsonConverterFactory.create(gson);
	}

	public synchronized <S> S createService(Class<S> serviceClass, LoginType authType) {
		Object res = serviceCache.get(serviceClass);
		if (res == null) {
			// A null auth type is keyed as the string "null", so every null-type request shares
			// one client.
			String authTypeKey = authType == null ? "null" : authType.name();
			OkHttpClient okHttpClient = okHttpClients.get(authTypeKey);

			if (okHttpClient == null) {
				OkHttpClient.Builder builder = authStore.createBuilder(authType);
				okHttpClient = builder.build();
				okHttpClients.put(authTypeKey, okHttpClient);
			}

			Retrofit.Builder retrofitBuilder =
					new Retrofit.Builder().client(
							okHttpClient);

			Executor executor;
			try{
				// Probes for an Android class to choose the callback executor: on Android
				// callbacks are posted to the main thread, elsewhere each newly built service gets
				// its own single background thread.
				Class.forName("android.os.Build");
				executor = new MainThreadExecutor(this);
			} catch(ClassNotFoundException e) {
				//android.os.Build is only available when running on Android
				executor = Executors.newSingleThreadExecutor();
			}

			// Retrofit tries converters in the order added, so plain String and primitive bodies
			// are handled by the scalars converter before Gson sees them.
			Retrofit retrofit =
					retrofitBuilder.callbackExecutor(executor)
							.addConverterFactory(ScalarsConverterFactory.create())
							.addConverterFactory(gsonConverterFactory)
							.baseUrl(baseUrl)
							.build();

			res = retrofit.create(serviceClass);
			logger.debug("creating service class {} with auth type {} and okHttpClient {}", serviceClass.getName(), authType, okHttpClient);
			serviceCache.put(serviceClass, res);
		}

		// The cast holds because each cached value was created from its own key class.
		@SuppressWarnings("unchecked")
		S ret = (S) res;
		return ret;
	}
}
