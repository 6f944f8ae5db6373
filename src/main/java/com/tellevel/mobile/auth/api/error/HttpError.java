package com.tellevel.mobile.auth.api.error;

/**
 * A failed login request with its code: the HTTP status or one of RequestError's network codes.
 */
public class HttpError extends Exception {
    private final int code;

    public HttpError(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
