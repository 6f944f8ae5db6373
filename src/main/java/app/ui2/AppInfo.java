/*
 * Holds a context and SDK settings and answers two questions about the app: its version name,
 * taken from package info, and whether any activity can take a given intent.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixlevik.sdk.ApplicationSettings;

import app.util.PackageUtils;

public class AppInfo {

    public Context context;
    public ApplicationSettings settings;

    public AppInfo(Context context, ApplicationSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public String getVersionName() {
        return PackageUtils.getPackageInfo(this.context).versionName;
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept the default category, the ones an
     * implicit startActivity can reach.
     */
    public final boolean hasActivityFor(Intent intent) {
        return this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

}
