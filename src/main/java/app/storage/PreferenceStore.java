package app.storage;

import android.content.SharedPreferences;

/**
 * The Signal firmware preferences: the latest firmware version of each device type, under the
 * type's number.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getDeviceName(int deviceType) {
        return preferences.getString(String.valueOf(deviceType), "");
    }
}
