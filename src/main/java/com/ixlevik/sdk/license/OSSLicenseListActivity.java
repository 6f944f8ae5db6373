/*
 * Screen listing the bundled licenses. onCreate plays the enter transition, injects the store and
 * submits a LicenseListLoader. LicenseListUpdater later pushes that loader's result into this
 * activity's adapter, while onCreate goes on to wire up the list view and nav bar. Tapping a row
 * opens OSSLicenseActivity with that license's asset path. The nav bar item at position 1 acts as
 * back, and finish plays the exit transition.
 */
package com.ixlevik.sdk.license;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.activity.ToolbarActivity;
import ui.checklist.SingleSelectAdapter;
import app.devices.ui.DeviceRemoveListener;
import model.License;
import app.anim.ActivityTransition;
import app.widgets.NavBar;

import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class OSSLicenseListActivity extends ToolbarActivity implements AdapterView.OnItemClickListener, NavBar.NavBarListener {

    @Inject
    public LicenseStore licenseStore;

    /**
     * Read by LicenseListUpdater through the listener's owner, so it must be assigned before that
     * posted update runs.
     */
    public SingleSelectAdapter<License> adapter;
    public ListView listView;

    @Override
    public void finish() {
        super.finish();
        ActivityTransition anim = ActivityTransition.exit();
        // Called after super.finish so the exit animation replaces the default closing transition.
        overridePendingTransition(anim.enterAnim, anim.exitAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityTransition anim = ActivityTransition.enter();
        overridePendingTransition(anim.enterAnim, anim.exitAnim);
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oss_list_activity);
        listView = (ListView) findViewById(android.R.id.list);
        DeviceRemoveListener listListener = new DeviceRemoveListener(this);
        licenseStore.log.debug("loadLicenseList()");
        // Submitting before the adapter exists works because the result arrives through a
        // main-thread post, which cannot run until this onCreate returns.
        licenseStore.executor.submit(new LicenseListLoader(licenseStore, listListener));
        adapter = new SingleSelectAdapter<>(License.class, savedInstanceState, null, R.layout.basic_list_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        navBar.setTitleRes(R.string.oss_license_list_screen_title);
        navBar.setIconRes(R.drawable.ic_back);
        navBar.listener = this;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Header views take list positions ahead of the data. With one header, tapping position 3
        // gives adapter item 2.
        int adjustedPosition = i - listView.getHeaderViewsCount();
        // The asset path is passed, not the display name, because the text screen opens it
        // directly from assets.
        String license = adapter.getItem(adjustedPosition).path;
        Intent intent = new Intent(this, OSSLicenseActivity.class);
        intent.putExtra("license_name", license);
        startActivity(intent);
    }

    @Override
    public void onItemAltClick(View view, int position) {

    }

    @Override
    public void onItemClick2(View view, int position) {
        // Only position 1 triggers back navigation; every other position does nothing.
        switch (position) {
            case 1:
                OSSLicenseListActivity.this.onBackPressed();
                break;
            default:
                break;
        }
    }
}
