/*
 * UI tests of the bulk action screen. Each test starts the main screen and opens bulk action for
 * some device serials once the agency's homes are loaded. It then presses an action tile and picks
 * a chooser row, or types a name. Finally it waits until the device attributes that MainScreen
 * reads back from the server change. The helpers lay out the chooser list so that its rows exist.
 * They also read a tile's text to check that the screen caught up with the server.
 */
package app.devices.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import presenter.DeviceBulkActionPresenter;
import presenter.DeviceDisplayListPresenter;

import testsupport.AppTestRunner;
import testsupport.MainScreen;
import testsupport.Waits;

/** Bulk actions on the collected devices, against the agency server stand-in. */
@RunWith(AppTestRunner.class)
public class BulkActionTest {
  MainScreen screen;
  MainActivity activity;

  @Before
  public void signIn() throws Exception {
    // Each test gets a fresh main screen, which the @After method stops even when the test fails.
    screen = MainScreen.start();
    activity = screen.activity;
  }

  @After
  public void stop() {
    screen.stop();
  }

  /** Bulk Action for the devices, once the agency's homes are in. */
  BulkActionScreen openBulkAction(String... serials) {
    DeviceBulkActionPresenter bulk = screen.bulkAction(serials);
    // Waiting until homesById has entries ensures the home chooser has homes to list before a test
    // opens it.
    Waits.until("the homes", () -> !bulk.homesById.isEmpty());
    // The presenter's view is cast to BulkActionScreen, so the tests can reach its lists and name
    // field directly.
    return (BulkActionScreen) bulk.view;
  }

  /** Presses the chooser row showing the text. */
  static void choose(BulkActionScreen bulk, String text) {
    RecyclerView list = bulk.chooserList;
    // Measuring and laying out at 480 by 4000 pixels makes the RecyclerView create child rows;
    // without a layout pass it has no children to search, and only rows that fit in that height
    // are searched.
    list.measure(0, 0);
    list.layout(0, 0, 480, 4000);
    for (int i = 0; i < list.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) list.getChildAt(i);
      // Rows are matched on the exact text of item_regular_text, and only the first match is
      // clicked.
      if (text.equals(((TextView) row.findViewById(R.id.item_regular_text)).getText().toString())) {
        row.performClick();
        return;
      }
    }
    throw new AssertionError("no row " + text);
  }

  /** The text that an action tile shows. */
  static String tileText(BulkActionScreen bulk, int id) {
    return ((TextView) MainScreen.find(bulk.actionList, id)).getText().toString();
  }

  @Test
  public void statusOfTwoDevicesChanges() {
    BulkActionScreen bulk = openBulkAction("X81B0201", "X81B0202");
    // Change status fills the chooser with statuses, and choosing review sends the new status for
    // both devices.
    MainScreen.find(bulk.actionList, R.id.change_status).performClick();
    choose(bulk, activity.getString(R.string.review_status));

    // The test waits on the second device and then checks the first right away, so it expects both
    // updates to have landed by then.
    Waits.until("the new status", () -> "review".equals(screen.attribute("X81B0202", "status2")));
    assertEquals("review", screen.attribute("X81B0201", "status2"));
    // The tile shows the new status only after the server answers, so it has its own wait.
    Waits.until("the status tile", () -> activity.getString(R.string.review_status).equals(tileText(bulk, R.id.status_text)));
  }

  @Test
  public void refusedDeviceIsInTheErrorList() {
    BulkActionScreen bulk = openBulkAction("X81B0201", "X81B0203");
    MainScreen.find(bulk.actionList, R.id.change_status).performClick();
    choose(bulk, activity.getString(R.string.rma_status));

    // X81B0203 does not take the RMA status, so the app moves to the device list presenter; its
    // list holds that one refused device, which stays decommissioned while X81B0201 becomes rma.
    Waits.until("the error list", () -> activity.currentPresenter instanceof DeviceDisplayListPresenter);
    RecyclerView errors = activity.findViewById(R.id.device_list);
    assertEquals(1, errors.getAdapter().getItemCount());
    assertEquals("rma", screen.attribute("X81B0201", "status2"));
    assertEquals("decommissioned", screen.attribute("X81B0203", "status2"));
  }

  @Test
  public void homeChangeMovesTheDevices() {
    BulkActionScreen bulk = openBulkAction("X81B0201", "X81B0202");
    MainScreen.find(bulk.actionList, R.id.change_home).performClick();
    choose(bulk, "North Station");

    // The test waits for homeId to appear on the second device and then expects both devices to
    // hold h-north for North Station.
    Waits.until("the new home", () -> screen.device("X81B0202").getAsJsonObject("attributes").has("homeId"));
    assertEquals("h-north", screen.attribute("X81B0201", "homeId"));
    assertEquals("h-north", screen.attribute("X81B0202", "homeId"));
    Waits.until("the home tile", () -> "North Station".equals(tileText(bulk, R.id.home_text)));
  }

  @Test
  public void shortNameIsRefusedAndAValidNameRenames() {
    BulkActionScreen bulk = openBulkAction("X81B0201");
    MainScreen.find(bulk.actionList, R.id.update_name).performClick();
    bulk.nameField.setText("A");
    // A one-character name is refused without renaming, and Enter shows an error dialog with the
    // minimum-length message.
    bulk.nameField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    Dialog error = ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.device_name_min_char_error),
        ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    // Dismissing the dialog clears the way for the second, valid name.
    error.dismiss();

    bulk.nameField.setText("Dock camera");
    bulk.nameField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

    // Only the valid name should reach the server, as the friendlyName attribute.
    Waits.until("the new name", () -> "Dock camera".equals(screen.attribute("X81B0201", "friendlyName")));
  }
}
