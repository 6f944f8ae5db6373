/*
 * Drives the main screen's navigation drawer and the screens reached from it under Robolectric:
 * opening the drawer to show the signed-in user's name and agency, logging out through its confirm
 * dialog, mailing zipped logs from support, browsing device help pages and opening an open-source
 * licence text. Tests that need a signed-in session start one through MainScreen and stop it in a
 * finally block, so it is stopped even when an assertion fails; the other tests build their
 * activity directly. Before each test the FileProvider root cache is emptied, so the URI for
 * logs.zip is resolved against this test's folders.
 */
package com.ixlevik.axon.devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import agencyserver.LoginEndpoints;

import com.ixlevik.axon.devicemanager.activity.DeviceHelpActivity;
import com.ixlevik.axon.devicemanager.activity.LoginActivity;
import com.ixlevik.axon.devicemanager.activity.MainActivity;
import com.ixlevik.axon.devicemanager.activity.SupportActivity;
import com.ixlevik.sdk.license.OSSLicenseActivity;
import com.ixlevik.sdk.license.OSSLicenseListActivity;
import com.tellevel.mobile.sdk.ui_components.TextFieldRow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestRunner;
import testsupport.MainScreen;
import testsupport.Waits;

@RunWith(AppTestRunner.class)
public class DrawerTest {

  @Before
  public void freshFileProviderRoots() throws Exception {
    // FileProvider keeps the roots it found in a static cache; Robolectric gives each test new folders.
    Field roots = FileProvider.class.getDeclaredField("sCache");
    // get(null) reads the static field, and clearing the map in place empties the same instance
    // FileProvider looks up.
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
  }

