/*
 * Parcelable token request that carries a partner id, a cookie value and a scope path derived from
 * the login type. The public constructor maps the type's ordinal to one of three path constants.
 * The Parcel constructor and writeToParcel copy the same three strings in one fixed order, so an
 * instance survives being passed between components.
 */
package com.tellevel.mobile.auth.api.v2.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellevel.mobile.auth.login.LoginType;

public class OAuthTokenRequestFromCookie implements Parcelable {
    /**
     * CREATOR lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<OAuthTokenRequestFromCookie> CREATOR = new Creator<OAuthTokenRequestFromCookie>() {
        @Override
        public OAuthTokenRequestFromCookie createFromParcel(Parcel in) {
            return new OAuthTokenRequestFromCookie(in);
        }

        @Override
        public OAuthTokenRequestFromCookie[] newArray(int size) {
            return new OAuthTokenRequestFromCookie[size];
        }
    };
    public static final String GRANT_TYPE_COOKIE = "axon_cookie";
    private static final String SCOPE_NONE_PATH = "";
    private static final String SCOPE_MOBILE_CITIZEN_PATH = "/mobile-citizen";
    private static final String SCOPE_MOBILE_DEVICE_ASSIGNMENT_PATH = "/mobile-adm";
    public final String cookieValue;
    public final String partnerId;
    private final String mPath;

    /**
     * authorizationType must be non-null. Only ordinals 2, 3 and 4 are accepted, and reordering
     * the LoginType constants silently changes which scope path each type gets.
     */
    public OAuthTokenRequestFromCookie(LoginType authorizationType, String partnerId, String cookieValue) {
        this.partnerId = partnerId;
        this.cookieValue = cookieValue;
        // Scope path chosen by the position of the authorization type
        switch (authorizationType.ordinal()) {
            // Listed first but reached only when no case matches; it throws, so every constructor
            // call that completes has assigned the final mPath.
            default:
                throw new IllegalArgumentException("Must be an OAuth authorization type");
            case 3:
                mPath = SCOPE_MOBILE_CITIZEN_PATH;
                break;
            case 4:
                mPath = SCOPE_MOBILE_DEVICE_ASSIGNMENT_PATH;
                break;
            case 2:
                mPath = SCOPE_NONE_PATH;
                break;
        }
    }

    /**
     * Reads partnerId, cookieValue, then mPath, matching writeToParcel; changing one order without
     * the other swaps the fields.
     */
    public OAuthTokenRequestFromCookie(Parcel in) {
        partnerId = in.readString();
        cookieValue = in.readString();
        mPath = in.readString();
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerId);
        dest.writeString(cookieValue);
        dest.writeString(mPath);
    }
}
