/*
 * Stand-in part: the agency server's sign-in endpoints (agency lookup, native login, the browser
 * login of federated agencies, session check, login session, OAuth tokens for a session cookie, both
 * logouts). Agencies and users come from the "agencies" and "users" keys of seed.json; sessions and
 * tokens live in memory. The agency is the one whose domain the Host header names.
 */
package agencyserver;

import agencyserver.AgencyServer.Request;
import agencyserver.AgencyServer.Response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Signs in users from the seed who belong to the agency named by the Host header. Each sign-in
 * opens a Session with a fixed expiry (seven days for a native login with session_mode 4,
 * otherwise one day) and files it in sessions under both of its random cookie values. Every later
 * check goes through session() or token(). A session counts only while it is not ended and not
 * past expiresAt, and only for the request's agency, compared by object identity with the seed
 * entry that agency() returns. A token is minted from a live session's cookie value, takes that
 * session's expiry, and stops working once it is revoked or its session ends. The routes that
 * share /index.aspx and / pick their handler by the class and proc query parameters and return
 * null otherwise; logout and revoke only set flags, so nothing is ever removed from sessions or
 * tokens.
 */
public final class LoginEndpoints {
  /** A signed-in user; both session cookies name it. */
  public static final class Session {
    public final JsonObject agency;
    public final JsonObject user;
    public final String taserCookie = UUID.randomUUID().toString();
    public final String axonCookie = UUID.randomUUID().toString();
    public volatile long expiresAt;
    public volatile boolean ended;

    Session(JsonObject agency, JsonObject user, long expiresAt) {
      this.agency = agency;
      this.user = user;
      this.expiresAt = expiresAt;
    }

    public boolean live() {
      return !ended && expiresAt > System.currentTimeMillis();
    }
  }

  /** An OAuth token of one scope ("", "mobile-citizen", "mobile-adm") for a session. */
  public static final class Token {
    public final Session session;
    public final String scope;
    public final String value = UUID.randomUUID().toString();
    public volatile long expiresOn;
    public volatile boolean revoked;

    Token(Session session, String scope, long expiresOn) {
      this.session = session;
      this.scope = scope;
      this.expiresOn = expiresOn;
    }
  }

  private final AgencyServer server;
  /** By either of the session's cookie values. */
  public final Map<String, Session> sessions = new ConcurrentHashMap<>();
  public final Map<String, Token> tokens = new ConcurrentHashMap<>();

  public LoginEndpoints(AgencyServer server) {
    this.server = server;
    server.route("GET", "/api/v1/agencies/lookup", this::lookup);
    server.route("POST", "/index.aspx", r -> proc(r, "Subscriber", "Login") ? login(r) : null);
    server.route("GET", "/index.aspx", r -> proc(r, "UIX", "SessionCheck") ? sessionCheck(r) : null);
    server.route("POST", "/index.aspx", r -> proc(r, "Subscriber", "Logout") ? logout(r) : null);
    server.route("GET", "/", r -> proc(r, "UIX", "Login") ? browserForm(r) : null);
    server.route("POST", "/", r -> proc(r, "UIX", "Login") ? browserLogin(r) : null);
    server.route("GET", "/api/v1/session", this::loginSession);
    server.route("POST", "/api/oauth2/token(/mobile-citizen|/mobile-adm)?", this::token);
    server.route("DELETE", "/api/oauth2/token", this::revoke);
  }

  /** The agency whose domain the request's Host names, or null. */
  public JsonObject agency(Request r) {
    for (JsonElement agency : server.seed.getAsJsonArray("agencies")) {
      if (agency.getAsJsonObject().get("domain").getAsString().equalsIgnoreCase(r.host())) {
        return agency.getAsJsonObject();
      }
    }
    return null;
  }

  /** The live session of the request's agency named by one of its cookies, or null. */
  public Session session(Request r) {
    for (String value : r.cookies.values()) {
      Session s = sessions.get(value);
      if (s != null && s.live() && s.agency == agency(r)) {
        return s;
      }
    }
    return null;
  }

  /** The live token of the given scope sent as "Authorization: Bearer", or null. */
  public Token token(Request r, String scope) {
    String auth = r.header("Authorization");
    Token t = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
    boolean live = t != null && !t.revoked && t.expiresOn > System.currentTimeMillis() && t.session.live();
    return live && t.scope.equals(scope) && t.session.agency == agency(r) ? t : null;
  }

  private static boolean proc(Request r, String cls, String proc) {
    return cls.equals(r.query.get("class")) && proc.equals(r.query.get("proc"));
  }

