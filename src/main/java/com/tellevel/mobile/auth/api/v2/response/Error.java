package com.tellevel.mobile.auth.api.v2.response;

/**
 * The error node of a legacy response; code 0 means no error.
 */
public class Error {
    public int code;
    public String message;
}
