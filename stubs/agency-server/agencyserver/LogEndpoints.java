/*
 * Stand-in for the agency server's log upload, part of the agency server stand-in: takes the
 * multipart part "log" at POST /api/v1/agencies/{agencyId}/devices/{deviceId}/deviceModel/{deviceModel}/logs/{logVariant}
 * from a session of that agency (its cookie, or its OAuth token as a Bearer header), and keeps what
 * it received, and how many uploads it refused, in memory for a run to read back.
 */
package agencyserver;

import agencyserver.AgencyServer.Request;
import agencyserver.AgencyServer.Response;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogEndpoints {
  private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

  /** One log file as the server received it. */
  public static final class Upload {
    public final String deviceModel;
    public final String fileName;
    public final String text;

    Upload(Request request, String fileName, String text) {
      this.deviceModel = request.group(3);
      this.fileName = fileName;
      this.text = text;
    }
  }

  public final List<Upload> uploads = new CopyOnWriteArrayList<>();
  public final AtomicInteger refused = new AtomicInteger();
  private final AgencyServer server;

  public LogEndpoints(AgencyServer server) {
    this.server = server;
    server.route("POST", "/api/v1/agencies/([^/]+)/devices/([^/]+)/deviceModel/([^/]+)/logs/([^/]+)", this::upload);
  }

  private Response upload(Request request) {
    LoginEndpoints login = server.part(LoginEndpoints.class);
    boolean signedIn = login.session(request) != null || login.token(request, "mobile-adm") != null;
    JsonObject agency = login.agency(request);
    if (!signedIn || agency == null || !agency.get("id").getAsString().equals(request.group(1))) {
      refused.incrementAndGet();
      return Response.json(401, Map.of("error", "not signed in to this agency"));
    }
    String type = request.header("Content-Type");
    String boundary = "--" + (type == null ? "" : type.replaceFirst(".*boundary=", ""));
    String body = new String(request.body, StandardCharsets.ISO_8859_1);
    for (String part : body.split(Pattern.quote(boundary))) {
      int headersEnd = part.indexOf("\r\n\r\n");
      Matcher name = PART.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
      if (name.find() && name.group(1).equals("log")) {
        byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        uploads.add(new Upload(request, name.group(2), new String(content, StandardCharsets.UTF_8)));
        return Response.json(200, Map.of());
      }
    }
    return Response.json(400, Map.of("error", "no log part"));
  }
}
