/*
 * A Device plus a per-device result code from a bulk response; Gson turns each snake_case string
 * into its ErrorInfo constant.
 */
package com.ixlevik.axon.devicemanager.model;

import com.google.gson.annotations.SerializedName;

public class DeviceBulk extends Device {

    /**
     * Stays null when the response has no errorInfo field or a value Gson cannot match to a
     * constant.
     */
    public ErrorInfo errorInfo;

    public enum ErrorInfo {
        @SerializedName("ok")
        OK,

        @SerializedName("operation_not_permitted")
        OPERATION_NOT_PERMITTED,

        @SerializedName("bulk_update_limit_exceeded")
        BULK_UPDATE_LIMIT_EXCEEDED,

        @SerializedName("internal_server_error")
        INTERNAL_SERVER_ERROR,

        @SerializedName("invalid_input")
        INVALID_INPUT,

        @SerializedName("invalid_model")
        INVALID_MODEL,

        @SerializedName("invalid_serial")
        INVALID_SERIAL,

        @SerializedName("invalid_status")
        INVALID_STATUS,

        @SerializedName("invalid_status_transition")
        INVALID_STATUS_TRANSITION
    }
}
