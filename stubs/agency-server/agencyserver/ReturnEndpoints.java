/*
 * Stand-in part: the agency server's device return tickets and their items, held in memory; each user
 * has at most one draft ticket per agency. Models listed under "returns"/"notReturnable" in seed.json
 * are refused with 400 code 22. The calls need what DeviceEndpoints.route checks.
 */
package agencyserver;

import static agencyserver.DeviceEndpoints.find;
import static agencyserver.DeviceEndpoints.list;
import static agencyserver.DeviceEndpoints.one;
import static agencyserver.DeviceEndpoints.route;
import static agencyserver.DeviceEndpoints.text;

import agencyserver.AgencyServer.Request;
import agencyserver.AgencyServer.Response;
import agencyserver.DeviceEndpoints.Refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class ReturnEndpoints {
  private static final String DRAFT = "10";

  private final AgencyServer server;
  /** Every agency's tickets, in the detail form the app reads, each with its "agency" id. */
  public final JsonArray tickets = new JsonArray();

  public ReturnEndpoints(AgencyServer server) {
    this.server = server;
    route(server, "GET", "/return/tickets", (r, a) -> {
      JsonArray out = new JsonArray();
      for (JsonElement t : tickets) {
        if (t.getAsJsonObject().get("agency").getAsString().equals(r.group(1))) {
          JsonObject item = new JsonObject();
          item.add("id", t.getAsJsonObject().get("id"));
          item.add("attributes", overview(t.getAsJsonObject()));
          out.add(item);
        }
      }
      return list(out);
    });
    route(server, "GET", "/return/tickets/([^/]+)", (r, a) -> one(ticket(r, false)));
    route(server, "POST", "/return/tickets", this::draft);
    route(server, "POST", "/return/tickets/([^/]+)/returnItems", (r, a) -> one(save(r, a, null)));
    route(server, "PATCH", "/return/tickets/([^/]+)/returnItems/([^/]+)", (r, a) -> one(save(r, a, item(r))));
    route(server, "DELETE", "/return/tickets/([^/]+)/returnItems/([^/]+)", (r, a) -> {
      items(ticket(r, true)).remove(item(r));
      JsonObject body = new JsonObject();
      body.addProperty("data", r.group(3));
      return Response.json(200, body);
    });
  }

  private static JsonObject overview(JsonObject ticket) {
    return ticket.getAsJsonObject("attributes").getAsJsonObject("overview").getAsJsonObject("attributes");
  }

  private static JsonArray items(JsonObject ticket) {
    return ticket.getAsJsonObject("attributes").getAsJsonArray("items");
  }

  /** The signed-in user as a ticket names them. */
  private JsonObject caller(Request r) {
    JsonObject user = server.part(LoginEndpoints.class).token(r, "mobile-adm").session.user;
    JsonObject out = new JsonObject();
    out.add("id", user.get("guid"));
    out.add("firstName", user.get("firstName"));
    out.add("lastName", user.get("lastName"));
    out.add("badgeNumber", user.get("badge"));
    return out;
  }

  /** The path's ticket of the agency; a change needs the caller's own draft. */
  private JsonObject ticket(Request r, boolean change) throws Refused {
    for (JsonElement e : tickets) {
      JsonObject t = e.getAsJsonObject();
      if (t.get("id").getAsString().equals(r.group(2)) && t.get("agency").getAsString().equals(r.group(1))) {
        if (change && !(DRAFT.equals(text(overview(t), "status")) && overview(t).get("user").equals(caller(r)))) {
          throw new Refused(400, 0, "not your draft ticket");
        }
        return t;
      }
    }
    throw new Refused(400, 0, "no such ticket");
  }

  private JsonObject item(Request r) throws Refused {
    return find(ticket(r, true).getAsJsonObject("attributes"), "items", r.group(3), "no such return item");
  }

  /** The caller's draft ticket of the agency, created when there is none. */
  private Response draft(Request r, JsonObject agency) {
    JsonObject user = caller(r);
    for (JsonElement e : tickets) {
      JsonObject t = e.getAsJsonObject();
      if (t.get("agency").getAsString().equals(r.group(1)) && DRAFT.equals(text(overview(t), "status"))
          && overview(t).get("user").equals(user)) {
        return one(t);
      }
    }
    JsonObject attributes = new JsonObject();
    attributes.addProperty("name", "Return " + (tickets.size() + 1));
    attributes.addProperty("status", DRAFT);
    attributes.add("user", user);
    JsonObject overview = new JsonObject();
    overview.add("attributes", attributes);
    JsonObject ticketAttributes = new JsonObject();
    ticketAttributes.add("overview", overview);
    ticketAttributes.add("items", new JsonArray());
    JsonObject ticket = new JsonObject();
    ticket.addProperty("id", "t-" + (tickets.size() + 1));
    ticket.addProperty("agency", r.group(1));
    ticket.add("attributes", ticketAttributes);
    tickets.add(ticket);
    return one(ticket);
  }

  /** Adds (item null) or changes a return item from the request sent; a model not returnable gets code 22. */
  private JsonObject save(Request r, JsonObject agency, JsonObject item) throws Refused {
    JsonObject ticket = ticket(r, true);
    JsonObject sent = r.json();
    String deviceId = sent.get("deviceId").getAsString();
    JsonObject device = find(agency, "devices", deviceId, "no such device");
    String model = device.getAsJsonObject("attributes").get("model").getAsString();
    if (server.seed.getAsJsonObject("returns").getAsJsonArray("notReturnable").toString().contains("\"" + model + "\"")) {
      throw new Refused(400, 22, "This device model can no longer be returned.");
    }
    JsonObject options = sent.getAsJsonObject("returnOptions");
    if (options.has("evidenceRecovery")) {
      JsonObject recovery = options.getAsJsonObject("evidenceRecovery");
      JsonObject user = find(agency, "users", recovery.getAsJsonObject("assignedTo").get("id").getAsString(), "no such user");
      JsonObject assignee = user.getAsJsonObject("attributes").deepCopy();
      assignee.add("id", user.get("id"));
      recovery.add("assignedTo", assignee);
    }
    if (item == null) {
      for (JsonElement e : items(ticket)) {
        if (deviceId.equals(text(e.getAsJsonObject().getAsJsonObject("attributes"), "deviceId"))) {
          throw new Refused(400, 0, "the device is on the ticket already");
        }
      }
      item = new JsonObject();
      item.addProperty("id", UUID.randomUUID().toString());
      items(ticket).add(item);
    }
    JsonObject attributes = new JsonObject();
    attributes.addProperty("deviceId", deviceId);
    attributes.add("ticketId", ticket.get("id"));
    attributes.add("returnOptions", options);
    attributes.add("returnReason", sent.get("returnReason"));
    attributes.add("note", sent.get("note"));
    item.add("attributes", attributes);
    return item;
  }
}
