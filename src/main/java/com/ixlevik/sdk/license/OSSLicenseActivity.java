/*
 * Screen that shows one license's full text. It reads the asset path from the license_name extra
 * and pairs its text view and view switcher in a DeviceAssignCallback. It then submits a
 * LicenseTextLoader to the store's executor, which later posts the text back to the main thread.
 */
package com.ixlevik.sdk.license;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import presenter.DeviceAssignCallback;

public class OSSLicenseActivity extends AppCompatActivity {

    public static final int ZERO_INDEX = 0;

    @Inject
    public LicenseStore licenseStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, the order dagger-android expects for
        // activities, so licenseStore is set when used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oss_license);
        TextView licenseText = findViewById(R.id.eula);
        ViewSwitcher viewSwitcher = findViewById(R.id.ViewSwitcher);
        // The extra carries the asset path set by OSSLicenseListActivity, such as
        // "licenses/mit.txt", not the display name.
        String licenseName = getIntent().getStringExtra("license_name");
        DeviceAssignCallback callback = new DeviceAssignCallback(licenseText, viewSwitcher);
        licenseStore.log.debug("loadLicenseText license: {}", licenseName);
        // The load runs off the main thread, and onCreate returns without waiting; the text
        // arrives later through the store's handler.
        licenseStore.executor.submit(new LicenseTextLoader(licenseStore, licenseName, callback));
    }


}
