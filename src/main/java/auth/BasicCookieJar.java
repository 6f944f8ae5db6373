package auth;

import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.api.v2.SessionCookie;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginType;

import fd.m_2;
import fd.n_2;
import fd.u_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringSanitizer;

import xc.s_2;

/**
 * Stores cookies under domain plus name, so a newer cookie with the same domain and name replaces
 * the older one.
 */
public class BasicCookieJar implements n_2 {

  public final vd.b_2 log = vd.c_2.c("BasicCookieJar");
  public final Map<String, m_2> cookies = new HashMap<>();

  public BasicCookieJar() {
    // With a null manager, loading returns at once, so this jar starts empty.
    loadAuthCookies(null);
  }

  @Override
  public void a(u_2 url, List<m_2> responseCookies) {
    log.f("saving {} cookies from response {}", responseCookies.size(), StringSanitizer.sanitize(url));
    long nowMillis = System.currentTimeMillis();
    for (m_2 cookie : responseCookies) {
      // A cookie whose expiry is not after now acts as a delete for the stored cookie with the
      // same key.
      if (cookie.c > nowMillis) {
        log.A("adding cookie {}", cookie.a);
        cookies.put(cookieKey(cookie), cookie);
      } else {
        log.A("removing cookie {}", cookie.a);
        cookies.remove(cookieKey(cookie));
      }
    }
  }

  @Override
  public List<m_2> b(u_2 url) {
    log.f("loading {} cookies for url {}", cookies.size(), StringSanitizer.sanitize(url));
    List<m_2> result = new ArrayList<>();
    long nowMillis = System.currentTimeMillis();
    // Expired cookies stay in the map and are only filtered out here.
    for (m_2 cookie : cookies.values()) {
      // host, path and secure checks of the cookie against the url
      boolean domainMatch = cookie.i ? url.e.equals(cookie.d) : m_2.n.b(url.e, cookie.d);
      boolean matches = false;
      if (domainMatch) {
        String urlPath = url.b();
        String cookiePath = cookie.e;
        // Example: cookie path "/a" matches "/a" and "/a/b" but not "/ab". The charAt is in range
        // because a longer url path is implied once startsWith holds and equals fails.
        boolean pathMatch = urlPath.equals(cookiePath)
            || urlPath.startsWith(cookiePath) && (cookiePath.endsWith("/") || urlPath.charAt(cookiePath.length()) == '/');
        // Cookies with f set are only returned when url.a is true.
        if (pathMatch && (!cookie.f || url.a)) {
          matches = true;
        }
      }
      if (matches && cookie.c > nowMillis) {
        result.add(cookie);
      }
    }
    return result;
  }

  public void clearCookies() {
    log.b("clearing cookies, count: {}", cookies.size());
    cookies.clear();
  }

  public final String cookieKey(m_2 cookie) {
    return cookie.d + "/" + cookie.a;
  }

  public void loadAuthCookies(AuthManager authManager) {

    log.m("loading cookies from auth manager");

    // Leaves the jar unchanged when there is no manager or no valid token.
    if (authManager == null || !authManager.hasValidToken(LoginType.CookieSession)) {
      log.m("no valid auth token");
      return;
    }

    String secret = authManager.getAuthToken(LoginType.CookieSession);
    if (secret.length() > 0) {
      try {
        long sessionExpires = authManager.getTokenExpiration(LoginType.CookieSession).getTime();
        AxonSessionCookies sessionCookies = AxonSessionCookies.parse(secret, sessionExpires);
        for (SessionCookie cookie : sessionCookies.cookies) {
          m_2.a_2 okCookie = new m_2.a_2();
          String name = cookie.name;
          // A name or value that is not already trimmed aborts the whole load. Cookies added
          // before it stay.
          if (!s_2.F(name).toString().equals(name)) {
            throw new IllegalArgumentException("name is not trimmed");
          }
          okCookie.a = name;
          String value = cookie.value;
          if (!s_2.F(value).toString().equals(value)) {
            throw new IllegalArgumentException("value is not trimmed");
          }
          okCookie.b = value;
          long expiresAt;
          // A non-positive expiry becomes Long.MIN_VALUE, so the cookie is stored but never
          // returned by b.
          if (sessionExpires <= 0L) {
            expiresAt = Long.MIN_VALUE;
          } else {
            expiresAt = sessionExpires;
          }
          // clamp to the latest cookie date (end of year 9999)
          if (expiresAt > 253402300799999L) {
            expiresAt = 253402300799999L;
          }
          okCookie.c = expiresAt;
          okCookie.g = true;
          String agencyDomain = authManager.getAgencyDomain();
          // Every cookie gets the same agency domain. A null result aborts the load.
          String canonicalDomain = dc.b_2.f(agencyDomain);
          if (canonicalDomain == null) {
            throw new IllegalArgumentException("unexpected domain: " + agencyDomain);
          }
          okCookie.d = canonicalDomain;
          okCookie.h = false;
          okCookie.f = true;
          m_2 cookieToSave = okCookie.a();
          log.A("adding cookie {}", cookieToSave.a);
          cookies.put(cookieKey(cookieToSave), cookieToSave);
        }
      } catch(IllegalArgumentException ex) {
        // Parse and validation failures are only logged, never rethrown.
        log.l(ex.getMessage(), ex);
      }
    } else {
      log.m("auth secret has no value");
    }

  }

  public BasicCookieJar(AuthManager authManager) {
    loadAuthCookies(authManager);
  }

}
