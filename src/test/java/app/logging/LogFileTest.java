/*
 * Logs a warning that contains a password and a session cookie. It then reads today's log file
 * from the logs directory in the app's external cache. It checks that the JSON msg field shows
 * both values replaced by *** and that neither raw value appears anywhere in the file.
 */
package app.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.slf4j.LoggerFactory;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class LogFileTest {

  @Test
  public void loggedSecretsAreMaskedInTodaysJsonFile() throws Exception {
    LoggerFactory.getLogger("LoginHelper").warn("login password=hunter2, cookie AXONSESSION=c0ffee42");

    File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "logs");
    // The file is named log.<yyyy-MM-dd>.txt after the current local date and is read back as
    // UTF-8.
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    String text = new String(Files.readAllBytes(new File(dir, "log." + today + ".txt").toPath()), StandardCharsets.UTF_8);
    assertTrue(text, text.contains("\"msg\":\"login password=***, cookie AXONSESSION=***\""));
    // The whole file is searched, not just the msg field, so no other field may carry the raw
    // values either.
    assertFalse(text.contains("hunter2") || text.contains("c0ffee42"));
  }
}
