/*
 * Base for a named session cookie with an absolute expiry in epoch milliseconds, exposed as login
 * info whose token is "name=value".
 */
package com.tellevel.mobile.auth.api.v2;

import android.util.Pair;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.auth.di.LoginInfo;

public abstract class SessionCookie implements LoginInfo {
    public final String name;

    public final String value;

    public final long expiresAt;

    public SessionCookie(String name, String value, long expiresAt) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, instances of different subclasses are never equal
        // even when their fields match.
        if (o == null || getClass() != o.getClass()) return false;
        SessionCookie other = (SessionCookie) o;
        // expiresAt is boxed here, so the comparison is by numeric value.
        return Objects.equals(name, other.name) && Objects.equals(value, other.value) && Objects.equals(expiresAt, other.expiresAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value, expiresAt);
    }

    @Override
    public Date getExpiresAt() {
        return new Date(expiresAt);
    }

    @Override
    public String getToken() {
        // For example, name AXONSESSION with value abc gives "AXONSESSION=abc", the form joined
        // into the Cookie header.
        return name + "=" + value;
    }

    @Override
    public String toString() {
        return getToken() + "; expires: " + new Date(expiresAt);
    }

    /**
     * Splits "name=value" at the first '=', so the value may contain '='. Without '=' the whole
     * text is the name and the value is empty.
     */
    public static Pair<String, String> nameValueFromHeader(String header) {
        int split = header.indexOf('=');
        if (split < 0) {
            return new Pair<>(header.trim(), "");
        }
        // Both sides are trimmed, so " SID = x " gives ("SID", "x").
        return new Pair<>(header.substring(0, split).trim(), header.substring(split + 1).trim());
    }

    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
        // result is not used
        TimeUnit.MINUTES.toMillis(15L);
    }

}
