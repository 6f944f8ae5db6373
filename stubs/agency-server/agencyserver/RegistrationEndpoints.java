/*
 * Stand-in part: the camera registration token. GET /api/v1/agencies/{id}/mobile/registration/token
 * answers a live device-assignment token of that agency (DeviceEndpoints.route) with a signed agency
 * address, as plain text, which the app hands to the camera in its RegisterCmd; the part keeps what it
 * issued.
 */
package agencyserver;

import agencyserver.AgencyServer.Response;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistrationEndpoints {
  public final List<String> issued = new CopyOnWriteArrayList<>();

  public RegistrationEndpoints(AgencyServer server) {
    DeviceEndpoints.route(server, "GET", "/mobile/registration/token", (r, agency) -> {
      String signed = "https://" + r.host() + "/api/v1/agencies/" + r.group(1) + "/devices/register?signature="
          + UUID.randomUUID();
      issued.add(signed);
      return Response.text(200, "text/plain", signed);
    });
  }
}
