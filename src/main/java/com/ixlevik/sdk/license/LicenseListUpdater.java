/*
 * Main-thread step that hands the store's license list to the list screen's adapter.
 */
package com.ixlevik.sdk.license;

import app.devices.ui.DeviceRemoveListener;

import java.util.List;

import model.License;

public class LicenseListUpdater implements Runnable {

    public final LicenseStore store;
    public final LicenseStore.LicenseListListener listener;

    public LicenseListUpdater(LicenseStore store, LicenseStore.LicenseListListener listener) {
        this.store = store;
        this.listener = listener;
    }

    @Override
    public void run() {
        final List<License> currentLicenses = store.licenses;
        LicenseStore.LicenseListListener askListener = listener;
        // The listener must be the DeviceRemoveListener built by OSSLicenseListActivity, whose
        // owner is cast to that activity. Any other listener type fails here with a
        // ClassCastException.
        DeviceRemoveListener removeListener = (DeviceRemoveListener) askListener;
        OSSLicenseListActivity response = (OSSLicenseListActivity) removeListener.owner;
        // The store's own list object is passed to the adapter.
        response.adapter.setItems(currentLicenses);
    }
}
