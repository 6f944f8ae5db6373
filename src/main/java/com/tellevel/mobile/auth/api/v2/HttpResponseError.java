package com.tellevel.mobile.auth.api.v2;

import com.tellevel.mobile.auth.api.error.HttpError;

import retrofit2.Response;

/**
 * Error built from the code and message of a non-successful {@link retrofit2.Response}
 */
public class HttpResponseError extends HttpError {

    /**
     * Accepts only failed responses; a successful one throws IllegalArgumentException after the
     * superclass has been built.
     */
    public HttpResponseError(Response response) throws IllegalArgumentException {
        super(response.code(), response.message());
        if (response.isSuccessful()) {
            throw new IllegalArgumentException("Response must be a failure");
        }
    }
}
