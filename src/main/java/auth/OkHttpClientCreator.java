/*
 * Builds OkHttp client builders whose interceptors and cookie handling depend on the login type.
 * The auth manager, secure storage and cookie jar given at construction are shared by every
 * builder, and the caller builds the client from the returned builder.
 */
package auth;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginType;

import app.support.SecureStorage;

import interceptor.AgencyServerInterceptor;
import interceptor.AuthManagerInterceptor;
import interceptor.CredentialInterceptor;

import logging.LoggingInterceptor;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import org.slf4j.LoggerFactory;

/**
 * Encapsulates the creation of OkHttp client builders.
 */
public class OkHttpClientCreator {

  public final AuthManager authManager;
  public final CookieJar cookieJar;
  public final SecureStorage config;
  public final boolean loggingEnabled;

  public OkHttpClientCreator(
      AuthManager authManager,
      SecureStorage config,
      CookieJar cookieJar,
      boolean loggingEnabled) {
    LoggerFactory.getLogger("OkHttpClientCreator");
    this.authManager = authManager;
    this.loggingEnabled = loggingEnabled;
    this.config = config;
    this.cookieJar = cookieJar;
  }

  public OkHttpClient.Builder createBuilder(
    LoginType loginType
  ) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    
    // Application interceptors run in the order they are added, so the auth manager interceptor,
    // when present, sees the request first.
    if (authManager != null) {
      builder.addInterceptor(new AuthManagerInterceptor(authManager));
    }
    builder.addInterceptor(new UserAgentInterceptor());
    // Added even when authManager is null; it also receives the storage and the login type.
    builder.addInterceptor(new CredentialInterceptor(authManager, config, loginType));
    if (cookieJar != null) {
      // Only cookie-session and login clients get the jar; other clients send and store no cookies
      // through it.
      if (loginType == LoginType.CookieSession || loginType == LoginType.LOGIN) {
        builder.cookieJar(cookieJar);
      }
    }
    if (loggingEnabled) {
      // Network interceptors see each request as it goes out; body-level logging when enabled and
      // basic logging otherwise, each with its own second argument.
      LoggingInterceptor loggingInterceptor = new LoggingInterceptor(LoggingInterceptor.Level.BODY, 8196);
      builder.addNetworkInterceptor(loggingInterceptor);
    } else {
      LoggingInterceptor loggingInterceptor = new LoggingInterceptor(LoggingInterceptor.Level.BASIC, 5120);
      builder.addNetworkInterceptor(loggingInterceptor);
    }
    // Last, so that it sends the request as the interceptors above left it.
    builder.addInterceptor(new AgencyServerInterceptor(
        loginType == LoginType.CookieSession || loginType == LoginType.LOGIN ? cookieJar : null));
    return builder;
  }

}