  private static Map<String, String> form(Request r) throws Exception {
    Map<String, String> form = new ConcurrentHashMap<>();
    for (String pair : r.bodyText().split("&")) {
      String[] kv = pair.split("=", 2);
      form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
    }
    return form;
  }

  private static String id(JsonObject o) {
    return o.get("id").getAsString();
  }

  private static String str(JsonObject o, String key) {
    return o.get(key).getAsString();
  }

  private static Response unauthorized() {
    return Response.json(401, error("not signed in"));
  }

  private static JsonObject error(String message) {
    JsonObject o = new JsonObject();
    o.addProperty("error", message);
    return o;
  }

  private JsonObject user(JsonObject agency, String username, String password) {
    for (JsonElement e : server.seed.getAsJsonArray("users")) {
      JsonObject u = e.getAsJsonObject();
      if (str(u, "agency").equals(str(agency, "domain")) && str(u, "username").equalsIgnoreCase(username)) {
        return str(u, "password").equals(password) ? u : null;
      }
    }
    return null;
  }

  private Session open(JsonObject agency, JsonObject user, long lifetimeMillis) {
    Session s = new Session(agency, user, System.currentTimeMillis() + lifetimeMillis);
    sessions.put(s.taserCookie, s);
    sessions.put(s.axonCookie, s);
    return s;
  }

  private static Response withCookies(Response response, Session s) {
    long maxAge = (s.expiresAt - System.currentTimeMillis()) / 1000;
    return response
        .header("Set-Cookie", "TASEREVIDENCECOM=" + s.taserCookie + "; Max-Age=" + maxAge + "; Path=/; Secure; HttpOnly")
        .header("Set-Cookie", "AXONSESSION=" + s.axonCookie + "; Max-Age=" + maxAge + "; Path=/; Secure; HttpOnly");
  }

  private Response lookup(Request r) {
    JsonObject agency = agency(r);
    if (agency == null) {
      return Response.json(404, error("no such agency"));
    }
    JsonObject attributes = new JsonObject();
    attributes.addProperty("name", str(agency, "name"));
    attributes.addProperty("domain", str(agency, "domain"));
    attributes.add("federated", agency.get("federated"));
    JsonObject data = new JsonObject();
    data.addProperty("id", id(agency));
    data.addProperty("type", "agencies");
    data.add("attributes", attributes);
    JsonObject meta = new JsonObject();
    meta.add("admSsoBypass", agency.get("admSsoBypass"));
    JsonObject body = new JsonObject();
    body.add("data", data);
    body.add("meta", meta);
    return Response.json(200, body);
  }

  /** Legacy JSON: errors travel in xml/subscriber/login/error with HTTP 200. */
  private Response login(Request r) {
    JsonObject agency = agency(r);
    if (agency == null) {
      return Response.json(404, error("no such agency"));
    }
    JsonObject request = r.json();
    JsonObject user = user(agency, str(request, "username"), str(request, "password"));
    JsonObject xml = new JsonObject();
    JsonObject session = new JsonObject();
    JsonObject login = new JsonObject();
    JsonObject err = new JsonObject();
    err.addProperty("code", user == null ? 10010 : 0);
    err.addProperty("message", user == null ? "Invalid username or password" : "");
    login.add("error", err);
    if (user != null) {
      login.addProperty("success", true);
      session.addProperty("guid", str(user, "guid"));
      session.addProperty("subscriber_username", str(user, "username"));
      session.addProperty("subscriber_first_name", str(user, "firstName"));
      session.addProperty("subscriber_last_name", str(user, "lastName"));
      session.addProperty("subscriber_badge_id", str(user, "badge"));
      session.addProperty("partner_id", id(agency));
      session.addProperty("partner_name", str(agency, "name"));
      JsonObject partner = new JsonObject();
      partner.addProperty("country", str(agency, "country"));
      xml.add("partner", partner);
    }
    JsonObject subscriber = new JsonObject();
    subscriber.add("login", login);
    xml.add("session", session);
    xml.add("subscriber", subscriber);
    JsonObject body = new JsonObject();
    body.add("xml", xml);
    if (user == null) {
      return Response.json(200, body);
    }
    long days = request.has("session_mode") && request.get("session_mode").getAsInt() == 4 ? 7 : 1;
    return withCookies(Response.json(200, body), open(agency, user, days * 86_400_000L));
  }

