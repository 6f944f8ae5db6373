/*
 * Keeps HTTP cookies in memory, keyed by domain and name, and answers the two OkHttp cookie-jar
 * calls: saveFromResponse stores or deletes cookies from a response, and loadForRequest returns
 * the stored cookies whose domain, path, secure flag and expiry fit a request url. loadAuthCookies
 * fills the same map from the session token held by an AuthManager, building one secure cookie per
 * session cookie for the agency domain. The public map is the only state; every method reads or
 * writes it directly, and clearCookies empties it.
 */
package auth;

import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.api.v2.SessionCookie;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginType;

import events.AuthEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringSanitizer;

public class BasicCookieJar implements AuthEventListener {

  public final Logger log = LoggerFactory.getLogger("BasicCookieJar");
  /**
   * Keyed by cookieKey, so a later cookie with the same domain and name replaces an earlier one
   * even when its path differs.
   */
  public final Map<String, Cookie> cookies = new HashMap<>();

  public BasicCookieJar() {
    // A null manager makes loadAuthCookies return at once, so this jar starts empty.
    loadAuthCookies(null);
  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> responseCookies) {
    log.debug("saving {} cookies from response {}", responseCookies.size(), StringSanitizer.sanitize(url));
    long nowMillis = System.currentTimeMillis();
    for (Cookie cookie : responseCookies) {
      // A cookie whose expiry is not after now is not stored; instead it deletes any stored cookie
      // with the same key.
      if (cookie.expiresAt() > nowMillis) {
        log.trace("adding cookie {}", cookie.name());
        cookies.put(cookieKey(cookie), cookie);
      } else {
        log.trace("removing cookie {}", cookie.name());
        cookies.remove(cookieKey(cookie));
      }
    }
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    log.debug("loading {} cookies for url {}", cookies.size(), StringSanitizer.sanitize(url));
    List<Cookie> result = new ArrayList<>();
    long nowMillis = System.currentTimeMillis();
    for (Cookie cookie : cookies.values()) {
      // host, path and secure checks of the cookie against the url
      boolean domainMatch = cookie.hostOnly() ? url.host().equals(cookie.domain()) : domainMatch(url.host(), cookie.domain());
      boolean matches = false;
      if (domainMatch) {
        String urlPath = url.encodedPath();
        String cookiePath = cookie.path();
        // For example cookie path "/api" matches "/api" and "/api/v1", where the character after
        // the prefix is '/', but not "/apix"; a cookie path ending in '/' matches any url path
        // that starts with it.
        boolean pathMatch = urlPath.equals(cookiePath)
            || urlPath.startsWith(cookiePath) && (cookiePath.endsWith("/") || urlPath.charAt(cookiePath.length()) == '/');
        // Secure cookies are only returned for https urls.
        if (pathMatch && (!cookie.secure() || url.isHttps())) {
          matches = true;
        }
      }
      // Expired cookies are skipped here but stay in the map until a response replaces or removes
      // them or clearCookies runs.
      if (matches && cookie.expiresAt() > nowMillis) {
        result.add(cookie);
      }
    }
    return result;
  }

  /**
   * A host matches its own domain and the subdomains of it, e.g. "a.ixlevik.com" matches
   * "ixlevik.com"; an IP address matches only itself.
   */
  private static boolean domainMatch(String host, String domain) {
    // The regex rejects hosts made only of digits and dots, or containing a colon, so the suffix
    // rule never applies to IPv4 or IPv6 addresses.
    return host.equals(domain)
        || host.endsWith("." + domain) && !host.matches("[0-9.]+|.*:.*");
  }

  public void clearCookies() {
    log.info("clearing cookies, count: {}", cookies.size());
    cookies.clear();
  }

  public final String cookieKey(Cookie cookie) {
    return cookie.domain() + "/" + cookie.name();
  }

  public void loadAuthCookies(AuthManager authManager) {

    log.debug("loading cookies from auth manager");

    if (authManager == null || !authManager.hasValidToken(LoginType.CookieSession)) {
      log.debug("no valid auth token");
      return;
    }

    String secret = authManager.getAuthToken(LoginType.CookieSession);
    if (secret.length() > 0) {
      try {
        long sessionExpires = authManager.getTokenExpiration(LoginType.CookieSession).getTime();
        AxonSessionCookies sessionCookies = AxonSessionCookies.parse(secret, sessionExpires);
        // An IllegalArgumentException from a bad name, value or domain stops the loop, yet cookies
        // put before it stay in the map; the exception is only logged.
        for (SessionCookie cookie : sessionCookies.cookies) {
          Cookie.Builder okCookie = new Cookie.Builder();
          String name = cookie.name;
          if (!name.trim().equals(name)) {
            throw new IllegalArgumentException("name is not trimmed");
          }
          okCookie.name(name);
          String value = cookie.value;
          if (!value.trim().equals(value)) {
            throw new IllegalArgumentException("value is not trimmed");
          }
          okCookie.value(value);
          long expiresAt;
          // A non-positive expiry becomes Long.MIN_VALUE, so the cookie is stored but never
          // returned by loadForRequest.
          if (sessionExpires <= 0L) {
            expiresAt = Long.MIN_VALUE;
          } else {
            expiresAt = sessionExpires;
          }
          // clamp to the latest cookie date (end of year 9999)
          if (expiresAt > 253402300799999L) {
            expiresAt = 253402300799999L;
          }
          okCookie.expiresAt(expiresAt);
          String agencyDomain = authManager.getAgencyDomain();
          // Every cookie gets the same agency domain. A missing or invalid domain aborts the load.
          if (agencyDomain == null) {
            throw new IllegalArgumentException("unexpected domain: " + agencyDomain);
          }
          // Set through domain(), so the cookie is not host-only and loadForRequest also sends it
          // to subdomains of the agency domain.
          okCookie.domain(agencyDomain);
          // Marked secure, so loadForRequest returns it only for https urls.
          okCookie.secure();
          Cookie cookieToSave = okCookie.build();
          log.trace("adding cookie {}", cookieToSave.name());
          cookies.put(cookieKey(cookieToSave), cookieToSave);
        }
      } catch(IllegalArgumentException ex) {
        log.error(ex.getMessage(), ex);
      }
    } else {
      log.debug("auth secret has no value");
    }

  }

  public BasicCookieJar(AuthManager authManager) {
    loadAuthCookies(authManager);
  }

}
