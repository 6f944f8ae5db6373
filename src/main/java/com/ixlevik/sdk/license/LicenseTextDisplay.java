/*
 * Main-thread step that puts loaded license text into a TextView and then advances the paired
 * ViewSwitcher.
 */
package com.ixlevik.sdk.license;

import android.widget.TextView;
import android.widget.ViewSwitcher;

import presenter.DeviceAssignCallback;

public class LicenseTextDisplay implements Runnable {

    public final LicenseStore.LicenseTextListener listener;
    public final String text;

    public LicenseTextDisplay(LicenseStore store,
                              LicenseStore.LicenseTextListener listener,
                              String licenseText) {
        this.listener = listener;
        this.text = licenseText;
    }

    @Override
    public void run() {
        LicenseStore.LicenseTextListener callback = listener;
        String text = this.text;
        // Expects the DeviceAssignCallback built by OSSLicenseActivity, with a TextView as target
        // and a ViewSwitcher as payload; other types fail these casts.
        DeviceAssignCallback assignCallback = (DeviceAssignCallback) callback;
        TextView target = (TextView) assignCallback.target;
        ViewSwitcher switcher = (ViewSwitcher) assignCallback.payload;
        target.setText(text);
        // The switcher advances only after setText, so its next child appears with the text
        // already in place.
        switcher.showNext();
    }
}
