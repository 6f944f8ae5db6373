/*
 * Background task that fills the store's shared license list from the asset folder "licenses",
 * then posts a LicenseListUpdater to the main-thread handler to give the list to the screen. It
 * runs on the store's single-thread executor, so two loads never touch the list at the same time.
 */
package com.ixlevik.sdk.license;

import java.io.IOException;
import java.util.List;

import model.License;

public class LicenseListLoader implements Runnable {

    public final LicenseStore store;
    public final LicenseStore.LicenseListListener listener;

    public LicenseListLoader(LicenseStore store,
                             LicenseStore.LicenseListListener listener) {
        this.store = store;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Later runs reuse the list already built. If listing failed, the list stays empty and the
        // next run tries again.
        if (store.licenses.size() == 0) {
            try {
                String[] namesFiles = store.assets.list("licenses");
                for (int i = 0; i < namesFiles.length; i++) {
                    // Strip the four-character file extension to get the display name
                    String name = namesFiles[i].substring(0, namesFiles[i].length() - 4);
                    // The path keeps the folder prefix because AssetManager.open takes paths
                    // relative to the asset root.
                    License license = new License(name, "licenses/" + namesFiles[i]);
                    store.licenses.add(license);
                }
            } catch (IOException ex) {
                    store.log.error("failed to load license list", ex);
            }
        }
        final List<License> licenseList = store.licenses;
        // The update is posted even after an IO failure, so the screen gets whatever the list
        // holds, which may be empty.
        store.handler.post(new LicenseListUpdater(store, listener));
    }
}
