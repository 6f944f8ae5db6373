package auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the User-Agent header to headers if not detected.
 * <br/>
 * Currently, this requires the java property http.agent to be set.
 */
public class UserAgentInterceptor implements Interceptor {

  public UserAgentInterceptor() {
  }

  @Override 
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    String agent = System.getProperty("http.agent");
    // Does nothing when the property is unset, and never overwrites an existing User-Agent.
    if (agent != null && request.header("User-Agent") == null) {
      // rebuild the request with the header set, keeping url, method, body and tags
      request = request.newBuilder().header("User-Agent", agent).build();
    }
    return chain.proceed(request);
  }
}
