/*
 * Carries a camera status that is not success and its numeric code, both in its fields and in its
 * message, for example "camera answered X (7)".
 */
package client;

import camf.ResponseStatus;

import app.ble.camera.RequestException;

/**
 * A camera answer whose status is not success.
 */
public class ClientException extends RequestException {
    /**
     * A status that callers can use when an answer carries none.
     */
    public static final ResponseStatus fallbackStatus = ResponseStatus.STATUS_NOT_SET;

    public final ResponseStatus reason;
    public final int code;

    public ClientException(ResponseStatus reason, int code) {
        super("camera answered " + reason + " (" + code + ")");
        this.reason = reason;
        this.code = code;
    }
}
