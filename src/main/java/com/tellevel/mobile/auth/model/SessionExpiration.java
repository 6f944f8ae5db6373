package com.tellevel.mobile.auth.model;

/**
 * When the session ends, in milliseconds since the epoch.
 */
public class SessionExpiration {
    public final long expireTime;

    public SessionExpiration(long expireTime) {
        this.expireTime = expireTime;
    }
}
