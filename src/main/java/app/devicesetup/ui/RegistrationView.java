/*
 * Progress screen contract for registration: it checks whether location is enabled, shows the
 * serial, scanner, help and per-device registration results, reports Bluetooth or location being
 * off, and launches activities.
 */
package app.devicesetup.ui;

import android.content.Intent;

import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import java.util.List;

public interface RegistrationView extends ProgressView {
    boolean isLocationEnabled();
    void showSerial(String serial);
    void onSuccess();
    void showLocationOffError();
    void showBluetoothOffError();

    void startActivity(Intent intent);

    void showRegistrationResult(boolean success, String title, List<RegisterDeviceResult> results);

    void showScanner();

    void showHelp();
}
