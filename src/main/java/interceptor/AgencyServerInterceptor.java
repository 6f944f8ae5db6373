package interceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * While the system property {@code agency.server} ({@code host:port}) is set, sends each request to
 * that server over plain HTTP, keeping its path, query and headers and naming the host it was meant
 * for in the Host header. The client's cookies are loaded and saved under the URL the app asked
 * for, so they keep matching the agency host. Without the property, requests pass unchanged. Add it
 * as the last application interceptor of a client.
 */
public class AgencyServerInterceptor implements Interceptor {
    public static final String SETTING = "agency.server";

    private static final OkHttpClient DIRECT = new OkHttpClient.Builder().followRedirects(false).build();

    public final CookieJar cookieJar;

    /** @param cookieJar the client's cookie jar, or null when it has none */
    public AgencyServerInterceptor(CookieJar cookieJar) {
        this.cookieJar = cookieJar != null ? cookieJar : CookieJar.NO_COOKIES;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String server = System.getProperty(SETTING);
        Request request = chain.request();
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        HttpUrl target = HttpUrl.get("http://" + server + "/");
        Request.Builder direct = request.newBuilder()
                .url(url.newBuilder().scheme("http").host(target.host()).port(target.port()).build())
                .header("Host", url.host());
        List<Cookie> cookies = cookieJar.loadForRequest(url);
        if (!cookies.isEmpty() && request.header("Cookie") == null) {
            StringBuilder header = new StringBuilder();
            for (Cookie cookie : cookies) {
                header.append(header.length() > 0 ? "; " : "").append(cookie.name()).append('=').append(cookie.value());
            }
            direct.header("Cookie", header.toString());
        }
        Response response = DIRECT.newCall(direct.build()).execute();
        List<Cookie> received = Cookie.parseAll(url, response.headers());
        if (!received.isEmpty()) {
            cookieJar.saveFromResponse(url, received);
        }
        return response.newBuilder().request(request).build();
    }
}
