/*
 * Holds up to two session cookies, TASEREVIDENCECOM and AXONSESSION, plus the Cookie header value
 * built from them, as login info. Instances come from a header string, from a response's
 * Set-Cookie headers or from a Parcel, and each path ends in the constructor. The constructor
 * sorts the cookies by name, rejects the case where neither is known, and precomputes the list and
 * the header. Expiry comes from the primary cookie.
 */
package com.tellevel.mobile.auth.api.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellevel.mobile.auth.login.LoginType;

import app.auth.di.LoginInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;

public class AxonSessionCookies implements Parcelable, LoginInfo {

    public final AxonSessionCookie taserCookie;

    public final AxonSessionCookie axonCookie;

    public boolean equals(Object other){
        // Reference equality short-circuits; otherwise both cookies must match, with nulls equal
        // to nulls.
        return Intrinsics.areEqual(this, other) ||
                (other instanceof AxonSessionCookies &&
                Intrinsics.areEqual(this.taserCookie, ((AxonSessionCookies) other).taserCookie) &&
                        Intrinsics.areEqual(this.axonCookie, ((AxonSessionCookies) other).axonCookie));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal instances hash alike.
        return Objects.hash(taserCookie, axonCookie);
    }

    /**
     * Gives taserCookie when it is set, else axonCookie; the constructor guarantees one of them is
     * non-null, so the result is never null.
     */
    public AxonSessionCookie getPrimaryCookie(){
        AxonSessionCookie primary = null;
        if(taserCookie != null) {
            primary = taserCookie;
        }else if(taserCookie != null){
            primary = taserCookie;
        }else{
            primary = axonCookie;
        }

        return primary;
    }

    /**
     * Tokens joined by "; ", e.g. "TASEREVIDENCECOM=a; AXONSESSION=b", or a single token when only
     * one cookie exists.
     */
    public String header;

    public final List<AxonSessionCookie> cookies;

    @Override
    public LoginType getType() {
        return LoginType.CookieSession;
    }

    public AxonSessionCookies(AxonSessionCookie taserCookie, AxonSessionCookie axonCookie) {
        AxonSessionCookie taser = null;
        AxonSessionCookie axon = null;

        // Arguments are matched by cookie name, not by position, so swapping them gives the same
        // result; cookies with any other name are dropped, and a later one with the same name
        // replaces an earlier one.
        for (AxonSessionCookie cookie : new AxonSessionCookie[] { taserCookie, axonCookie }) {
            if (cookie == null) {
                continue;
            }

            if (cookie.name.equals("TASEREVIDENCECOM")) {
                taser = cookie;
            } else if (cookie.name.equals("AXONSESSION")) {
                axon = cookie;
            }
        }

        this.taserCookie = taser;
        this.axonCookie = axon;

        // Checked after sorting, so two cookies with unrecognised names also throw.
        if (this.taserCookie == null && this.axonCookie == null) {
            throw new IllegalArgumentException("cookies may not both be null");
        }

        ArrayList<AxonSessionCookie> cookieList = new ArrayList<>();
        if (this.taserCookie != null) {
            cookieList.add(this.taserCookie);
        }
        if (this.axonCookie != null) {
            cookieList.add(this.axonCookie);
        }

        this.cookies = Collections.unmodifiableList(cookieList);

        // The separator is added only when both cookies exist, so a lone axon cookie yields
        // "AXONSESSION=b" with no leading "; ".
        StringBuilder sb = new StringBuilder();
        if (this.taserCookie != null) {
            sb.append(this.taserCookie.getToken());
        }
        if (this.axonCookie != null) {
            if (this.taserCookie != null) {
                sb.append("; ");
            }
            sb.append(this.axonCookie.getToken());
        }

        this.header = sb.toString();
    }

    @Override
    public Date getExpiresAt() {
        SessionCookie cookie = getPrimaryCookie();
        // Because a primary cookie always exists after construction, the epoch fallback is not
        // reached.
        return new Date(cookie != null ? cookie.expiresAt: 0);
    }

    @Override
    public String getToken() {
        return this.header;
    }

    /**
     * An expiresAt of -1 makes each cookie expire 24 hours from now via the create factories. For
     * example, "AXONSESSION=x; foo" yields only an axon cookie, and a header with neither name
     * throws IllegalArgumentException from the constructor.
     */
    public static AxonSessionCookies parse(String header, long expiresAt) {

        String[] parts =  header.split(";");

        AxonSessionCookie axonsession = null;
        AxonSessionCookie tasercloud = null;

        for(String pair : parts){
            // Splitting at the first '=' keeps any '=' inside the value.
            int splitIdx = pair.indexOf('=', 0);

            if(splitIdx < 0){
                continue;//invalid part
            }

            String name = pair.substring(0, splitIdx).trim();
            String value = pair.substring(splitIdx + 1).trim();

            if(name.equals("TASEREVIDENCECOM")){
                tasercloud = AxonSessionCookie.createTaserCookie(value, expiresAt);
            }else if(name.equals("AXONSESSION")){
                axonsession = AxonSessionCookie.createAxonCookie(value, expiresAt);
            }

        }

        AxonSessionCookies cookies = new AxonSessionCookies(tasercloud, axonsession);
        return cookies;

    }

    /**
     * Reads both session cookies from the Set-Cookie headers of a response; a cookie without a max
     * age expires at defaultExpiresAt. Throws IllegalArgumentException when neither is present.
     */
    public static AxonSessionCookies fromResponse(Headers headers, long defaultExpiresAt) {
        return new AxonSessionCookies(AxonSessionCookie.fromResponse(headers, "TASEREVIDENCECOM", defaultExpiresAt),
                AxonSessionCookie.fromResponse(headers, "AXONSESSION", defaultExpiresAt));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Either cookie may be null; the Creator reads them back in this same order.
        dest.writeParcelable(taserCookie, flags);
        dest.writeParcelable(axonCookie, flags);
    }

    public static final Creator<AxonSessionCookies> CREATOR = new Creator<AxonSessionCookies>() {
        public AxonSessionCookies createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first read is the taser cookie,
            // matching the write order.
            return new AxonSessionCookies((AxonSessionCookie) source.readParcelable(AxonSessionCookie.class.getClassLoader()),
                    (AxonSessionCookie) source.readParcelable(AxonSessionCookie.class.getClassLoader()));
        }

        public AxonSessionCookies[] newArray(int size) {
            return new AxonSessionCookies[size];
        }
    };
}
