/*
 * Drives the firmware update screen for two simulated signal-device types, the ASU chosen from the
 * type list and the Sidearm found by an NFC tag, against a signed-in server with NFC, Bluetooth,
 * location permission and GPS enabled. Tests check that an older unit receives the served image
 * and a clock near now, that units at or above the served version are left alone, that a bad
 * checksum removes the type, and that a device log reaches the server byte for byte. Helpers open
 * each path, find list rows by their visible text after forcing a layout, and pick started intents
 * by target class.
 */
package com.ixlevik.axon.devicemanager.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import agencyserver.AgencyServer;
import agencyserver.FirmwareEndpoints;
import agencyserver.LogEndpoints;

import app.bulkupdate.SignalSidearmBulkUpdatePresenter;

import bledevices.SignalUnit;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestRunner;
import testsupport.SignIn;
import testsupport.Waits;

@RunWith(AppTestRunner.class)
public class SignalDeviceActivityTest {
  AgencyServer server;
  /**
   * Kept so newIntent can deliver NFC tag intents to the running activity.
   */
  ActivityController<SignalDeviceActivity> controller;
  SignalDeviceActivity activity;

  @Before
  public void signedInWithBluetoothAndLocationOn() throws Exception {
    server = SignIn.user();
    DeviceManagerApplication app = (DeviceManagerApplication) RuntimeEnvironment.getApplication();
    app.initSession();
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
  }

  @After
  public void stopServer() {
    SignIn.stop(server);
  }

  @Test
  public void olderAsuIsFoundConnectedKeyedAndUpdated() {
    SignalUnit unit = new SignalUnit(1, "00:11:22:33:44:55", "X1A00001", "1.0.0");
    connectAsu(unit);

    // The wait ends when the unit's status text reads update complete.
    Waits.until("the update", () -> text(row("X1A00001"), R.id.current_status)
        .equals(activity.getString(R.string.firmware_update_complete_text)));
    assertEquals("1.5.0", unit.version);
    // The unit must hold exactly the image the server serves for signal_unit.
    assertArrayEquals(server.part(FirmwareEndpoints.class).images.get("signal_unit"), unit.image);
    // currentTimeMillis divided by 1000 gives seconds, so the unit's clock must be within 60 s of
    // now.
    assertTrue(Math.abs(unit.clock - System.currentTimeMillis() / 1000) < 60);
  }

  @Test
  public void asuOnTheServedVersionIsNotUpdated() {
    SignalUnit unit = new SignalUnit(1, "00:11:22:33:44:56", "X1A00002", "1.5.0");
    connectAsu(unit);

    // Waits until request 0x22 appears among the unit's requests, then idles so the row settles.
    Waits.until("the time sync", () -> unit.requests.contains(0x22));
    shadowOf(Looper.getMainLooper()).idle();
    // The row shows the plain option text instead of update progress, and a null image means no
    // firmware was sent.
    assertEquals(activity.getString(R.string.option_button_text), text(row("X1A00002"), R.id.option_button));
    assertNull(unit.image);
  }

  @Test
  public void newerUnitsAreNotDowngraded() {
    SignalUnit unit = new SignalUnit(1, "00:11:22:33:44:58", "X1A00004", "2.0.0");
    connectAsu(unit);
    Waits.until("the time sync", () -> unit.requests.contains(0x22));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(activity.getString(R.string.option_button_text), text(row("X1A00004"), R.id.option_button));

    // Version 3.0.0 is above the 2.1.0 the Sidearm update below reaches, so it must not be
    // downgraded.
    SignalUnit sidearm = new SignalUnit(3, "00:11:22:33:44:65", "X6A00005", "3.0.0");
    openSidearm();
    controller.newIntent(tag(sidearm.serial));
    sidearm.advertise();
    Waits.until("the Sidearm's time sync", () -> sidearm.requests.contains(0x22));
    shadowOf(Looper.getMainLooper()).idle();
    // An empty updatingDevices set means no update was started.
    assertTrue(((SignalSidearmBulkUpdatePresenter) activity.presenter).updatingDevices.isEmpty());
  }

