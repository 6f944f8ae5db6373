/*
 * Exposes the Retrofit calls that run on a signed-in user's cookies. One call trades a session
 * cookie for an OAuth token through a form POST, and two others read the session and its expiry
 * time. The service is built once from the factory. The suspend methods wait on each call through
 * Retrofit's await, while one getLoginSession overload returns the unexecuted Call instead.
 */
package com.tellevel.mobile.auth.api.v2

import app.network.ApiServiceFactory
import com.tellevel.mobile.auth.api.v2.request.OAuthTokenRequestFromCookie
import com.tellevel.mobile.auth.api.v2.response.OAuth
import com.tellevel.mobile.auth.model.LoginSession
import com.tellevel.mobile.auth.model.SessionExpiration
import retrofit2.Call
import retrofit2.await
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Calls made with the session cookies of a signed-in user. Each call sends its cookies itself.
 */
class SubscriberApi(apiServiceFactory: ApiServiceFactory) {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root. Because the path
     * is encoded, its slash is kept as is: "/mobile-citizen" gives
     * /api/oauth2/token/mobile-citizen, and "" gives /api/oauth2/token.
     */
    interface SubscriberService {
        /**
         * path is the scope path of the token: "", "/mobile-citizen" or "/mobile-adm".
         */
        @FormUrlEncoded
        @POST("/api/oauth2/token{path}")
        fun getOAuthTokenFromAxonCookie(
            @Path(value = "path", encoded = true) path: String,
            @Field("partner_id") partnerId: String,
            @Field("cookie") cookieValue: String,
            @Field("grant_type") grantType: String
        ): Call<OAuth>

        @GET("/api/v1/session")
        fun getLoginSession(@Header("Cookie") cookies: String): Call<LoginSession>

        /**
         * The query string is fixed in the URL, so only the Cookie header changes between calls.
         */
        @GET("/index.aspx?class=UIX&proc=SessionCheck&format=json")
        fun getSessionExpiration(@Header("Cookie") cookies: String): Call<SessionExpiration>
    }

    @JvmField
    val subscriberService: SubscriberService =
        apiServiceFactory.createService(SubscriberService::class.java, null)

    /**
     * The single cookie's token is sent as the whole Cookie header value. await suspends until the
     * reply arrives and throws on a non-2xx response.
     */
    suspend fun getLoginSession(cookie: AxonSessionCookie): LoginSession =
        subscriberService.getLoginSession(cookie.token).await()

    /**
     * Nothing runs until the caller executes or enqueues the returned Call.
     */
    fun getLoginSession(cookies: AxonSessionCookies): Call<LoginSession> =
        subscriberService.getLoginSession(cookies.header)

    suspend fun getSessionExpiration(cookies: AxonSessionCookies): SessionExpiration =
        subscriberService.getSessionExpiration(cookies.header).await()

    /**
     * The grant type is always the cookie constant, whatever the request holds.
     */
    suspend fun getOAuthToken(request: OAuthTokenRequestFromCookie): OAuth =
        subscriberService.getOAuthTokenFromAxonCookie(
            request.path, request.partnerId, request.cookieValue, OAuthTokenRequestFromCookie.GRANT_TYPE_COOKIE
        ).await()
}
