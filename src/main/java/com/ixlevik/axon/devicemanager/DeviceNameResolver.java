/*
 * Maps a model guid to its display name through the application's deviceModelsByGuid map, and
 * falls back to the localized "unknown" string for any guid not found there.
 */
package com.ixlevik.axon.devicemanager;

public class DeviceNameResolver {

    public DeviceManagerApplication application;


    public DeviceNameResolver(DeviceManagerApplication application) {
        this.application = application;
    }


    public String getDisplayName(String model) {
        if (application.deviceModelsByGuid.containsKey(model)) {
            return application.deviceModelsByGuid.get(model).displayName;
        }

        return application.getString(R.string.unknown);
    }
}