  private Response sessionCheck(Request r) {
    Session s = session(r);
    if (s == null) {
      return unauthorized();
    }
    JsonObject check = new JsonObject();
    check.addProperty("seconds_left", String.valueOf((s.expiresAt - System.currentTimeMillis()) / 1000));
    JsonObject uix = new JsonObject();
    uix.add("session_check", check);
    JsonObject xml = new JsonObject();
    xml.add("uix", uix);
    JsonObject body = new JsonObject();
    body.add("xml", xml);
    return Response.json(200, body);
  }

  private Response logout(Request r) {
    Session s = session(r);
    if (s == null) {
      return unauthorized();
    }
    s.ended = true;
    return Response.json(200, new JsonObject());
  }

  /** The page a browser opens for a federated agency. */
  private Response browserForm(Request r) {
    if (agency(r) == null) {
      return Response.text(404, "text/html", "<p>No such agency</p>");
    }
    return Response.text(200, "text/html", "<form method=\"post\"><input name=\"username\">"
        + "<input name=\"password\" type=\"password\"><button>Sign in</button></form>");
  }

  /** Signs in and sends the browser back to the app named by return_url, with the AXONSESSION value. */
  private Response browserLogin(Request r) throws Exception {
    JsonObject agency = agency(r);
    Map<String, String> form = form(r);
    JsonObject user = agency == null ? null : user(agency, form.get("username"), form.get("password"));
    if (user == null) {
      return Response.text(401, "text/html", "<p>Invalid username or password</p>");
    }
    Session s = open(agency, user, 86_400_000L);
    String back = "intent:#Intent;action=" + r.query.get("return_url") + ";launchFlags=0x24000000"
        + ";S.EXTRA_INTENT_URL_COMPLETION_TOKEN=" + URLEncoder.encode(s.axonCookie, StandardCharsets.UTF_8.name())
        + ";l.EXTRA_INTENT_URL_COMPLETION_TOKEN_EXPIRY=" + s.expiresAt + ";end";
    return withCookies(Response.text(302, "text/html", ""), s).header("Location", back);
  }

  private Response loginSession(Request r) {
    Session s = session(r);
    if (s == null) {
      return unauthorized();
    }
    JsonObject userAttributes = new JsonObject();
    userAttributes.addProperty("username", str(s.user, "username"));
    userAttributes.addProperty("firstName", str(s.user, "firstName"));
    userAttributes.addProperty("lastName", str(s.user, "lastName"));
    userAttributes.addProperty("badgeNumber", str(s.user, "badge"));
    JsonObject user = new JsonObject();
    user.addProperty("id", str(s.user, "guid"));
    user.add("attributes", userAttributes);
    JsonObject agencyAttributes = new JsonObject();
    agencyAttributes.addProperty("name", str(s.agency, "name"));
    agencyAttributes.addProperty("countryCode", str(s.agency, "country"));
    JsonObject agency = new JsonObject();
    agency.addProperty("id", id(s.agency));
    agency.add("attributes", agencyAttributes);
    JsonObject region = new JsonObject();
    region.addProperty("ui_tracking_enabled", false);
    JsonObject data = new JsonObject();
    data.add("user", user);
    data.add("agency", agency);
    data.add("regionProperties", region);
    JsonObject body = new JsonObject();
    body.add("data", data);
    return Response.json(200, body);
  }

  /** grant_type axon_cookie: a token of the path's scope for the session whose cookie value is sent. */
  private Response token(Request r) throws Exception {
    Map<String, String> form = form(r);
    if (!"axon_cookie".equals(form.get("grant_type"))) {
      return Response.json(400, error("unsupported_grant_type"));
    }
    Session s = sessions.get(form.getOrDefault("cookie", ""));
    String partner = form.getOrDefault("partner_id", "").replace("-", "");
    if (s == null || !s.live() || s.agency != agency(r) || !id(s.agency).replace("-", "").equals(partner)) {
      return unauthorized();
    }
    String scope = r.group(1) == null ? "" : r.group(1).substring(1);
    Token t = new Token(s, scope, s.expiresAt);
    tokens.put(t.value, t);
    JsonObject body = new JsonObject();
    body.addProperty("access_token", t.value);
    body.addProperty("expires_on", t.expiresOn);
    body.addProperty("token_type", "bearer");
    return Response.json(200, body);
  }

  private Response revoke(Request r) {
    String auth = r.header("Authorization");
    Token t = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
    if (t == null || t.revoked || t.session.agency != agency(r)) {
      return unauthorized();
    }
    t.revoked = true;
    return Response.json(200, new JsonObject());
  }
}
