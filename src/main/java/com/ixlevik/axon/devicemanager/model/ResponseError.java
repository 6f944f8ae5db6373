/*
 * Base for error responses; two errors are equal when code, status and description match, even
 * when they are different subclasses.
 */
package com.ixlevik.axon.devicemanager.model;

public abstract class ResponseError {

    public abstract int getCode();
    public abstract String getDescription();
    public abstract int getStatus();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponseError)) return false;

        ResponseError that = (ResponseError) o;

        return getCode() == that.getCode()
                && getStatus() == that.getStatus()
                && getDescription().equals(that.getDescription());
    }
}
