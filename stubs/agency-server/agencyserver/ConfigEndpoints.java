/*
 * Stand-in part: the agency server's mobile config, per agency and client type, from the
 * "mobileConfigs" key of seed.json (agency id -> clientType -> config). A run may change it between
 * two fetches with setCategories. Asked with the session cookie of a user of that agency.
 */
package agencyserver;

import agencyserver.AgencyServer.Request;
import agencyserver.AgencyServer.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class ConfigEndpoints {
  private final AgencyServer server;
  private final JsonObject configs;

  public ConfigEndpoints(AgencyServer server) {
    this.server = server;
    this.configs = server.seed.getAsJsonObject("mobileConfigs").deepCopy();
    server.route("GET", "/api/v1/agencies/([^/]+)/mobile/config", this::config);
  }

  public synchronized void setCategories(String agencyId, String clientType, String... categories) {
    JsonArray list = new JsonArray();
    for (String category : categories) {
      list.add(category);
    }
    JsonObject agency = configs.has(agencyId) ? configs.getAsJsonObject(agencyId) : new JsonObject();
    configs.add(agencyId, agency);
    JsonObject config = agency.has(clientType) ? agency.getAsJsonObject(clientType) : new JsonObject();
    agency.add(clientType, config);
    config.add("categories", list);
  }

  private synchronized Response config(Request r) {
    LoginEndpoints.Session session = server.part(LoginEndpoints.class).session(r);
    if (session == null) {
      return Response.json(401, new JsonObject());
    }
    String agencyId = r.group(1).replace("-", "");
    JsonObject agency = configs.getAsJsonObject(agencyId);
    if (!session.agency.get("id").getAsString().replace("-", "").equals(agencyId)) {
      return Response.json(403, new JsonObject());
    }
    String clientType = r.query.get("clientType");
    if (agency == null || clientType == null || !agency.has(clientType)) {
      return Response.json(404, new JsonObject());
    }
    return Response.json(200, agency.get(clientType));
  }
}
