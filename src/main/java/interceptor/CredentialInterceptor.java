package interceptor;

import app.support.SecureStorage;

import com.tellevel.mobile.auth.login.AuthManager;
import com.tellevel.mobile.auth.login.LoginType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored OAuth token of the client's login type as a Bearer Authorization header. A
 * request with a Logout-Auth header gets the token of the type it names instead. Cookie sessions
 * travel in the cookie jar or in an explicit Cookie header, so they get nothing here.
 */
public class CredentialInterceptor implements Interceptor {
    public final AuthManager authManager;
    public final SecureStorage storage;
    public final LoginType loginType;

    public CredentialInterceptor(AuthManager authManager, SecureStorage storage, LoginType loginType) {
        this.authManager = authManager;
        this.storage = storage;
        this.loginType = loginType;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        LoginType type = loginType;
        String logoutAuth = request.header("Logout-Auth");
        if (logoutAuth != null) {
            type = LoginType.valueOf(logoutAuth);
        }
        boolean oauth = type == LoginType.OAuth_Unscoped || type == LoginType.OAuth_CreateDirectPortal
                || type == LoginType.OAuth_DeviceAssignment;
        if (oauth && authManager != null && request.header("Authorization") == null) {
            String token = authManager.getAuthToken(type);
            if (token != null) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
        }
        return chain.proceed(request);
    }
}
