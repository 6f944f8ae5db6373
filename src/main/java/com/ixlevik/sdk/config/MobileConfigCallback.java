/*
 * Retrofit callback for a manager's config fetch that writes straight into the manager's public
 * fields. Both outcomes clear the fetching flag so a later resume can fetch again. A successful
 * response is merged into the current config and saved, and saving also notifies the manager's
 * listeners.
 */
package com.ixlevik.sdk.config;

import com.ixlevik.sdk.model.config.MobileConfig;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileConfigCallback implements Callback<MobileConfig> {

    public final MobileConfigManager manager;

    public MobileConfigCallback(MobileConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<MobileConfig> call, Response<MobileConfig> response) {
        // lastFetchTime is set only here and not in onFailure, so after a failure the refresh
        // stays due and the next resume retries at once. Any completed response, even an error
        // status, restarts the five-minute wait.
        manager.fetching = false;
        manager.lastFetchTime = System.currentTimeMillis();
        manager.log.info(String.format(Locale.US, "Response succeeded? %b", response.isSuccessful()));
        if (response.isSuccessful()) {
            MobileConfig remoteConfig = response.body();
            // getConfig falls back to the file and then to a saved default, so the merge works on
            // whatever the manager currently holds.
            MobileConfig base = (MobileConfig)manager.getConfig();

            // The remote config is merged into the local object in place, then saved, so the file
            // and the listeners both receive the combined result.
            base.merge(remoteConfig);
            manager.saveConfig(base);
        }
    }

    @Override
    public void onFailure(Call<MobileConfig> call, Throwable t) {
        manager.fetching = false;
        manager.log.info("Failed to get mobile config", t);
    }

}
