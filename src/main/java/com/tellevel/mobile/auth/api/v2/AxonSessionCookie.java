package com.tellevel.mobile.auth.api.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellevel.mobile.auth.login.LoginType;

import okhttp3.Headers;

import java.net.HttpCookie;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AxonSessionCookie extends SessionCookie implements Parcelable {

    public AxonSessionCookie(String name, String value, long expiresAt) {
        super(name, value, expiresAt);
    }

    /**
     * Parses an AxonSessionCookie (TASEREVIDENCECOM or AXONSESSION) from an http response
     * This method will parse the headers for the cookie with the given name and return that cookie. If a max age is not
     * provided the expiration defaults to defaultExpiresAt
     *
     * @param headers          the headers from the http response
     * @param cookieName       the name of the cookie to extract (TASEREVIDENCECOM or "AXONSESSION")
     * @param defaultExpiresAt the expiration used when the cookie has no max age
     * @return a new AxonSessionCookie created from the parsed cookie, or null if it was not found
     */
    public static AxonSessionCookie fromResponse(Headers headers, String cookieName, long defaultExpiresAt) {
        // Captured once so that a max age is measured from the moment the response is handled.
        final long curTimeMillis = System.currentTimeMillis();

        List<String> setCookieList = headers.values("Set-Cookie");
        HttpCookie parsedCookie = null;

        // Only the first cookie with a matching name across all Set-Cookie headers is used; later
        // duplicates are ignored.
        for (String setCookie : setCookieList) {
            for (HttpCookie cookie : HttpCookie.parse(setCookie)) {
                if (cookie.getName().equals(cookieName)) {
                    parsedCookie = cookie;
                    break;
                }
            }

            // The inner break leaves only the inner loop, so this check stops the outer one.
            if (parsedCookie != null) {
                break;
            }
        }

        AxonSessionCookie axonCookie = null;
        if (parsedCookie != null) {
            // Calculate the real cookie expiration time - set cookie max-age times in seconds
            long maxAge = parsedCookie.getMaxAge();
            // HttpCookie reports -1 when the header has no max age, so only negatives fall back to
            // the default. Example: max-age 3600 read at time T gives T + 3,600,000 ms, and
            // max-age 0 expires at T.
            long calcExpiration = maxAge >= 0 ? (maxAge * 1000) + curTimeMillis : defaultExpiresAt;
            axonCookie = new AxonSessionCookie(cookieName, parsedCookie.getValue(), calcExpiration);
        }

        return axonCookie;
    }

    public static AxonSessionCookie createTaserCookie(String value, long expiresAt) {
        // Only -1 means "not provided"; other values, negative ones included, are kept as they
        // are.
        if (expiresAt == -1) {
            // expirations are normally part of the header: Max-Age or Expires, but if one was not provided
            // default to 24 hours from now
            expiresAt = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440L);
        }
        return new AxonSessionCookie("TASEREVIDENCECOM", value, expiresAt);
    }

    public static AxonSessionCookie createAxonCookie(String value, long expiresAt) {
        if (expiresAt == -1) {
            // expirations are normally part of the header: Max-Age or Expires, but if one was not provided
            // default to 24 hours from now
            expiresAt = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440L);
        }
        return new AxonSessionCookie("AXONSESSION", value, expiresAt);
    }

    @Override
    public LoginType getType() {
        return LoginType.CookieSession;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: name, value, expiresAt.
        dest.writeString(name);
        dest.writeString(value);
        dest.writeLong(expiresAt);
    }

    public static final Parcelable.Creator<AxonSessionCookie> CREATOR = new Parcelable.Creator<AxonSessionCookie>() {
        @Override
        public AxonSessionCookie createFromParcel(Parcel source) {
            return new AxonSessionCookie(source);
        }

        @Override
        public AxonSessionCookie[] newArray(int size) {
            return new AxonSessionCookie[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes.
     */
    public AxonSessionCookie(Parcel source) {
        this(source.readString(), source.readString(), source.readLong());
    }
}
