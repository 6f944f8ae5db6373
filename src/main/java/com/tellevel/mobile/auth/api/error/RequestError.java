package com.tellevel.mobile.auth.api.error;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.io.IOException;

/**
 * A request that got no response. Network failures get the codes that LoginService shows as "no
 * internet": unknown host 11110010, other I/O failures 11110011, timeout 11110015.
 */
public class RequestError extends HttpError {
    public RequestError(Throwable cause) {
        super(codeOf(cause), cause.getMessage(), cause);
    }

    private static int codeOf(Throwable cause) {
        if (cause instanceof UnknownHostException) {
            return 11110010;
        }
        if (cause instanceof SocketTimeoutException) {
            return 11110015;
        }
        if (cause instanceof IOException) {
            return 11110011;
        }
        return -1;
    }
}
