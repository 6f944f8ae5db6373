/*
 * Immutable subscriber record of eight strings that can pass between Android components as a
 * Parcelable. Equality and hashing cover every field, and getTid combines the guid and partner id
 * into a single identifier string.
 */
package com.tellevel.mobile.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for a subscriber.
 */
@SuppressWarnings({"MissingJavaDocs", "WeakerAccess"})
public class Subscriber implements Parcelable {

    // A raw Creator; createFromParcel reads through the public parcel constructor.
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public Subscriber createFromParcel(Parcel source) {
            return new Subscriber(source);
        }

        @Override
        public Subscriber[] newArray(int size) {
            return new Subscriber[size];
        }
    };

    /**
     * The subscriber GUID.
     */
    public final String guid;

    public final String username;

    public final String firstName;

    public final String lastName;

    /**
     * The agency badge ID.
     */
    public final String badgeId;

    /**
     * The agency ID.
     */
    public final String partnerId;

    public final String partnerName;

    public final String partnerCountry;

    public Subscriber(String guid,
        String username,
        String firstName,
        String lastName,
        String badgeId,
        String partnerId,
        String partnerName,
        String partnerCountry) {
        this.guid = guid;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.badgeId = badgeId;
        this.partnerId = partnerId;
        this.partnerName = partnerName;
        this.partnerCountry = partnerCountry;
    }

    @Override
    public boolean equals(Object o) {
        // Every field takes part, unlike Agency, which ignores its name; areEqual treats two nulls
        // as equal.
        return super.equals(o) || o instanceof Subscriber && Intrinsics.areEqual(guid, ((Subscriber) o).guid)
            && Intrinsics.areEqual(username, ((Subscriber) o).username)
            && Intrinsics.areEqual(firstName, ((Subscriber) o).firstName)
            && Intrinsics.areEqual(lastName, ((Subscriber) o).lastName)
            && Intrinsics.areEqual(badgeId, ((Subscriber) o).badgeId)
            && Intrinsics.areEqual(partnerId, ((Subscriber) o).partnerId)
            && Intrinsics.areEqual(partnerCountry, ((Subscriber) o).partnerCountry)
            && Intrinsics.areEqual(partnerName, ((Subscriber) o).partnerName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, username, firstName, lastName, badgeId, partnerId, partnerName,
            partnerCountry);
    }

    // Built by concatenation, so the result is never null and a null part appears as the text
    // null; guid "g1" with partnerId "p7" gives "subscriber:g1@p7".
    public String getTid() {
        return "subscriber:" + guid + "@" + partnerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor below; all eight values are strings, nulls
        // included.
        dest.writeString(guid);
        dest.writeString(username);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(badgeId);
        dest.writeString(partnerId);
        dest.writeString(partnerName);
        dest.writeString(partnerCountry);
    }

    // Reads the fields in the order writeToParcel writes them.
    public Subscriber(Parcel in) {
        guid = in.readString();
        username = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        badgeId = in.readString();
        partnerId = in.readString();
        partnerName = in.readString();
        partnerCountry = in.readString();
    }
}
