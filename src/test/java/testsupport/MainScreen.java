package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agencyserver.AgencyServer;
import agencyserver.DeviceEndpoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import presenter.DeviceBulkActionPresenter;
import presenter.DeviceDescriptionPresenter;
import presenter.DeviceListPresenter;

/**
 * MainActivity as the signed-in user reaches it (NFC on), against the agency server stand-in:
 * {@code MainScreen s = MainScreen.start(); ... s.stop();}
 */
public final class MainScreen {
  public static final String AGENCY = "6f1c0a528d1e4c399a573b0d5e7a2c41";
  public final AgencyServer server;
  public final MainActivity activity;

  private MainScreen(AgencyServer server, MainActivity activity) {
    this.server = server;
    this.activity = activity;
  }

  public static MainScreen start() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    AgencyServer server = SignIn.user();
    // The first start fetches the supported models, then starts MainActivity afresh.
    MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
    Waits.until("the device models", () -> !first.app.deviceModelsByGuid.isEmpty());
    Intent restart = shadowOf(first).getNextStartedActivity();
    return new MainScreen(server, Robolectric.buildActivity(MainActivity.class, restart).setup().get());
  }

  public void stop() {
    SignIn.stop(server);
  }

  /** Holds a tag with the device's NDEF JSON to the phone. */
  public void tap(String serial, String model) {
    NdefRecord record = NdefRecord.createMime("application/json",
        ("{\"serial\":\"" + serial + "\",\"model\":\"" + model + "\"}").getBytes());
    activity.onNewIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {new NdefMessage(record)}));
  }

  /**
   * Taps each seeded device's tag (X6A: a Signal Sidearm, else a Body 3); after Device Found and its
   * 2 s the device is collected, and back returns to the finder.
   */
  public void collect(String... serials) {
    for (String serial : serials) {
      shadowOf(Looper.getMainLooper()).idle();
      tap(serial, serial.startsWith("X6A") ? "Signal Sidearm" : "AB3");
      Waits.until("Device Found", () -> activity.currentPresenter instanceof DeviceDescriptionPresenter);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      activity.onBackPressed();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Collects the devices and opens Bulk Action: "view list", and with several devices the list's action button. */
  public DeviceBulkActionPresenter bulkAction(String... serials) {
    collect(serials);
    activity.findViewById(R.id.view_list_button).performClick();
    if (activity.currentPresenter instanceof DeviceListPresenter) {
      activity.findViewById(R.id.action_button).performClick();
    }
    return (DeviceBulkActionPresenter) activity.currentPresenter;
  }

  /** Lays the list out and returns its first view with the id. */
  public static View find(RecyclerView list, int id) {
    list.measure(0, 0);
    list.layout(0, 0, 480, 4000);
    return list.findViewById(id);
  }

  public String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The stand-in's device with this serial. */
  public JsonObject device(String serial) {
    for (JsonElement d : server.part(DeviceEndpoints.class).agencies.getAsJsonObject(AGENCY).getAsJsonArray("devices")) {
      if (d.getAsJsonObject().getAsJsonObject("attributes").get("serial").getAsString().equals(serial)) {
        return d.getAsJsonObject();
      }
    }
    return null;
  }

  public String attribute(String serial, String name) {
    return device(serial).getAsJsonObject("attributes").get(name).getAsString();
  }

  public String owner(String serial) {
    return device(serial).getAsJsonObject("relationships").getAsJsonObject("owner")
        .getAsJsonObject("data").get("id").getAsString();
  }
}
