package app.network;

import auth.OkHttpClientCreator;

import calladapter.ExecutorCallAdapterFactory;

import com.tellevel.mobile.auth.login.LoginType;

import fa.k_2;

import fd.y_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import vd.b_2;
import vd.c_2;

public class ApiServiceFactory {
	public final OkHttpClientCreator authStore;
	public final Map<String, y_2> okHttpClients = new HashMap<>();
	public final String baseUrl;
	public final GsonConverterFactory gsonConverterFactory;
	public final b_2 logger = c_2.c("RetrofitBuilder");
	public final Map<Class, Object> serviceCache = new HashMap<>();

	public ApiServiceFactory(OkHttpClientCreator authStore, k_2 gson) {
		this.authStore = authStore;
		this.baseUrl = "https://agency__domain__placeholder";
		this.gsonConverterFactory = GsonConverterFactory.create(gson);
	}

	/**
	 * Services are cached by class alone, so a later call with another auth type returns the first
	 * service and its client. Synchronized keeps both maps consistent across callers.
	 */
	public synchronized <S> S createService(Class<S> serviceClass, LoginType authType) {
		Object res = serviceCache.get(serviceClass);
		if (res == null) {
			// Clients are shared per auth type, and a null type gets its own "null" key.
			String authTypeKey = authType == null ? "null" : authType.name();
			y_2 okHttpClient = okHttpClients.get(authTypeKey);

			if (okHttpClient == null) {
				y_2.a_2 builder = authStore.createBuilder(authType);
				okHttpClient = new y_2(builder);
				okHttpClients.put(authTypeKey, okHttpClient);
			}

			Retrofit.Builder retrofitBuilder =
					new Retrofit.Builder().client(
							okHttpClient);

			Executor executor;
			try{
				// This probe picks the callback thread: the main thread on Android, otherwise a
				// new single background thread for each service.
				Class.forName("android.os.Build");
				executor = new MainThreadExecutor(this);
			} catch(ClassNotFoundException e) {
				//android.os.Build is only available when running on Android
				executor = Executors.newSingleThreadExecutor();
			}

			ExecutorCallAdapterFactory callAdapterFactory =
					new ExecutorCallAdapterFactory(executor);

			Retrofit retrofit =
					retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
							.addConverterFactory(ScalarsConverterFactory.create())
							.addConverterFactory(new CustomConverterFactory())
							.addConverterFactory(gsonConverterFactory)
							.baseUrl(baseUrl)
							.build();

			res = retrofit.create(serviceClass);
			logger.e("creating service class {} with auth type {} and okHttpClient {}", serviceClass.getName(), authType, okHttpClient);
			serviceCache.put(serviceClass, res);
		}

		@SuppressWarnings("unchecked")
		S ret = (S) res;
		return ret;
	}
}
