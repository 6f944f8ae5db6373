/*
 * Immutable agency record that can be sorted by id and passed between Android components as a
 * Parcelable. Ids are stored without hyphens and domains in lowercase, so equality, hashing and
 * ordering all work on these normalized values, and the name takes part in none of them.
 */
package com.tellevel.mobile.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import util.StringSanitizer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Objects;

/**
 * Data class for an agency.
 */
@SuppressWarnings({"MissingJavaDocs", "WeakerAccess"})
public class Agency implements Comparable<Agency>, Parcelable {

    private final String id;
    private final String name;
    private final String domain;
    private final boolean federated;
    private final boolean admSsoBypass;

    public Agency(String id, String name, String domain, boolean federated, boolean admSsoBypass) {
        // Every hyphen is removed, so "ab-12-cd" is stored as "ab12cd"; a null id throws at this
        // call.
        this.id = id.replaceAll("-", "");
        this.name = name;
        // Lowercased in the root locale so domain comparison ignores case. Null stays null.
        this.domain = domain != null ? domain.toLowerCase(Locale.ROOT) : domain;
        this.federated = federated;
        this.admSsoBypass = admSsoBypass;
    }

    @Override
    public boolean equals(Object o) {
        // The name is left out, so two agencies that differ only in name are equal; areEqual also
        // accepts null on either side.
        return super.equals(o) || o instanceof Agency && Intrinsics.areEqual(((Agency) o).id, id)
            && Intrinsics.areEqual(((Agency) o).domain, domain)
            && ((Agency) o).federated == federated
            && ((Agency) o).admSsoBypass == admSsoBypass;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so name is ignored here as well.
        return Objects.hash(id, domain, federated, admSsoBypass);
    }

    public String getDomain() {
        return domain;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdmSsoBypass() {
        return admSsoBypass;
    }

    public boolean isFederated() {
        return federated;
    }

    @Override
    public String toString() {
        // Prints only the sanitized id, not the name or domain.
        return StringSanitizer.sanitize(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the parcel constructor, which reads the values back in the
        // same sequence; booleans travel as one byte, 1 or 0.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.domain);
        dest.writeByte((byte) (this.federated ? 1 : 0));
        dest.writeByte((byte) (this.admSsoBypass ? 1 : 0));
    }

    @Override
    public int compareTo(Agency another) {
        // Orders by the stored id in String order, so hyphens play no part.
        return this.id.compareTo(another.id);
    }

    // Skips the public constructor's normalization, because values written by writeToParcel were
    // already normalized.
    private Agency(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.domain = in.readString();
        this.federated = in.readByte() != 0;
        this.admSsoBypass = in.readByte() != 0;
    }

    // Required by Parcelable for unmarshalling; newArray returns an array of the given size filled
    // with nulls.
    public static final Parcelable.Creator<Agency> CREATOR
        = new Parcelable.Creator<Agency>() {
        public Agency createFromParcel(Parcel source) {
            return new Agency(source);
        }

        public Agency[] newArray(int size) {
            return new Agency[size];
        }
    };
}
