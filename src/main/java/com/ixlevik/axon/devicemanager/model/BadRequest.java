/*
 * An error body whose description prefers detail when it is present; code and status are returned
 * as read.
 */
package com.ixlevik.axon.devicemanager.model;

public class BadRequest extends ResponseError {

    public int code;
    public int status;
    public String description;
    public String detail;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return detail != null ? detail : description;
    }

    @Override
    public int getStatus() {
        return status;
    }
}
