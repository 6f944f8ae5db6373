package com.ixlevik.axon.devicemanager.model;

import ga.b_2;

/**
 * Device plus a per-item outcome code; errorInfo stays null unless set.
 */
public class DeviceBulk extends Device {

    public ErrorInfo errorInfo;

    /**
     * OK marks success. Every other constant names why that device was not updated.
     */
    public enum ErrorInfo {
        @b_2("ok")
        OK,

        @b_2("operation_not_permitted")
        OPERATION_NOT_PERMITTED,

        @b_2("bulk_update_limit_exceeded")
        BULK_UPDATE_LIMIT_EXCEEDED,

        @b_2("internal_server_error")
        INTERNAL_SERVER_ERROR,

        @b_2("invalid_input")
        INVALID_INPUT,

        @b_2("invalid_model")
        INVALID_MODEL,

        @b_2("invalid_serial")
        INVALID_SERIAL,

        @b_2("invalid_status")
        INVALID_STATUS,

        @b_2("invalid_status_transition")
        INVALID_STATUS_TRANSITION
    }
}
