package testsupport;

import agencyserver.AgencyServer;

import org.robolectric.RuntimeEnvironment;

import app.login2.EnterAgencyViewModel;
import app.login2.NativeLoginViewModel;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.tellevel.mobile.auth.login.LoginType;

import interceptor.AgencyServerInterceptor;

/**
 * The agency server stand-in for tests, and a signed-in user.
 *
 * <pre>
 *   AgencyServer server = SignIn.user();   // stand-in up, jsmith of harbor.ixlevik.com signed in
 *   ...                                    // the app has a ready session: isOAuthReady()
 *   SignIn.stop(server);                   // in a finally block or an @After method, once the
 *                                          // app's calls are answered
 * </pre>
 *
 * {@link #server()} only starts the stand-in (port 0) and points the app at it with the system
 * property {@code agency.server}. {@link #user()} then signs the seeded user in the way the native
 * login does: the app's own agency lookup and login view models (LoginPublicApi, SubscriberApi,
 * LoginHelper.storeSession), giving the account a cookie session and an OAuth_DeviceAssignment
 * token. Read the stand-in's state with {@code server.part(X.class)}.
 */
public final class SignIn {
  public static final String DOMAIN = "harbor.ixlevik.com";
  public static final String USERNAME = "jsmith";
  public static final String PASSWORD = "patrol-42";

  private SignIn() {}

  public static AgencyServer server() throws Exception {
    AgencyServer server = AgencyServer.start(0);
    System.setProperty(AgencyServerInterceptor.SETTING, server.address());
    return server;
  }

  public static AgencyServer user() throws Exception {
    AgencyServer server = server();
    DeviceManagerApplication app = (DeviceManagerApplication) RuntimeEnvironment.getApplication();
    EnterAgencyViewModel agency = app.component.getAuthService().create(EnterAgencyViewModel.class);
    agency.lookupAgency(DOMAIN);
    Waits.until("the agency", () -> agency.getAgency().getValue() != null);
    NativeLoginViewModel login = app.component.getTokenService().create(NativeLoginViewModel.class);
    login.login(USERNAME, PASSWORD, LoginType.OAuth_DeviceAssignment);
    Waits.until("the sign-in", () -> app.isOAuthReady() || login.getError().getValue() != null);
    if (!app.isOAuthReady()) {
      throw new AssertionError("sign-in failed: " + login.getError().getValue());
    }
    return server;
  }

  /** Stops the stand-in once every call of the app is answered. */
  public static void stop(AgencyServer server) {
    Waits.callsAnswered();
    System.clearProperty(AgencyServerInterceptor.SETTING);
    server.stop();
  }
}
