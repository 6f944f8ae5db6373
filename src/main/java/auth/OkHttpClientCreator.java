package auth;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginType;

import app.support.SecureStorage;

import fd.n_2;
import fd.y_2;

import interceptor.AuthManagerInterceptor;
import interceptor.CredentialInterceptor;

import logging.LoggingInterceptor;

/**
 * Encapsulates the creation of OkHttp client builders.
 */
public class OkHttpClientCreator {

  public final AuthManager authManager;
  public final n_2 cookieJar;
  public final SecureStorage config;
  public final boolean loggingEnabled;

  public OkHttpClientCreator(
      AuthManager authManager,
      SecureStorage config,
      n_2 cookieJar,
      boolean loggingEnabled) {
    vd.c_2.c("OkHttpClientCreator");
    this.authManager = authManager;
    this.loggingEnabled = loggingEnabled;
    this.config = config;
    this.cookieJar = cookieJar;
  }

  public y_2.a_2 createBuilder(
    LoginType loginType
  ) {
    y_2.a_2 builder = new y_2.a_2();
    
    // The auth interceptor needs a manager, but the credential interceptor is added even when the
    // manager is null.
    if (authManager != null) {
      builder.a(new AuthManagerInterceptor(authManager));
    }
    // Interceptors are added in this order: auth, user agent, credential.
    builder.a(new UserAgentInterceptor());
    builder.a(new CredentialInterceptor(authManager, config, loginType));
    if (cookieJar != null) {
      // Only CookieSession and LOGIN clients get the cookie jar.
      if (loginType == LoginType.CookieSession || loginType == LoginType.LOGIN) {
        builder.j = cookieJar;
      }
    }
    // A logging interceptor is always added; only the level and size argument depend on the flag.
    if (loggingEnabled) {
      LoggingInterceptor loggingInterceptor = new LoggingInterceptor(LoggingInterceptor.Level.BODY, 8196);
      builder.d.add(loggingInterceptor);
    } else {
      LoggingInterceptor loggingInterceptor = new LoggingInterceptor(LoggingInterceptor.Level.BASIC, 5120);
      builder.d.add(loggingInterceptor);
    }
    return builder;
  }

}
