/*
 * Tests that drive sign-in screen by screen: the launcher, the agency screen, then either the
 * native login screen or a browser redirect for a federated agency. Robolectric records started
 * activities instead of running them. So each step reads the next started Intent from the shadow
 * and builds the next activity from it. Results are passed back by hand with receiveResult. Each
 * test starts its own server through SignIn, and tearDown stops it once the app's calls are
 * answered.
 */
package com.tellevel.mobile.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agencyserver.AgencyServer;
import agencyserver.LoginEndpoints;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.LoginActivity;
import com.ixlevik.axon.devicemanager.activity.MainActivity;

import interceptor.AgencyServerInterceptor;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import testsupport.AppTestRunner;
import testsupport.SignIn;
import testsupport.Waits;

@RunWith(AppTestRunner.class)
public class LoginTest {
  /**
   * The cast gives access to loginManager, deviceModelsByGuid and isOAuthReady, which the
   * assertions read.
   */
  private final DeviceManagerApplication app = (DeviceManagerApplication) RuntimeEnvironment.getApplication();
  private AgencyServer server;

  @Before
  public void setUp() {
    // Runs before each test so the app sees a device that reports NFC.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
  }

  @After
  public void tearDown() {
    if (server != null) {
      SignIn.stop(server);
    }
  }

  /** The launcher's Login button opens the agency screen; Continue with the typed subdomain. */
  private EnterAgencyActivity enterAgency(LoginActivity launcher, String subdomain) {
    launcher.findViewById(R.id.loginButton).performClick();
    // This call removes the recorded Intent from the shadow's queue, so a later call sees only
    // later starts.
    IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
    EnterAgencyActivity activity = Robolectric.buildActivity(EnterAgencyActivity.class, started.intent).setup().get();
    ((EditText) activity.findViewById(R.id.AgencyInput)).setText(subdomain);
    activity.findViewById(R.id.AgencyContinueButton).performClick();
    return activity;
  }

  private NativeLoginActivity nativeLogin(EnterAgencyActivity agency, String username, String password) {
    // The agency lookup is asynchronous; the wait peeks so it consumes nothing, and the next line
    // then takes the Intent.
    Waits.until("the login screen", () -> shadowOf(agency).peekNextStartedActivityForResult() != null);
    Intent intent = shadowOf(agency).getNextStartedActivityForResult().intent;
    NativeLoginActivity login = Robolectric.buildActivity(NativeLoginActivity.class, intent).setup().get();
    ((EditText) login.findViewById(R.id.LoginUsernameValue)).setText(username);
    ((EditText) login.findViewById(R.id.LoginPasswordValue)).setText(password);
    login.findViewById(R.id.LoginButtonSubmit).performClick();
    return login;
  }

