/*
 * Checks that a signed-in start of the app uploads the previous day's log file to the server and
 * marks it, and that nothing is sent when the cookie session token is invalid. Before each test a
 * user signs in against a fresh server and yesterday's log is written into the app's log
 * directory; openApp then opens the login screen, advances past the upload's delay and returns
 * what the server received.
 */
package com.ixlevik.axon.devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import agencyserver.AgencyServer;
import agencyserver.LogEndpoints;

import com.ixlevik.axon.devicemanager.activity.LoginActivity;
import com.tellevel.mobile.auth.login.LoginType;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;
import testsupport.SignIn;

@RunWith(AppTestRunner.class)
public class LogUploadTest {
  private AgencyServer server;
  private DeviceManagerApplication app;
  private File logs;

  @Before
  public void signInWithYesterdaysLog() throws Exception {
    server = SignIn.user();
    app = (DeviceManagerApplication) RuntimeEnvironment.getApplication();
    logs = app.logFramework.logDirectory;
    // LocalDate prints as year-month-day, so the name fits the log.<date>.txt pattern the
    // assertions expect.
    Files.writeString(new File(logs, "log." + LocalDate.now().minusDays(1) + ".txt").toPath(), "{\"msg\":\"yesterday\"}\n");
  }

  @After
  public void stop() {
    SignIn.stop(server);
  }

  /** Opens the app with its session ready and lets the upload, due 5 s later, finish. */
  private List<LogEndpoints.Upload> openApp() throws Exception {
    Robolectric.buildActivity(LoginActivity.class).setup();
    // Advances the main looper by five simulated seconds so the delayed upload falls due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // Blocks until a no-op task on the app's executor completes, used as a barrier after the
    // upload work queued on that executor.
    app.executor.submit(() -> null).get();
    return server.part(LogEndpoints.class).uploads;
  }

  @Test
  public void yesterdaysLogIsUploadedAndMarked() throws Exception {
    List<LogEndpoints.Upload> uploads = openApp();

    assertEquals(1, uploads.size());
    assertEquals("log." + LocalDate.now().minusDays(1) + ".txt", uploads.get(0).fileName);
    assertEquals("{\"msg\":\"yesterday\"}\n", uploads.get(0).text);
    // A sent log is renamed with .uploaded before .txt, and a log for today exists as well.
    assertTrue(new File(logs, "log." + LocalDate.now().minusDays(1) + ".uploaded.txt").exists());
    assertTrue(new File(logs, "log." + LocalDate.now() + ".txt").exists());
  }

  @Test
  public void nothingIsSentWithoutCookieSession() throws Exception {
    app.loginManager.authManager.invalidateToken(LoginType.CookieSession);

    assertTrue(openApp().isEmpty());
    // A refused count of zero shows the app did not even try to upload without the session.
    assertEquals(0, server.part(LogEndpoints.class).refused.get());
    // The unsent log keeps its original name.
    assertTrue(new File(logs, "log." + LocalDate.now().minusDays(1) + ".txt").exists());
  }
}