  @Test
  public void menuButtonOpensTheDrawerWithUserAndAgency() throws Exception {
    MainScreen screen = MainScreen.start();
    try {
      MainActivity main = screen.activity;
      main.viewHelper.leftIcon.performClick();
      DrawerLayout drawer = main.findViewById(R.id.drawerSettingsLayout);
      // At most 60 frames of 16 ms, about 0.96 s of simulated time, stopping as soon as the drawer
      // reports open; if it never opens, the loop ends and the assertion below fails instead of
      // hanging.
      for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
        // Robolectric draws no frames: slide the drawer on as a device's frames would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // computeScroll lets the drawer step its settle animation forward by the time just idled.
        drawer.computeScroll();
      }
      assertTrue(drawer.isDrawerOpen(GravityCompat.START));
      // Both rows are cast to TextFieldRow, so a different view type at these ids fails with
      // ClassCastException rather than a mismatch.
      assertEquals("Jane Smith", ((TextFieldRow) main.findViewById(R.id.name_row)).getText().toString());
      assertEquals("Harbor City Police", ((TextFieldRow) main.findViewById(R.id.agency_row)).getText().toString());
    } finally {
      screen.stop();
    }
  }

  @Test
  public void logoutRevokesTheTokenAndBringsBackTheLauncher() throws Exception {
    MainScreen screen = MainScreen.start();
    try {
      MainActivity main = screen.activity;
      main.findViewById(R.id.logout_button).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Runs the work the confirmation posted, so the launcher's start is recorded before it is
      // read.
      shadowOf(Looper.getMainLooper()).idle();

      // getNextStartedActivity removes the intent it returns, so each started activity can be read
      // only once.
      Intent launcher = shadowOf(main).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
      // The default false makes a missing forceLogin extra fail the assertion.
      assertTrue(launcher.getBooleanExtra("forceLogin", false));
      // Building LoginActivity from the very intent checks that it shows the login button.
      LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
      assertEquals(View.VISIBLE, login.findViewById(R.id.loginButton).getVisibility());
      LoginEndpoints stand = screen.server.part(LoginEndpoints.class);
      // The revocation can reach the server after the screen change, so this polls; the non-empty
      // check matters because allMatch on an empty map is true and would pass with no token at
      // all.
      Waits.until("the revoked token",
          () -> !stand.tokens.isEmpty() && stand.tokens.values().stream().allMatch(t -> t.revoked));
    } finally {
      screen.stop();
    }
  }

  @Test
  public void supportMailsTheLogsZipped() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Robolectric's package manager starts with nothing registered, so this adds a match for a
    // mailto SENDTO intent so that queries for one resolve.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), new ResolveInfo());
    File logs = new File(app.getExternalCacheDir(), "logs");
    // An older day's log is written before the screen opens; the zip read back below must contain
    // it.
    try (FileWriter old = new FileWriter(new File(logs, "log.2020-01-01.txt"))) {
      old.write("{\"msg\":\"an older day\"}\n");
    }
    SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
    assertEquals("1.0-1", ((TextView) activity.findViewById(R.id.AppVersion)).getText().toString());

    View email = activity.findViewById(R.id.ContactEmailButton);
    assertTrue(email.isEnabled());
    email.performClick();
    // Zipping finishes off the main thread, so this waits; peek leaves the intent in place for
    // getNextStartedActivity below.
    Waits.until("the e-mail", () -> shadowOf(activity).peekNextStartedActivity() != null);

    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals(activity.getString(R.string.contact_email), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    Uri zip = sent.getParcelableExtra(Intent.EXTRA_STREAM);
    // Only the URI's last segment is checked; the archive itself is read straight from the logs
    // folder, not through the provider.
    assertEquals("logs.zip", zip.getLastPathSegment());
    List<String> entries = new ArrayList<>();
    try (ZipInputStream entriesIn = new ZipInputStream(new FileInputStream(new File(logs, "logs.zip")))) {
      for (ZipEntry e = entriesIn.getNextEntry(); e != null; e = entriesIn.getNextEntry()) {
        entries.add(e.getName());
      }
    }
    // The list of entry names is the failure message, showing what the zip did hold.
    assertTrue(entries.toString(), entries.contains("log.2020-01-01.txt"));
  }

  @Test
  public void deviceHelpListsModelsAndOpensTheirPages() {
    DeviceHelpActivity activity = Robolectric.buildActivity(DeviceHelpActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.device_list);
    // Idling lets the list lay out and bind its rows, which getChildAt needs.
    shadowOf(Looper.getMainLooper()).idle();

    View first = list.getChildAt(0);
    assertEquals("Body Camera 3", ((TextView) first.findViewById(R.id.name)).getText().toString());
    first.performClick();
    // Runs the work the row click posted, so the detail view and pager are shown.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(View.VISIBLE, activity.findViewById(R.id.device_detail).getVisibility());
    assertEquals(2, activity.helpPager.getAdapter().getCount());
    assertEquals("Find the tag",
        ((TextView) activity.helpPager.getChildAt(0).findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void licenceListOpensALicenceText() {
    OSSLicenseListActivity list = Robolectric.buildActivity(OSSLicenseListActivity.class).setup().get();
    ListView view = list.listView;
    // The licence list fills asynchronously, so this waits for at least one item.
    Waits.until("the licence list", () -> view.getAdapter().getCount() > 0);

    int apache = 0;
    // A linear search by each item's toString; if no item matches, getItem is eventually asked for
    // an index past the end and throws.
    while (!view.getAdapter().getItem(apache).toString().equals("Apache License 2.0")) {
      apache++;
    }
    // A null view is allowed here; position and id are both the found index.
    view.performItemClick(null, apache, apache);
    Intent opened = shadowOf(list).getNextStartedActivity();
    OSSLicenseActivity text = Robolectric.buildActivity(OSSLicenseActivity.class, opened).setup().get();
    TextView shown = text.findViewById(R.id.eula);
    // The licence text also loads asynchronously, so the wait ends once it is non-empty.
    Waits.until("the licence text", () -> shown.getText().length() > 0);
    assertTrue(shown.getText().toString().contains("Apache License"));
  }
}
