/*
 * Stand-in part: the agency server's device endpoints. The supported device models come from the
 * "supportedModels" key of seed.json; the agency is the one the Host header names (LoginEndpoints).
 * Each agency's devices, users and device homes come from the "agencyDevices" key (by agency id) and
 * change in memory; every call under /api/v1/agencies/{id}/ needs a live device-assignment token of
 * that agency.
 */
package agencyserver;

import agencyserver.AgencyServer.Request;
import agencyserver.AgencyServer.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class DeviceEndpoints {
  /** A call the server refuses, with the status and error body the app reads. */
  public static final class Refused extends Exception {
    final Response response;

    public Refused(int status, int code, String description) {
      JsonObject error = new JsonObject();
      error.addProperty("code", code);
      error.addProperty("status", status);
      error.addProperty("description", description);
      JsonArray errors = new JsonArray();
      errors.add(error);
      JsonObject body = new JsonObject();
      body.add("errors", errors);
      response = Response.json(status, body);
    }
  }

  public interface Handler {
    Response handle(Request r, JsonObject agency) throws Refused;
  }

  /** Statuses a device never leaves. */
  static final List<String> FINAL_STATUSES = Arrays.asList("decommissioned", "relinquished", "scrapped");

  private final AgencyServer server;
  /** By agency id: {"devices": [...], "users": [...], "homes": [...]}, in the app's JSON form. */
  public final JsonObject agencies;

  public DeviceEndpoints(AgencyServer server) {
    this.server = server;
    this.agencies = server.seed.getAsJsonObject("agencyDevices");
    server.route("GET", "/api/v1/agencies/adm/supportedmodels", this::supportedModels);
    route(server, "GET", "/devices", (r, a) -> list(filter(a, "devices", d -> matches(d, r))));
    route(server, "POST", "/devices", this::register);
    route(server, "PATCH", "/devices/status", this::updateStatus);
    route(server, "PATCH", "/devices/home/assign", this::assignHome);
    route(server, "GET", "/devices/homes/list", (r, a) -> list(a.getAsJsonArray("homes")));
    route(server, "PATCH", "/devices/([^/]+)", this::update);
    route(server, "GET", "/users2", (r, a) -> list(filter(a, "users", u -> attributes(u).entrySet().stream()
        .anyMatch(e -> e.getValue().getAsString().toLowerCase().contains(r.query.getOrDefault("q", "").toLowerCase())))));
    route(server, "GET", "/users/([^/]+)", (r, a) -> one(find(a, "users", r.group(2), "no such user")));
  }

  /** Adds a route under /api/v1/agencies/{id}: the handler gets that agency's data, once the token allows it. */
  public static void route(AgencyServer server, String method, String path, Handler handler) {
    server.route(method, "/api/v1/agencies/([^/]+)" + path, r -> {
      DeviceEndpoints devices = server.part(DeviceEndpoints.class);
      synchronized (devices) {
        try {
          return handler.handle(r, devices.agency(r));
        } catch (Refused e) {
          return e.response;
        }
      }
    });
  }

  /** The data of the path's agency: 401 without a live device-assignment token, 403 code 13 for another agency. */
  JsonObject agency(Request r) throws Refused {
    LoginEndpoints.Token token = server.part(LoginEndpoints.class).token(r, "mobile-adm");
    if (token == null) {
      throw new Refused(401, 0, "not signed in");
    }
    String id = token.session.agency.get("id").getAsString().replace("-", "");
    if (!r.group(1).replace("-", "").equals(id)) {
      throw new Refused(403, 13, "wrong agency");
    }
    if (!agencies.has(id)) {
      agencies.add(id, JsonParser.parseString("{\"devices\":[],\"users\":[],\"homes\":[]}"));
    }
    return agencies.getAsJsonObject(id);
  }

  static Response list(JsonArray data) {
    JsonObject body = new JsonObject();
    body.add("data", data);
    return Response.json(200, body);
  }

  static Response one(JsonElement data) {
    JsonObject body = new JsonObject();
    body.add("data", data);
    return Response.json(200, body);
  }

  static JsonArray filter(JsonObject agency, String key, java.util.function.Predicate<JsonObject> test) {
    JsonArray out = new JsonArray();
    for (JsonElement e : agency.getAsJsonArray(key)) {
      if (test.test(e.getAsJsonObject())) {
        out.add(e);
      }
    }
    return out;
  }

  static JsonObject find(JsonObject agency, String key, String id, String error) throws Refused {
    JsonArray found = filter(agency, key, o -> o.get("id").getAsString().equalsIgnoreCase(id));
    if (found.size() == 0) {
      throw new Refused(400, 0, error);
    }
    return found.get(0).getAsJsonObject();
  }

  static JsonObject attributes(JsonObject device) {
    return device.getAsJsonObject("attributes");
  }

  static String text(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
  }

  private static boolean matches(JsonObject device, Request r) {
    String serial = r.query.get("serial");
    String model = r.query.get("model");
    return (serial == null || serial.equalsIgnoreCase(text(attributes(device), "serial")))
        && (model == null || model.equals(text(attributes(device), "model")));
  }

  private static JsonObject owner(JsonObject device) {
    return device.getAsJsonObject("relationships").getAsJsonObject("owner").getAsJsonObject("data");
  }

  /** Sets the owner; a device that has a status becomes assigned to a user or in stock at the agency. */
  private static void setOwner(JsonObject device, String id, String type) {
    owner(device).addProperty("id", id);
    owner(device).addProperty("type", type);
    if (attributes(device).has("status2")) {
      attributes(device).addProperty("status2", "user".equals(type) ? "assigned" : "instock");
    }
  }

  /** Registers a device to the agency, in stock; a device the agency already lists is taken back in. */
  private Response register(Request r, JsonObject agency) throws Refused {
    JsonObject sent = r.json().getAsJsonObject("data");
    String serial = text(attributes(sent), "serial");
    String model = text(attributes(sent), "model");
    if (serial == null || serial.isEmpty() || !server.seed.get("supportedModels").toString().contains("\"" + model + "\"")) {
      throw new Refused(400, 0, "invalid serial or model");
    }
    JsonArray known = filter(agency, "devices", d -> serial.equalsIgnoreCase(text(attributes(d), "serial")));
    JsonObject device = known.size() > 0 ? known.get(0).getAsJsonObject() : sent;
    if (known.size() == 0) {
      device.addProperty("id", UUID.randomUUID().toString());
      attributes(device).addProperty("status", "active");
      attributes(device).addProperty("status2", "instock");
      device.getAsJsonObject("relationships").getAsJsonObject("agency").getAsJsonObject("data")
          .addProperty("id", r.group(1));
      agency.getAsJsonArray("devices").add(device);
    }
    setOwner(device, r.group(1), "agency");
    return one(device);
  }

  /** Renames a device or moves it to the owner sent (a user of the agency, or the agency). */
  private Response update(Request r, JsonObject agency) throws Refused {
    JsonObject device = find(agency, "devices", r.group(2), "no such device");
    JsonObject sent = r.json().getAsJsonObject("data");
    String name = text(attributes(sent), "friendlyName");
    if (name != null) {
      attributes(device).addProperty("friendlyName", name);
    }
    JsonObject owner = sent.getAsJsonObject("relationships").getAsJsonObject("owner").getAsJsonObject("data");
    String ownerId = text(owner, "id");
    String type = text(owner, "type");
    if (!ownerId.equalsIgnoreCase(text(owner(device), "id"))) {
      if ("user".equals(type)) {
        find(agency, "users", ownerId, "no such user");
      } else if (!ownerId.replace("-", "").equals(r.group(1).replace("-", ""))) {
        throw new Refused(400, 0, "no such owner");
      }
      setOwner(device, ownerId, type);
    }
    return one(device);
  }

  /** Applies a change to each listed device; each answers as it is after the change, with its errorInfo. */
  private Response bulk(Request r, JsonObject agency, java.util.function.Function<JsonObject, String> change) {
    JsonArray out = new JsonArray();
    for (JsonElement e : r.json().getAsJsonArray("data")) {
      String id = e.getAsJsonObject().get("id").getAsString();
      JsonArray found = filter(agency, "devices", d -> d.get("id").getAsString().equals(id));
      String errorInfo = found.size() == 0 ? "invalid_input" : change.apply(found.get(0).getAsJsonObject());
      JsonObject result = (found.size() == 0 ? e : found.get(0)).getAsJsonObject().deepCopy();
      result.addProperty("errorInfo", errorInfo);
      out.add(result);
    }
    return list(out);
  }

  /** newStatus for each device; a device in a final status refuses. In stock hands it back to the agency. */
  private Response updateStatus(Request r, JsonObject agency) throws Refused {
    String status = r.query.getOrDefault("newStatus", "");
    if (!Arrays.asList("shipped", "instock", "assigned", "lost", "stolen", "review", "rma", "scrapped",
        "relinquished", "decommissioned", "inevidence", "spent").contains(status)) {
      throw new Refused(400, 0, "invalid status");
    }
    return bulk(r, agency, d -> {
      if (FINAL_STATUSES.contains(text(attributes(d), "status2"))) {
        return "invalid_status_transition";
      }
      if (status.equals("instock")) {
        setOwner(d, r.group(1), "agency");
      }
      attributes(d).addProperty("status2", status);
      return "ok";
    });
  }

  private Response assignHome(Request r, JsonObject agency) throws Refused {
    String home = find(agency, "homes", r.query.getOrDefault("homeId", ""), "no such device home").get("id").getAsString();
    return bulk(r, agency, d -> {
      attributes(d).addProperty("homeId", home);
      return "ok";
    });
  }

  /** The app asks for the models right after sign-in with a client that carries no credential. */
  private Response supportedModels(Request r) {
    if (server.part(LoginEndpoints.class).agency(r) == null) {
      return Response.json(404, new JsonObject());
    }
    JsonObject body = new JsonObject();
    body.add("data", server.seed.get("supportedModels"));
    return Response.json(200, body);
  }
}
