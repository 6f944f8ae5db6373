/*
 * Stand-in for the agency server: one small HTTP program on loopback that answers the app's REST calls
 * for real, with its state in memory, seeded from seed.json beside this file. Each job's endpoints live in
 * their own class in this package, registered in start(). The app reaches it through the setting that
 * points the agency host at this machine (README).
 */
package agencyserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AgencyServer {
  public static final Gson GSON = new Gson();

  /** One HTTP request as a handler sees it. */
  public static final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> cookies = new HashMap<>();
    public final HttpExchange exchange;
    public final byte[] body;
    public Matcher match;

    Request(HttpExchange exchange) throws IOException {
      this.exchange = exchange;
      this.method = exchange.getRequestMethod();
      this.path = exchange.getRequestURI().getRawPath();
      String rawQuery = exchange.getRequestURI().getRawQuery();
      if (rawQuery != null) {
        for (String pair : rawQuery.split("&")) {
          int eq = pair.indexOf('=');
          String key = eq < 0 ? pair : pair.substring(0, eq);
          String value = eq < 0 ? "" : pair.substring(eq + 1);
          query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
      }
      List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
      if (cookieHeaders != null) {
        for (String header : cookieHeaders) {
          for (String cookie : header.split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0) cookies.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim());
          }
        }
      }
      try (InputStream in = exchange.getRequestBody()) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        body = out.toByteArray();
      }
    }

    public String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }

    /** The agency's host name as the app addressed it. */
    public String host() {
      String host = header("Host");
      return host == null ? "" : host.replaceFirst(":\\d+$", "");
    }

    public String bodyText() {
      return new String(body, StandardCharsets.UTF_8);
    }

    public JsonObject json() {
      return JsonParser.parseString(bodyText()).getAsJsonObject();
    }

    public String group(int i) {
      return match.group(i);
    }
  }

  /** What a handler answers. */
  public static final class Response {
    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, List<String>> headers = new LinkedHashMap<>();

    public Response(int status, String contentType, byte[] body) {
      this.status = status;
      this.contentType = contentType;
      this.body = body;
    }

    public static Response json(int status, Object body) {
      String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
      return new Response(status, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response text(int status, String contentType, String body) {
      return new Response(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public Response header(String name, String value) {
      headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
      return this;
    }
  }

  public interface Handler {
    /** null: not this route's request (e.g. another class/proc of index.aspx); the next route may answer. */
    Response handle(Request request) throws Exception;
  }

  private static final class Route {
    final String method;
    final Pattern path;
    final Handler handler;

    Route(String method, Pattern path, Handler handler) {
      this.method = method;
      this.path = path;
      this.handler = handler;
    }
  }

  public final JsonObject seed;
  private final HttpServer http;
  private final List<Route> routes = new ArrayList<>();
  private final Map<Class<?>, Object> parts = new HashMap<>();

  private AgencyServer(int port, JsonObject seed) throws IOException {
    this.seed = seed;
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.setExecutor(Executors.newCachedThreadPool());
    http.createContext("/", this::serve);
  }

  /** Starts the stand-in on loopback (port 0: any free port), seeded from seed.json. */
  public static AgencyServer start(int port) throws IOException {
    JsonObject seed;
    try (InputStream in = AgencyServer.class.getResourceAsStream("seed.json")) {
      seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    AgencyServer server = new AgencyServer(port, seed);
    server.add(new LoginEndpoints(server));
    server.add(new LogEndpoints(server));
    server.add(new DeviceEndpoints(server));
    server.add(new ReturnEndpoints(server));
    server.add(new ConfigEndpoints(server));
    server.add(new FirmwareEndpoints(server));
    server.add(new RegistrationEndpoints(server));
    server.http.start();
    return server;
  }

  /** host:port of this server, the value of the app's agency server setting. */
  public String address() {
    return "127.0.0.1:" + http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  /** Adds a route; the path is a regular expression over the whole raw path. */
  public void route(String method, String pathRegex, Handler handler) {
    synchronized (routes) {
      routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }
  }

  /** Keeps one part (a job's endpoints and their state) so that a run can read its state. */
  public <T> T add(T part) {
    parts.put(part.getClass(), part);
    return part;
  }

  @SuppressWarnings("unchecked")
  public <T> T part(Class<T> type) {
    return (T) parts.get(type);
  }

  private void serve(HttpExchange exchange) throws IOException {
    Response response;
    try {
      Request request = new Request(exchange);
      response = dispatch(request);
    } catch (Exception e) {
      response = Response.text(500, "text/plain", String.valueOf(e));
    }
    for (Map.Entry<String, List<String>> header : response.headers.entrySet()) {
      exchange.getResponseHeaders().put(header.getKey(), header.getValue());
    }
    exchange.getResponseHeaders().set("Content-Type", response.contentType);
    exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(response.body);
    }
  }

  private Response dispatch(Request request) throws Exception {
    List<Route> snapshot;
    synchronized (routes) {
      snapshot = new ArrayList<>(routes);
    }
    for (Route route : snapshot) {
      Matcher m = route.path.matcher(request.path);
      if (route.method.equals(request.method) && m.matches()) {
        request.match = m;
        Response response = route.handler.handle(request);
        if (response != null) return response;
      }
    }
    return Response.text(404, "text/plain", "no route for " + request.method + " " + request.path);
  }

  public static void main(String[] args) throws Exception {
    AgencyServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("agency server stand-in on " + server.address());
    Thread.currentThread().join();
  }
}
