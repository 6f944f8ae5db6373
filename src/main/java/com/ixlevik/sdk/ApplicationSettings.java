package com.ixlevik.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ixlevik.axon.devicemanager.R;

import java.util.UUID;

import org.slf4j.LoggerFactory;

public class ApplicationSettings {
    public static ApplicationSettings instance;
    /**
     * The shared preferences used by the application
     */
    public final SharedPreferences prefs;

    /**
     * Key of the auto GPS tagging setting in the shared preferences
     */
    public final String autoGpsTaggingKey;

    public final String cellUploadLimitKey;

    /**
     * Key to store and retrieve the delete after upload setting.
     */
    public final String deleteAfterUploadKey;

    public final String installationIdKey;

    /**
     * The one instance, built on the application context at the first call.
     */
    public static synchronized ApplicationSettings getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationSettings(context.getApplicationContext());
        }
        return instance;
    }

    public ApplicationSettings(Context context) {
        LoggerFactory.getLogger("ApplicationSettings");
        // Every key below is read from and written to this one private preferences file.
        this.prefs = context.getSharedPreferences("esync_prefs", Context.MODE_PRIVATE);

        Resources res = context.getResources();

        String lastSessionUpdateKey = res.getString(R.string.pref_key_last_session_update_time_ms);
        autoGpsTaggingKey = res.getString(R.string.pref_key_auto_gps_tagging);
        cellUploadLimitKey = res.getString(R.string.pref_key_cell_upload_limit_mb);

        String caseIdPrefixKey = res.getString(R.string.pref_key_case_id_prefix);

        String lastLaunchTimestamp = res.getString(R.string.pref_key_last_launch_timestamp);

        deleteAfterUploadKey = res.getString(R.string.pref_key_delete_after_upload);

        installationIdKey = res.getString(R.string.pref_key_installation_id);

        String appInstalledVersionCodeKey = res.getString(R.string.pref_app_install_version_code);

        // Store defaults for preferences that are not set yet

        if (!prefs.contains(autoGpsTaggingKey)){
            // Defaults are written only for keys that are absent, so values already stored survive
            // every construction.
            prefs.edit().putBoolean(autoGpsTaggingKey, true).apply();
        }

        if (!prefs.contains(cellUploadLimitKey)){
            // Stored as a String, not an int, so it must be read back with getString.
            prefs.edit().putString(cellUploadLimitKey, "-1").apply();
        }

        if (!prefs.contains(deleteAfterUploadKey)){
            prefs.edit().putBoolean(deleteAfterUploadKey, true).apply();
        }

        if (!prefs.contains(installationIdKey)) {
            // Generated once and kept until the stored value is removed, so the ID stays the same
            // across launches.
            prefs.edit().putString(installationIdKey, UUID.randomUUID().toString()).apply();
        }
    }

    /**
     * Unique identifier for this device installation
     */
    public String getInstallationId() {
        // Null only if the key was removed after the constructor stored it.
        return prefs.getString(installationIdKey, null);
    }
}