  @Test
  public void downloadWithWrongSha1LeavesTheTypeWithoutVersion() {
    // The server sends signal_unit firmware with a checksum that does not match.
    server.part(FirmwareEndpoints.class).wrongChecksum.add("signal_unit");
    activity = Robolectric.buildActivity(SignalDeviceActivity.class).setup().get();

    // next returns an empty intent until the error screen is started, and that intent's extra is
    // null, so the wait keeps polling.
    Waits.until("the error screen", () -> activity.getString(R.string.firmware_unavailable).equals(
        next(ErrorActivity.class).getStringExtra("error_message")));
    Waits.until("the Sidearm row", () -> row(activity.getString(R.string.signal_sidearm)) != null);
    // The ASU row is dropped from the list, and the stored name for type 1 stays an empty string.
    assertNull(row(activity.getString(R.string.asu)));
    assertEquals("", activity.preferenceStore.getDeviceName(1));
  }

  @Test
  public void sidearmTagLeadsToScanConnectionAndUpdate() {
    SignalUnit unit = new SignalUnit(3, "00:11:22:33:44:61", "X6A00001", "2.0.0");
    openSidearm();
    // Delivers the tag to the running screen as a tag scan would, then the unit advertises so the
    // scan finds it.
    controller.newIntent(tag(unit.serial));
    unit.advertise();

    Waits.until("the update", () -> row(unit.serial) != null && text(row(unit.serial), R.id.current_status)
        .equals(activity.getString(R.string.firmware_update_complete_text)));
    assertEquals("2.1.0", unit.version);
    byte[] bundle = server.part(FirmwareEndpoints.class).images.get("signal_sidearm");
    // The unit must receive the last bytes of the bundle, as many as its image length; with an
    // N-byte bundle and an M-byte image, bytes N-M to N are compared.
    assertArrayEquals(Arrays.copyOfRange(bundle, bundle.length - unit.image.length, bundle.length), unit.image);
  }

  @Test
  public void sidearmLogReachesTheServerExactly() {
    SignalUnit unit = new SignalUnit(3, "00:11:22:33:44:62", "X6A00002", "2.1.0");
    openSidearm();
    controller.newIntent(tag(unit.serial));
    unit.advertise();
    Waits.until("the time sync", () -> unit.requests.contains(0x22));

    sendLog(unit);
    assertTrue(unit.requests.containsAll(List.of(0x91, 0x93)));
    // The upload is labelled with the Sidearm's device model.
    assertEquals("taser_signal_sidearm", server.part(LogEndpoints.class).uploads.get(0).deviceModel);
  }

  @Test
  public void asuLogReachesTheServerExactly() {
    SignalUnit unit = new SignalUnit(1, "00:11:22:33:44:57", "X1A00003", "1.5.0");
    connectAsu(unit);
    Waits.until("the time sync", () -> unit.requests.contains(0x22));

    sendLog(unit);
    // An ASU log is fetched with a different pair of requests than the Sidearm's.
    assertTrue(unit.requests.containsAll(List.of(0x82, 0x84)));
    assertEquals("taser_signal_unit", server.part(LogEndpoints.class).uploads.get(0).deviceModel);
  }

  @Test
  public void pairingHelpResultStartsTheScanForItsSerial() {
    SignalUnit unit = new SignalUnit(3, "00:11:22:33:44:63", "X6A00003", "2.1.0");
    SignalUnit other = new SignalUnit(3, "00:11:22:33:44:64", "X6A00004", "2.1.0");
    openSidearm();
    activity.findViewById(R.id.show_me).performClick();
    Intent help = next(SignalDeviceHelpActivity.class);
    ActivityController<SignalDeviceHelpActivity> helpScreen =
        Robolectric.buildActivity(SignalDeviceHelpActivity.class, help).setup();
    helpScreen.newIntent(tag(unit.serial));
    // The help screen's result carries the tagged serial back to the Sidearm screen, which then
    // scans for it.
    shadowOf(activity).receiveResult(help, Activity.RESULT_OK, shadowOf(helpScreen.get()).getResultIntent());
    other.advertise();
    // The other unit must be seen by the scan, keyed by its address, before the target unit
    // advertises.
    Waits.until("the other unit found", () -> activity.signalDeviceController.scannedDevices
        .containsKey(other.device.getAddress()));
    unit.advertise();

    Waits.until("the unit connected", () -> unit.requests.contains(0x22));
    other.stop();
    // No GATT connection and no requests show the app never connected to the untagged unit.
    assertTrue(shadowOf(other.device).getBluetoothGatts().isEmpty() && other.requests.isEmpty());
  }

