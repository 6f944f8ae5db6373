package com.tellevel.mobile.auth.api.v2

import app.network.ApiServiceFactory
import com.tellevel.mobile.auth.api.v2.request.LoginRequest
import com.tellevel.mobile.auth.api.v2.response.Login
import com.tellevel.mobile.auth.login.LoginType
import com.tellevel.mobile.auth.model.Agency
import events.AuthEventListener
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Calls made before a user is signed in: the agency lookup and the native login.
 */
class LoginPublicApi(private val apiServiceFactory: ApiServiceFactory, val cookieJar: AuthEventListener) {

    interface LoginPublicService {
        @GET
        suspend fun getAgency(@Url url: String, @Query("domain") domain: String): Agency?

        @POST("/index.aspx?class=Subscriber&proc=Login&format=json")
        suspend fun login(@Body request: LoginRequest): Response<Login>
    }

    private val service: LoginPublicService by lazy {
        apiServiceFactory.createService(LoginPublicService::class.java, LoginType.LOGIN)
    }

    /**
     * Asks the agency's own host, so an unknown subdomain fails as an unknown host, a TLS error or
     * HTTP 404.
     */
    suspend fun getAgency(domain: String): Agency? =
        service.getAgency("https://$domain/api/v1/agencies/lookup", domain)

    /**
     * The session cookies come back as Set-Cookie headers of the response.
     */
    suspend fun login(request: LoginRequest): Response<Login> = service.login(request)
}
