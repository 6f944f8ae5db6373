/*
 * Stand-in for the Signal firmware server, a part of the agency server stand-in. CheckForUpdates answers,
 * per device model, with the latest version (seed.json "firmware"), the download address and the image's
 * SHA-1; the download serves a small image built here: for the Sidearm a bundle (manifest, header, image,
 * map and data entries), for other models the raw image. Both begin with the version's three numbers.
 */
package agencyserver;

import agencyserver.AgencyServer.Request;
import agencyserver.AgencyServer.Response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FirmwareEndpoints {
  public final Map<String, String> versions = new ConcurrentHashMap<>();
  public final Map<String, byte[]> images = new ConcurrentHashMap<>();
  /** Models whose CheckForUpdates answer names a SHA-1 other than their image's. */
  public final Set<String> wrongChecksum = ConcurrentHashMap.newKeySet();

  public FirmwareEndpoints(AgencyServer server) {
    for (Map.Entry<String, JsonElement> model : server.seed.getAsJsonObject("firmware").entrySet()) {
      versions.put(model.getKey(), model.getValue().getAsString());
      images.put(model.getKey(), image(model.getKey(), model.getValue().getAsString()));
    }
    server.route("GET", "/", this::checkForUpdates);
    server.route("GET", "/firmware/(\\w+)\\.bin", r -> images.containsKey(r.group(1))
        ? new Response(200, "application/octet-stream", images.get(r.group(1)))
        : Response.text(404, "text/plain", "no image"));
  }

  private Response checkForUpdates(Request r) throws Exception {
    String model = r.query.get("device_model");
    if (!"Software".equals(r.query.get("class")) || !"CheckForUpdates".equals(r.query.get("proc"))) {
      return null;
    }
    if (model == null || !images.containsKey(model)) {
      return Response.text(404, "text/plain", "no firmware");
    }
    JsonObject check = new JsonObject();
    check.addProperty("latest_version", versions.get(model));
    check.addProperty("download_url",
        "https://" + r.host() + "/firmware/" + model + ".bin?file=main&amp;format=bin");
    check.addProperty("file_sha1", sha1(wrongChecksum.contains(model) ? new byte[1] : images.get(model)));
    JsonObject software = new JsonObject();
    software.add("checkforupdates", check);
    JsonObject xml = new JsonObject();
    xml.add("software", software);
    JsonObject answer = new JsonObject();
    answer.add("xml", xml);
    return Response.json(200, answer);
  }

  static byte[] image(String model, String version) {
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    for (String part : version.split("\\.")) {
      data.write(Integer.parseInt(part));
    }
    for (int i = 0; i < 300; i++) {
      data.write(i * 7 + model.length());
    }
    if (!model.equals("signal_sidearm")) {
      return data.toByteArray();
    }
    ByteArrayOutputStream bundle = new ByteArrayOutputStream();
    byte[] manifest = data.toByteArray();
    entry(bundle, 1, new byte[] {manifest[0], manifest[1], manifest[2], 0x5A, (byte) 0xFE});
    entry(bundle, 2, new byte[10]);
    entry(bundle, 3, new byte[70]);
    entry(bundle, 4, new byte[4]);
    entry(bundle, 5, manifest);
    return bundle.toByteArray();
  }

  /** One bundle entry: data length (4 bytes, least significant first), type, data. */
  private static void entry(ByteArrayOutputStream out, int type, byte[] data) {
    int n = data.length;
    out.write(new byte[] {(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24), (byte) type}, 0, 5);
    out.write(data, 0, n);
  }

  private static String sha1(byte[] bytes) throws Exception {
    StringBuilder hex = new StringBuilder();
    for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }
}