  /** Opens the Sidearm screen from the type list once the agency's device models are known. */
  void openSidearm() {
    controller = Robolectric.buildActivity(SignalDeviceActivity.class).setup();
    activity = controller.get();
    DeviceManagerApplication app = (DeviceManagerApplication) activity.getApplication();
    // Waits both for the Sidearm row and for the agency's Sidearm model to be known, since the
    // update needs both.
    Waits.until("the Sidearm row", () -> row(activity.getString(R.string.signal_sidearm)) != null
        && app.deviceModelsByGuid.containsKey("taser_signal_sidearm"));
    row(activity.getString(R.string.signal_sidearm)).performClick();
  }

  /** Taps the connected unit, chooses send log, and waits for the server to hold the log. */
  void sendLog(SignalUnit unit) {
    // Idles so the connected row is drawn before its option button is tapped.
    shadowOf(Looper.getMainLooper()).idle();
    row(unit.serial).findViewById(R.id.option_button).performClick();
    Intent actions = next(SignalDeviceFurtherActionActivity.class);
    SignalDeviceFurtherActionActivity screen =
        Robolectric.buildActivity(SignalDeviceFurtherActionActivity.class, actions).setup().get();
    // The right button picks send log on the further-actions screen.
    screen.findViewById(R.id.right_button).performClick();
    shadowOf(activity).receiveResult(actions, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

    Waits.until("the upload", () -> !server.part(LogEndpoints.class).uploads.isEmpty());
    // The uploaded text must equal the unit's log bytes decoded as US-ASCII.
    assertEquals(new String(unit.log, StandardCharsets.US_ASCII),
        server.part(LogEndpoints.class).uploads.get(0).text);
  }

  /** The intent of a Sidearm's NFC tag. */
  static Intent tag(String serial) {
    // A single JSON MIME record holding the serial and the model name.
    NdefMessage message = new NdefMessage(NdefRecord.createMime("application/json",
        ("{\"serial\": \"" + serial + "\", \"model\": \"Signal Sidearm\"}").getBytes(StandardCharsets.UTF_8)));
    return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {message});
  }

  /** Opens the ASU update from the type list, scans, and taps Connect on the unit found. */
  void connectAsu(SignalUnit unit) {
    activity = Robolectric.buildActivity(SignalDeviceActivity.class).setup().get();
    Waits.until("the ASU row", () -> row(activity.getString(R.string.asu)) != null);
    row(activity.getString(R.string.asu)).performClick();
    // The main button starts the scan; the unit advertises only afterwards.
    activity.findViewById(R.id.main_button).performClick();
    unit.advertise();
    Waits.until("the unit", () -> row(unit.serial) != null);
    row(unit.serial).findViewById(R.id.option_button).performClick();
  }

  /** The row of the shown list that holds a text, or null. */
  View row(String text) {
    ViewGroup list = activity.findViewById(R.id.device_list);
    // An exact 480 by 2000 measure and layout makes the list create its children before they are
    // searched.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (holds(list.getChildAt(i), text)) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  static boolean holds(View view, String text) {
    if (view instanceof TextView) {
      // Only visible TextViews count, so hidden text never matches.
      return view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().equals(text);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (holds(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  static String text(View row, int id) {
    TextView view = row.findViewById(id);
    // Hidden views yield an empty string, so callers compare against it without a null check.
    return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
  }

  /** The latest activity started of the given class, or an empty intent. */
  Intent next(Class<?> type) {
    // Drains started intents in turn; the non-matching ones are consumed and will not be seen by a
    // later call.
    for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
        started = shadowOf(activity).getNextStartedActivity()) {
      if (type.getName().equals(started.getComponent().getClassName())) {
        return started;
      }
    }
    // An empty intent has no extras, so callers that read an extra get null and a wait keeps
    // polling.
    return new Intent();
  }
}
