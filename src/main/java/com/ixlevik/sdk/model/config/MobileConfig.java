package com.ixlevik.sdk.model.config;

import com.google.gson.Gson;

import java.util.List;

/**
 * Settings an agency gives its mobile apps, kept in config.json.
 */
public abstract class MobileConfig {
    /**
     * The evidence categories offered by the category chooser.
     */
    public List<String> categories;

    /**
     * Takes every value the remote config sets; values it leaves out stay as they are.
     */
    public void merge(MobileConfig remote) {
        if (remote != null && remote.categories != null) {
            categories = remote.categories;
        }
    }

    public String toJsonString(Gson gson) {
        return gson.toJson(this);
    }
}
