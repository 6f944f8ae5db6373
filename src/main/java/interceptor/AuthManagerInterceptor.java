/*
 * Sends requests for the placeholder host to the agency domain that the auth manager returns, and
 * passes them down the chain; requests for any other host go through unchanged.
 */
package interceptor;

import com.tellevel.mobile.auth.login.AuthManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests for the placeholder host to the signed-in agency's domain.
 */
public class AuthManagerInterceptor implements Interceptor {
    public static final String PLACEHOLDER_HOST = "agency__domain__placeholder";

    public final AuthManager authManager;

    public AuthManagerInterceptor(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (PLACEHOLDER_HOST.equals(url.host())) {
            String host = authManager.getAgencyDomain();
            // With no agency domain the call fails here with an IOException that names only the
            // path, and the request is never sent.
            if (host == null) {
                throw new IOException("No agency domain for " + url.encodedPath());
            }
            // Only the host is replaced; the scheme, port, path and query of the URL stay as they
            // were.
            request = request.newBuilder().url(url.newBuilder().host(host).build()).build();
        }
        return chain.proceed(request);
    }
}
