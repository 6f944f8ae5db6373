/*
 * Maps an error body's status, code, description and detail fields onto the ResponseError getters.
 * Status and code are returned as read, and getDescription chooses between the two text fields.
 */
package com.ixlevik.axon.devicemanager.network.model;

import com.ixlevik.axon.devicemanager.model.ResponseError;

public class ForbiddenError extends ResponseError{

    public int status;
    public int code;
    public String description;
    public String detail;

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        // Prefer 'detail' when present, otherwise fall back to 'description'
        if (detail != null) {
            return detail;
        }
        // An empty detail string is still non-null, so it hides description.
        return description;
    }
}
