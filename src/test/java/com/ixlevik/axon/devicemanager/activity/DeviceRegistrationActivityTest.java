/*
 * Walks body-camera registration with a signed-in session and Bluetooth and GPS turned on:
 * simulated cameras advertise, the test taps through the help steps to the scan, then checks what
 * each camera received and what the results screen lists. openConnectScreen selects the first
 * model and walks the three steps; results opens the result activity from the intent the app
 * started and reads its serial and error-code texts; row forces a measure and layout so list
 * children exist. Each test starts with a new sign-in and stops its server after.
 */
package com.ixlevik.axon.devicemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import agencyserver.AgencyServer;
import agencyserver.RegistrationEndpoints;

import bledevices.BodyCamera;

import camf.ResponseStatus;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppTestRunner;
import testsupport.SignIn;
import testsupport.Waits;

@RunWith(AppTestRunner.class)
public class DeviceRegistrationActivityTest {
  AgencyServer server;
  DeviceManagerApplication app;
  DeviceRegistrationActivity activity;

  @Before
  public void signedInWithBluetoothAndLocationOn() throws Exception {
    server = SignIn.user();
    app = (DeviceManagerApplication) RuntimeEnvironment.getApplication();
    // Called directly because these tests open the registration screen without going through
    // login.
    app.initSession();
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // Bluetooth on and the GPS provider enabled are set before any screen opens, so the scan's
    // checks pass.
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
  }

  @After
  public void stopServer() {
    SignIn.stop(server);
  }

  @Test
  public void twoCamerasAreFoundRegisteredAndListedAsSuccesses() {
    BodyCamera first = new BodyCamera("00:22:33:44:55:01", "X81000001");
    BodyCamera second = new BodyCamera("00:22:33:44:55:02", "X81000002");
    first.advertise();
    second.advertise();
    // Granted before the screen opens, so no permission request interrupts the scan.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    openConnectScreen();

    // The count reads 2 once both cameras are registered.
    Waits.until("two registrations", () -> "2".equals(text(R.id.preparing_count_text)));
    String signed = server.part(RegistrationEndpoints.class).issued.get(0);
    // Both cameras must hold the first token the server issued, so one token serves the whole
    // batch.
    assertEquals(signed, first.registeredJwt);
    assertEquals(signed, second.registeredJwt);
    assertEquals(SignIn.USERNAME, first.registeredUser);
    activity.findViewById(R.id.finish_button).performClick();

    List<String> listed = results(true);
    // Sorted because the rows' order is not fixed.
    Collections.sort(listed);
    assertEquals(List.of("X81000001", "X81000002"), listed);
  }

  @Test
  public void refusingCameraIsListedAsErrorWithItsCode() {
    BodyCamera camera = new BodyCamera("00:22:33:44:55:03", "X81000003");
    // This camera refuses registration with the given status.
    camera.refusal = ResponseStatus.STATUS_JWT_EXPIRED;
    camera.advertise();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    openConnectScreen();

    Waits.until("the error", () -> activity.findViewById(R.id.error_button).isEnabled());
    activity.findViewById(R.id.error_button).performClick();

    // The error row lists the serial, then the error-code text formatted with 43 for this refusal.
    assertEquals(List.of("X81000003", activity.getString(R.string.register_error_code, 43)), results(false));
  }

  @Test
  public void scanningMoreGoesOnOnceBluetoothIsTurnedOnInTheSettings() {
    new BodyCamera("00:22:33:44:55:04", "X81000004").advertise();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    openConnectScreen();
    Waits.until("the registration", () -> "1".equals(text(R.id.preparing_count_text)));
    activity.findViewById(R.id.finish_button).performClick();
    Intent results = shadowOf(activity).getNextStartedActivity();
    DeviceRegisterResultActivity screen =
        Robolectric.buildActivity(DeviceRegisterResultActivity.class, results).setup().get();
    // Scan more returns a result to the registration screen; Bluetooth is switched off before that
    // result is delivered.
    screen.findViewById(R.id.scan_more_button).performClick();
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    shadowOf(activity).receiveResult(results, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    // With Bluetooth off, the app starts an error screen; cancelling it leads to the Bluetooth
    // settings.
    Intent error = shadowOf(activity).getNextStartedActivity();
    shadowOf(activity).receiveResult(error, Activity.RESULT_CANCELED, null);
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.getAction());

    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    new BodyCamera("00:22:33:44:55:05", "X81000005").advertise();
    // Returning from settings with Bluetooth on resumes the scan, which finds the new camera and
    // brings the count from 1 to 2.
    shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
    Waits.until("the second registration", () -> "2".equals(text(R.id.preparing_count_text)));
  }

  @Test
  public void deniedLocationPermissionShowsTheNotice() {
    activity = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
    // Tapping the model without the location permission makes the screen request it.
    row(activity.findViewById(R.id.device_list), 0).performClick();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // Feeds a denial to the callback as the system would after the request.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});

    assertTrue(holds(activity.findViewById(R.id.main_container),
        activity.getString(R.string.location_permission_notice_text)));
  }

  /** Selects the model and walks the three help steps to the scan. */
  void openConnectScreen() {
    activity = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
    row(activity.findViewById(R.id.device_list), 0).performClick();
    for (int button : new int[] {R.id.next_button, R.id.next_button, R.id.start_scan_button}) {
      // Advances a simulated second before each tap so whatever the previous step scheduled has
      // run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      activity.findViewById(button).performClick();
    }
    Waits.until("the connect screen", () -> activity.findViewById(R.id.preparing_count_text) != null);
  }

  /** Opens the results screen the app started and reads its rows' texts. */
  List<String> results(boolean successful) {
    Intent started = shadowOf(activity).getNextStartedActivity();
    // The default is the opposite of the expected value, so a missing isSuccessful extra fails.
    assertEquals(successful, started.getBooleanExtra("isSuccessful", !successful));
    DeviceRegisterResultActivity screen =
        Robolectric.buildActivity(DeviceRegisterResultActivity.class, started).setup().get();
    ViewGroup list = screen.findViewById(R.id.device_list);
    List<String> texts = new ArrayList<>();
    // Rows are read until row returns null past the last child.
    for (int i = 0; row(list, i) != null; i++) {
      for (int id : new int[] {R.id.serial_number, R.id.error_code}) {
        TextView text = row(list, i).findViewById(id);
        // A row may lack one of the two ids; only texts present are added, serial before error
        // code.
        if (text != null) {
          texts.add(text.getText().toString());
        }
      }
    }
    return texts;
  }

  String text(int id) {
    TextView view = activity.findViewById(id);
    return view == null ? null : view.getText().toString();
  }

  static View row(ViewGroup list, int i) {
    // An exact 480 by 2000 measure and layout makes the list create its children, which it
    // otherwise may not have.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    return list.getChildAt(i);
  }

  /**
   * Depth-first search that returns true once any TextView's text equals the given one; visibility
   * is ignored.
   */
  static boolean holds(View view, String text) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString().equals(text);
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
}
