/*
 * Shared state for the license screens. It holds the asset manager, a main-looper handler that the
 * tasks post UI updates to, the list of licenses, an LRU cache of license texts, and a
 * single-thread executor on which the loader tasks run one at a time.
 */
package com.ixlevik.sdk.license;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.License;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the bundled licenses; listing and text loading run on a background thread.
 */
public class LicenseStore {

    public final AssetManager assets;
    public final Handler handler;
    public final Logger log = LoggerFactory.getLogger("LicenseDatabase");
    /**
     * This LruCache uses the default sizeOf of 1 per entry, so it holds at most five texts
     * whatever their length.
     */
    public final LruCache<String, String> cache = new LruCache<>(5);
    public final List<License> licenses = new ArrayList<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * These are marker interfaces with no methods; each task casts its listener to the concrete
     * callback type it expects.
     */
    public interface LicenseListListener {}

    public interface LicenseTextListener {}

    public LicenseStore(AssetManager assets) {
        this.assets = assets;
        // Bound to the main looper so posted runnables can update views, whatever thread posts
        // them.
        handler = new Handler(Looper.getMainLooper());
    }
}
