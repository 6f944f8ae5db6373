package app.ui2;

import android.content.Context;

import com.ixlevik.axon.devicemanager.R;

/**
 * Reads UI strings from resources through the held context. Each call returns the value for the
 * current locale. The image getters return drawable ids.
 */
public class ResourceStrings {
    public Context context;

    public ResourceStrings(Context context) {
        this.context = context;
    }

    public String getHelpUrl() {
        return this.context.getString(R.string.ab3_help_url);
    }

    public String getClearButtonText() {
        return this.context.getString(R.string.clear_complete_button_text);
    }

    public String getStartScanButtonText() {
        return this.context.getString(R.string.start_scan_button_text);
    }

    public int getAxonLogo() {
        return R.drawable.axon_logo;
    }

    public int getSignalSidearm() {
        return R.drawable.signal_sidearm;
    }

}
