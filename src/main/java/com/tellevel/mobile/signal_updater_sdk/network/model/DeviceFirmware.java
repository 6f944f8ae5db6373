/*
 * Holds a firmware update record read from JSON through Gson's SerializedName keys download_url,
 * file_sha1 and latest_version, plus a raw byte array; getDownloadUrl returns the URL with escaped
 * ampersands turned back into plain ones.
 */
package com.tellevel.mobile.signal_updater_sdk.network.model;

import com.google.gson.annotations.SerializedName;

public class DeviceFirmware {
    private static final String SOFTWARE_ID_PARAM = "software_id=";

    public byte[] deviceFirmwareBytes;

    @SerializedName(value = "download_url")
    public String downloadUrl;

    @SerializedName(value = "file_sha1")
    public String firmwareChecksum;

    @SerializedName(value = "latest_version")
    public String latestFirmwareVersion;

    /**
     * Undoes escaped ampersands, so "a?x=1&amp;y=2" returns "a?x=1&y=2". A null downloadUrl throws
     * NullPointerException here.
     */
    public String getDownloadUrl() {
        return downloadUrl.replace("&amp;", "&");
    }
}
