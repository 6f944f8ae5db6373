/*
 * Builds the list of server regions once from three string-array resources and serves it through a
 * lazily created single instance, with linear lookups by id or by name.
 */
package com.tellevel.mobile.auth.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.ixlevik.axon.devicemanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages a collection of {@link ServerRegion}.
 */

public class ServerRegionManager {

    private List<ServerRegion> mServerRegions;
    /**
     * Holds the manager built from the first context passed in.
     */
    @SuppressLint("StaticFieldLeak")
    private static ServerRegionManager mInstance;

    private ServerRegionManager(final Context context) {
        Resources res = context.getResources();

        // The arrays are read together by index, so entry i of each describes one region; names
        // and urls need at least as many entries as ids.
        String[] ids = res.getStringArray(R.array.server_ids);
        String[] names = res.getStringArray(R.array.server_names);
        String[] urls = res.getStringArray(R.array.server_urls);

        mServerRegions = new ArrayList<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            mServerRegions.add(new ServerRegion(ids[i], names[i], urls[i]));
        }
    }

    public static ServerRegionManager getInstance(final Context context) {
        // Created on the first call; a context passed to later calls is not used.
        if (mInstance == null) {
            mInstance = new ServerRegionManager(context);
        }
        return mInstance;
    }

    public ServerRegion getServerRegionFromId(final String id) {
        for (ServerRegion region : mServerRegions) {
            // Returns the first match, or null if there is none; getId() must not return null,
            // because equals is called on it.
            if (region.getId().equals(id)) {
                return region;
            }
        }
        return null;
    }

    public ServerRegion getServerRegionFromName(final String name) {
        for (ServerRegion region : mServerRegions) {
            if (region.getName().equals(name)) {
                return region;
            }
        }
        return null;
    }

    public List<ServerRegion> getServerRegions() {
        // Returns the internal list itself, so changes made by a caller affect later lookups.
        return mServerRegions;
    }
}
