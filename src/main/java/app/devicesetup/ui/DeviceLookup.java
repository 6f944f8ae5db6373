/*
 * Looks up a device by serial and attempt number, reporting through ResultCallback whether it was
 * found, and checks whether a selected device is already known.
 */
package app.devicesetup.ui;

public interface DeviceLookup {
    void lookupDevice(String serial, int attempt, ResultCallback callback);

    boolean isKnownDevice(String selectedDevice);

    interface ResultCallback {
        void onResult(String serial, boolean found);
    }
}
