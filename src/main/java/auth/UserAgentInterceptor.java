package auth;

import fd.a0_2;
import fd.d0_2;
import fd.e0_2;
import fd.t_2;
import fd.u_2;
import fd.v_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.g_2;

/**
 * Adds the User-Agent header to headers if not detected.
 * <br/>
 * Currently, this requires the java property http.agent to be set.
 */
public class UserAgentInterceptor implements v_2 {

  public UserAgentInterceptor() {
  }

  @Override 
  public e0_2 a(v_2.a_2 chain) throws IOException {
    // Assumes the chain is a g_2; any other chain type throws ClassCastException.
    g_2 in = (g_2) chain;
    a0_2 request = in.f;
    String agent = System.getProperty("http.agent");
    // Does nothing when the property is unset, and never overwrites an existing User-Agent.
    if (agent != null && request.b("User-Agent") == null) {
      // rebuild the request with the header set, keeping url, method, body and tags
      u_2 url = request.b;
      String method = request.c;
      d0_2 body = request.e;
      Map tags;
      if (request.f.isEmpty()) {
        tags = new LinkedHashMap<>();
      } else {
        tags = gc.a0_2.d(request.f);
      }
      t_2.a_2 headers = request.d.j();
      headers.a("User-Agent", agent);
      if (url == null) {
        throw new IllegalStateException("url == null");
      }
      t_2 newHeaders = headers.c();
      Map immutableTags;
      // Empty tags share gc.v_2.a. Otherwise they are placed in a new unmodifiable LinkedHashMap,
      // which keeps insertion order.
      if (tags.isEmpty()) {
        immutableTags = gc.v_2.a;
      } else {
        immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
      }
      request = new a0_2(url, method, newHeaders, body, immutableTags);
    }
    return in.c(request);
  }
}
