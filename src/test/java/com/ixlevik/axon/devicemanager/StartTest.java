/*
 * Checks the app's first screen: with NFC reported present, the login screen shows its button with
 * the expected text and no dialog; without NFC hardware, a dialog shows the unsupported-NFC
 * message and pressing its OK finishes the activity.
 */
package com.ixlevik.axon.devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlevik.axon.devicemanager.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class StartTest {

  @Test
  public void appStartsAndLauncherShowsLogin() {
    // Reports NFC as a system feature before the screen is built, so its NFC check passes.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_NFC, true);

    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    assertTrue(activity.getApplication() instanceof DeviceManagerApplication);
    TextView login = activity.findViewById(R.id.loginButton);
    assertEquals(View.VISIBLE, login.getVisibility());
    assertEquals(activity.getString(R.string.login_button_text), login.getText().toString());
    // A null latest dialog means none was shown while the screen was set up.
    assertEquals(null, ShadowDialog.getLatestDialog());
  }

  @Test
  public void withoutNfcTheDialogsOkClosesTheScreen() {
    // Reports no NFC hardware to the app for this test.
    ShadowNfcAdapter.setNfcHardwareExists(false);

    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(activity.getString(R.string.nfc_unsupported),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the click's posted work so the finish is processed before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }
}
