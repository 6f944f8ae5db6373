/*
 * Background task that gets one license's text. It checks the store's LRU cache first; otherwise
 * it reads the named asset as UTF-8 and caches it. It then posts a LicenseTextDisplay to the
 * main-thread handler.
 */
package com.ixlevik.sdk.license;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

public class LicenseTextLoader implements Runnable {

    public final LicenseStore store;
    public final String fileName;
    public final LicenseStore.LicenseTextListener listener;

    public LicenseTextLoader(LicenseStore store,
                             String fileName,
                             LicenseStore.LicenseTextListener listener) {
        this.store = store;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void run() {
        // fileName is an asset path such as "licenses/mit.txt" and is also the cache key.
        // Reopening one of the last five texts read skips the asset read.
        String licenseText = store.cache.get(fileName);
        if (licenseText == null) {
            try {
                InputStream in = store.assets.open(fileName);
                licenseText = Okio.buffer(Okio.source(in)).readUtf8();
                store.cache.put(fileName, licenseText);
            } catch (IOException ex) {
                // A failure leaves licenseText null and caches nothing, so the next open reads the
                // asset again. The display is still posted, with null text.
                store.log.error("failed to load license " + fileName, ex);
            }
        }
        store.handler.post(new LicenseTextDisplay(store, listener, licenseText));
    }
}
