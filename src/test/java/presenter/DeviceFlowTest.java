/*
 * Tests of the device flows on the main screen: finding a device by NFC tag or barcode, then
 * registering, assigning or unassigning it. Each test starts from MainScreen.start, which signs in
 * and opens MainActivity with NFC on, and stop shuts the server down. A test feeds in a device,
 * then waits for activity.currentPresenter to change type before checking. It then reads the
 * screen and the server's device records through MainScreen. The main looper is advanced by hand
 * because Device Found stays up for two seconds before the device is collected.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import agencyserver.LoginEndpoints;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.LoginActivity;
import com.ixlevik.axon.devicemanager.activity.MainActivity;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestRunner;
import testsupport.MainScreen;
import testsupport.Waits;

/** Find a device by NFC tag or barcode, register it, assign it, against the agency server stand-in. */
@RunWith(AppTestRunner.class)
public class DeviceFlowTest {
  /**
   * Set before every test in signIn; the helpers share them.
   */
  MainScreen screen;
  MainActivity activity;

  @Before
  public void signIn() throws Exception {
    screen = MainScreen.start();
    activity = screen.activity;
  }

  @After
  public void stop() {
    screen.stop();
  }

  @Test
  public void userOwnedTagShowsDeviceFoundThenTheOwner() {
    // "AB3" is the model MainScreen.collect uses for serials that do not start with X6A.
    screen.tap("X81A0101", "AB3");
    Waits.until("Device Found", () -> activity.currentPresenter instanceof DeviceDescriptionPresenter);
    assertEquals(activity.getString(R.string.assigned_description), screen.text(R.id.deviceFoundDescription));
    assertEquals("#X81A0101", screen.text(R.id.device_serial_text_view));
    // The assertion reads the resource id that the shown drawable was created from.
    assertEquals(R.drawable.device_help_body_cam,
        shadowOf(((ImageView) activity.findViewById(R.id.device_image)).getDrawable()).getCreatedFromResId());

    // Advancing two seconds lets Device Found finish and collect the device, so the bulk counter
    // reads 1.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals("1", activity.bulkCounterView.getText().toString());
    // Back returns to the finder, and with one device collected "view list" opens that device's
    // owner screen.
    activity.onBackPressed();
    activity.findViewById(R.id.view_list_button).performClick();

    assertEquals("Tom", screen.text(R.id.first_name_text_view));
    assertEquals("Olsen", screen.text(R.id.last_name_text_view));
  }

  /** Scans the barcode of a device that the agency does not have, and waits for its Register screen. */
  void scanUnknown(String serial) {
    // The camera permission is granted before the scanner tab is selected.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    FindDevicePresenter finder = (FindDevicePresenter) activity.currentPresenter;
    // Tab 1 is the tab whose detail view holds the scanner used below.
    finder.view.tabLayout.getTabAt(1).select();
    // Runs the tab switch before the scanner is used.
    shadowOf(Looper.getMainLooper()).idle();
    // Calls the scanner's callback directly with a CODE_128 result, so no camera frames are
    // needed.
    finder.detailView.scanner.barcodeCallback.barcodeResult(
        new BarcodeResult(new Result(serial, null, null, BarcodeFormat.CODE_128), null));
    Waits.until("Device Found", () -> activity.currentPresenter instanceof DeviceDescriptionPresenter);
    // A device the agency does not own gets the unassigned description.
    assertEquals(activity.getString(R.string.unassigned_description), screen.text(R.id.deviceFoundDescription));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(serial, screen.text(R.id.serial_number));
  }

  @Test
  public void unownedBarcodeIsRegistered() {
    // After a successful register the finder shows again, and the server's record is owned by the
    // agency with status2 "instock".
    scanUnknown("X6AZ0001");
    activity.findViewById(R.id.register).performClick();

    Waits.until("the finder", () -> activity.currentPresenter instanceof FindDevicePresenter);
    assertEquals(MainScreen.AGENCY, screen.owner("X6AZ0001"));
    assertEquals("instock", screen.attribute("X6AZ0001", "status2"));
  }

  @Test
  public void aBody3IsNotRegisteredHere() {
    // Register is refused with the not-supported message, and the server gets no record for the
    // serial.
    scanUnknown("X81Z0001");
    activity.findViewById(R.id.register).performClick();

    assertEquals(activity.getString(R.string.device_not_supported), screen.text(R.id.error_message_text));
    assertEquals(null, screen.device("X81Z0001"));
  }

  @Test
  public void deviceIsAssignedToAUserFoundBySearch() {
    // collect taps the tag, waits out Device Found and returns to the finder.
    screen.collect("X81A0102");
    activity.findViewById(R.id.view_list_button).performClick();
    ((EditText) activity.findViewById(R.id.userSearchTextBox)).setText("mor");
    ListView users = activity.findViewById(R.id.userListView);
    Waits.until("the users found", () -> users.getAdapter().getCount() == 1);

    shadowOf(users).performItemClick(0);

    Waits.until("Device Assigned", () -> activity.currentPresenter instanceof DeviceAssignedPresenter);
    // The server's owner id becomes the picked user's id.
    assertEquals("u-3315", screen.owner("X81A0102"));
    assertEquals("Moreno", screen.text(R.id.last_name_text_view));
    assertEquals(activity.getString(R.string.assigned_description), screen.text(R.id.assigned_description));
  }

  @Test
  public void unassignReturnsTheDeviceToTheAgency() {
    screen.collect("X81A0101");
    activity.findViewById(R.id.view_list_button).performClick();
    // Unassign asks for confirmation, and the positive button carries it out.
    activity.findViewById(R.id.unassign).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    Waits.until("the finder", () -> activity.currentPresenter instanceof FindDevicePresenter);
    assertEquals(MainScreen.AGENCY, screen.owner("X81A0101"));
  }

  @Test
  public void unauthorizedLookupShowsSessionExpired() {
    // Revoking every server token makes the next device lookup unauthorized.
    screen.server.part(LoginEndpoints.class).tokens.values().forEach(t -> t.revoked = true);
    screen.tap("X81A0101", "AB3");
    Waits.until("the dialog", () -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.session_expired),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the dialog button's queued work, which starts the login screen.
    shadowOf(Looper.getMainLooper()).idle();
    Intent login = shadowOf(activity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The login screen is started with forceLogin set to true.
    assertEquals(true, login.getBooleanExtra("forceLogin", false));
  }
}
