package com.ixlevik.sdk.api.error;

/**
 * A failed request: the HTTP status and message of the response, or the exception that stopped it.
 */
public class ResponseError extends Exception {
    public final int code;

    public ResponseError(int code, String message) {
        super(message);
        this.code = code;
    }

    public ResponseError(Throwable cause) {
        super(cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
