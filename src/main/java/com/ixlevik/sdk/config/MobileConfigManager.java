/*
 * Abstract base for a config source of type C that is held in memory, persisted as JSON in the
 * app's files directory, and refreshed from the network. getConfig loads lazily: it uses memory
 * first, then the file, then a subclass default that is written out at once. On each ON_RESUME
 * event, fetchConfig enqueues the subclass's call if no fetch is running and more than five
 * minutes have passed since the last response. MobileConfigCallback then merges the result and
 * calls saveConfig, which writes the file atomically and notifies every listener. The fetching,
 * lastFetchTime and config fields are shared with that callback.
 */
package com.ixlevik.sdk.config;

import android.content.Context;
import android.util.AtomicFile;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevik.sdk.model.config.MobileConfig;

import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A persisted source of mobile config.
 *
 * Asynchronously loads remote config and caches locally.
 * When a config change occurs it notifies a set of observers.
 *
 */
public abstract class MobileConfigManager<C extends MobileConfig> implements LifecycleObserver {

    public final Logger log = LoggerFactory.getLogger("MobileConfigManager");

    /**
     * Listeners are called in HashSet order, synchronously, on whichever thread calls saveConfig.
     */
    public final Set<ConfigListener<C>> listeners = new HashSet<>();

    public final Gson serializer;
    public final File filesDir;

    public boolean fetching = false;
    /**
     * Starts at 0, so the first resume is always due: the current time minus 0 is far above five
     * minutes.
     */
    public long lastFetchTime;
    public C config = null;

    public final Class<C> configClass;

    public interface ConfigListener<C extends MobileConfig> {

        void onConfigUpdated(C config);
    }

    public MobileConfigManager(Context context,
                               Class<C> configClass,
                               Gson serializer) {
        this.filesDir = context.getFilesDir();
        this.serializer = serializer;
        this.configClass = configClass;
    }

    public final File getConfigFile() {
        // The path depends only on filesDir; a new File object is created on each call.
        return new File(filesDir, "config.json");
    }

    public abstract Call<C> createCall();
    public abstract C createDefaultConfig();

    public final C getConfig() {
        // The file is read only when nothing is cached. A read or parse error is logged and falls
        // through to the default below.
        if (config == null && getConfigFile().exists()) {
            try {
                File configFile = getConfigFile();
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new FileReader(configFile));
                try {
                    char[] buffer = new char[1024];
                    int read;
                    while ((read = reader.read(buffer)) != -1) {
                        builder.append(buffer, 0, read);
                    }
                } finally {
                    reader.close();
                }
                String configJson = builder.toString();
                log.info("Reading config from file");
                C newConfig = serializer.fromJson(configJson, configClass);
                config = newConfig;
            } catch (Exception ex) {
                log.error("Error loading config from file", ex);
            }
        }
        // Reached on first use with no file, or after a failed read. The default is saved at once,
        // so it is on disk and listeners hear about it.
        if (config == null) {
            config = createDefaultConfig();
            saveConfig(config);
        }
        return config;
    }

    public final void saveConfig(C config) {
        // Memory is updated before the write, so getConfig returns the new config even if writing
        // to disk fails.
        this.config = config;
        File file = getConfigFile();
        try {
            String json = config.toJsonString(serializer);
            log.info("Saving config");
            byte[] bytes = json.getBytes(Charset.forName("UTF-8"));
            // AtomicFile keeps the previously committed file readable if a write does not reach
            // finishWrite.
            AtomicFile safeFile = new AtomicFile(file);
            FileOutputStream stream = null;
            try {
                try {
                    stream = safeFile.startWrite();
                    stream.write(bytes);
                    safeFile.finishWrite(stream);
                } catch (IOException ex) {
                    if (stream != null) {
                        // failWrite discards the partial write. Rethrowing the exception sends it
                        // to the outer catch for logging.
                        safeFile.failWrite(stream);
                    }
                    throw ex;
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException ex) {
            log.error("error saving config", ex);
        }
        // Listeners are notified even when the write failed, because the in-memory config has
        // already changed.
        for (ConfigListener<C> listener : listeners) {
            listener.onConfigUpdated(config);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void lifecycleResume() {
        // Example: with lastFetchTime at 1,000,000 ms, a resume at 1,200,000 ms does nothing. A
        // resume at 1,300,001 ms fetches, because the difference must exceed 300,000 ms, not equal
        // it.
        if (fetching || !isRefreshDue()) {
            return;
        }
        fetchConfig();
    }

    /**
     * Minimum time between remote fetches.
     */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    /**
     * Whether the refresh interval has elapsed since the last fetch.
     *
     * @return true if the interval has elapsed
     */
    public final boolean isRefreshDue() {
        return System.currentTimeMillis() - lastFetchTime > REFRESH_INTERVAL_MS;
    }

    public void fetchConfig() {
        // The guard is repeated here because fetchConfig is public and can be called outside the
        // resume path.
        if (fetching) return;
        fetching = true;
        Call<C> call = createCall();
        // The raw cast lets the callback, typed on MobileConfig, be used with a Call of the
        // subclass type C.
        call.enqueue((Callback<C>) (Callback) new MobileConfigCallback(this));
    }

}
