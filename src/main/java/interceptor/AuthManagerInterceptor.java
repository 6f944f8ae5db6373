package interceptor;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.model.ServerRegion;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests for the placeholder host to the signed-in agency's domain, or to the server of the
 * stored region while no agency is known.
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
            if (host == null) {
                ServerRegion region = authManager.getServerRegionManager()
                        .getServerRegionFromId(authManager.getUserData(AuthManager.KEY_REGION_ID));
                HttpUrl regionUrl = region != null ? HttpUrl.parse(region.getUrl()) : null;
                if (regionUrl == null) {
                    throw new IOException("No agency domain for " + url.encodedPath());
                }
                host = regionUrl.host();
            }
            request = request.newBuilder().url(url.newBuilder().host(host).build()).build();
        }
        return chain.proceed(request);
    }
}