  @Test
  public void nativeLoginFromTheLauncherEndsOnTheMainScreen() throws Exception {
    server = SignIn.server();
    LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
    EnterAgencyActivity agency = enterAgency(launcher, "harbor");
    NativeLoginActivity login = nativeLogin(agency, SignIn.USERNAME, SignIn.PASSWORD);
    Waits.until("the login result", login::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    // Hands the login screen's result to the agency screen as Android would; the login activity's
    // own Intent stands for the request.
    shadowOf(agency).receiveResult(login.getIntent(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
    assertTrue(agency.isFinishing());
    assertTrue(shadowOf(app).getBroadcastIntents().stream()
        .anyMatch(sent -> "com.tellevel.mobile.auth.LOGIN_SUCCEEDED".equals(sent.getAction())));
    // Forwards the agency screen's result code and Intent to the launcher, which then starts the
    // main screen.
    shadowOf(launcher).receiveResult(agency.getIntent(), shadowOf(agency).getResultCode(), shadowOf(agency).getResultIntent());

    // Each poll removes one started Intent, so starts of other activities are dropped until
    // MainActivity appears.
    Waits.until("the main screen", () -> {
      Intent started = shadowOf(app).getNextStartedActivity();
      return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
    });
    // Takes the first token on the server, the only one this sign-in is expected to issue.
    LoginEndpoints.Token token = server.part(LoginEndpoints.class).tokens.values().iterator().next();
    assertEquals("mobile-adm", token.scope);
    // The app must store exactly the server's token value under the device-assignment login type.
    assertEquals(token.value, app.loginManager.authManager.getAuthToken(LoginType.OAuth_DeviceAssignment));
    // The device models are fetched after sign-in; this checks one model's display name by its
    // key.
    assertEquals("Body 3", app.deviceModelsByGuid.get("taser_body_cam_3").displayName);
  }

  @Test
  public void aWrongPasswordShowsTheInvalidCredentialsAlert() throws Exception {
    server = SignIn.server();
    LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
    NativeLoginActivity login = nativeLogin(enterAgency(launcher, "harbor"), SignIn.USERNAME, "wrong-one");

    // The alert is looked up as a DialogFragment under the tag "dialog" and polled until it
    // exists.
    Waits.until("the alert", () -> login.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    androidx.fragment.app.DialogFragment alert =
        (androidx.fragment.app.DialogFragment) login.getSupportFragmentManager().findFragmentByTag("dialog");
    TextView message = alert.getDialog().findViewById(android.R.id.message);
    assertEquals(login.getString(R.string.error_invalid_credentials), message.getText().toString());
    // A failed login leaves the screen open and no OAuth session.
    assertTrue(!login.isFinishing() && !app.isOAuthReady());
  }

  @Test
  public void anUnknownSubdomainShowsItsError() throws Exception {
    server = SignIn.server();
    LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // The subdomain "nowhere" is one the server does not know, so the agency screen shows an error
    // instead of moving on.
    EnterAgencyActivity agency = enterAgency(launcher, "nowhere");

    String expected = agency.getString(R.string.error_invalid_subdomain);
    TextView label = agency.findViewById(R.id.SignInlabel);
    Waits.until("the error", () -> expected.equals(label.getText().toString()));
    // Peeking shows that no login screen was started.
    assertEquals(null, shadowOf(agency).peekNextStartedActivityForResult());
  }

  @Test
  public void logoutOnTheLoginScreenRevokesTheTokenAndEndsTheSession() throws Exception {
    server = SignIn.user();
    LoginEndpoints login = server.part(LoginEndpoints.class);
    // The token issued by SignIn.user, whose state the server changes on logout.
    LoginEndpoints.Token token = login.tokens.values().iterator().next();

    // The launcher is built from createIntent(app, true); the test keeps no reference and checks
    // only server and app state afterwards.
    Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(app, true)).setup();

    // Both the token and its server session must be marked before the app's side is checked.
    Waits.until("the logout", () -> token.revoked && token.session.ended);
    // Logout clears the cookie session token as well as the OAuth state.
    Waits.until("the session cleared", () -> app.loginManager.authManager.getAuthToken(LoginType.CookieSession) == null);
    assertTrue(!app.isOAuthReady());
  }

  @Test
  public void theFederatedReturnIntentCompletesALogin() throws Exception {
    server = SignIn.server();
    LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // For this agency the app opens a VIEW Intent for a browser instead of the native login
    // screen.
    EnterAgencyActivity agency = enterAgency(launcher, "lakeside");
    Intent[] tab = new Intent[1];
    // A one-element array lets the lambda store the Intent it polled; non-VIEW starts are consumed
    // and skipped.
    Waits.until("the browser", () -> (tab[0] = shadowOf(app).getNextStartedActivity()) != null
        && Intent.ACTION_VIEW.equals(tab[0].getAction()));

    // The browser: the user signs in on the agency's page, which sends it back to the app.
    OkHttpClient.Builder browser = new OkHttpClient.Builder().addInterceptor(new AgencyServerInterceptor(null));
    // An OkHttp client with AgencyServerInterceptor posts the form to the URL from the VIEW
    // Intent.
    Response page = browser.build().newCall(new Request.Builder().url(tab[0].getDataString())
        .post(new FormBody.Builder().add("username", "mlopez").add("password", "shore-77").build()).build()).execute();
    // The agency page answers with a Location header that holds an intent: URI, parsed back into
    // an Intent.
    Intent back = Intent.parseUri(page.header("Location"), Intent.URI_INTENT_SCHEME);
    // Checks that the manifest routes this return Intent to the agency screen.
    assertEquals(EnterAgencyActivity.class.getName(),
        app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
    // Delivered directly, as Android would deliver it to the activity already running.
    agency.onNewIntent(back);

    Waits.until("the login result", agency::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(agency).getResultCode());
    // The subscriber is the user who signed in on the page, not the seeded native-login user.
    assertEquals("mlopez", app.loginManager.getSubscriber().username);
    assertTrue(app.isOAuthReady());
  }
}
