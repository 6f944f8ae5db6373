/*
 * Builds logout calls through a Retrofit service created lazily from the injected
 * ApiServiceFactory. Cookie sessions POST to the subscriber logout endpoint with the combined
 * cookie header. OAuth sessions send DELETE to the token endpoint, naming the login type in
 * Logout-Auth. Both methods return an unexecuted Call.
 */
package com.tellevel.mobile.auth.api.v2;

import app.network.ApiServiceFactory;

import com.tellevel.mobile.auth.api.v2.response.LogoutResult;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.tellevel.mobile.auth.login.LoginType;

public class LogoutApi {

	public interface LogoutService {
		@POST("/index.aspx?class=Subscriber&proc=Logout&action=doLogout&format=json")
		@Headers(value = "Logout-Auth: CookieSession")
		Call<LogoutResult> logoutCookieSession(@Header("Cookie") String cookies);

		@DELETE("/api/oauth2/token")
		Call<LogoutResult> logoutOAuth(@Header("Logout-Auth") String authType);
	}

	public ApiServiceFactory retrofit;
	public LogoutService service;

	public LogoutApi(ApiServiceFactory retrofit) {
		this.retrofit = retrofit;
	}

	/**
	 * Synchronized so that concurrent first calls create only one service.
	 */
	public final synchronized void ensureService() {
		if (service == null) {
			service = retrofit.createService(LogoutService.class, null);
		}
	}

	public Call<LogoutResult> logoutWithCookies(AxonSessionCookies cookies) {
		ensureService();
		// Sends the precomputed Cookie value, e.g. "TASEREVIDENCECOM=a; AXONSESSION=b".
		return service.logoutCookieSession(cookies.header);
	}

	public Call<LogoutResult> logoutWithOAuth(LoginType authType) {
		ensureService();
		// Sends the enum constant's name, e.g. "CookieSession".
		return service.logoutOAuth(authType.name());
	}
}
