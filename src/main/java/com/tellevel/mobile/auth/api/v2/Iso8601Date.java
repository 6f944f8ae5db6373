/*
 * Wraps a Date, which may be null, so it can pass through a Parcel, and prints it as an ISO 8601
 * timestamp in the Iso8601Util.UTC zone. toString builds the text once from a Gregorian calendar
 * and caches it. Equality depends on the date alone.
 */
package com.tellevel.mobile.auth.api.v2;

import android.os.Parcel;
import android.os.Parcelable;

import time.Iso8601Util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Parcelable date wrapper whose string form is the date in ISO 8601 format
 */
public class Iso8601Date implements Parcelable {

    public Date date;
    /**
     * Cache filled by the first toString call; assigning date later does not refresh it.
     */
    public String formatted;

    public Iso8601Date(Date date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        // The cached text is ignored, so instances holding the same instant are equal whether or
        // not either has been formatted.
        return o == this || (o instanceof Iso8601Date && Objects.equals(((Iso8601Date) o).date, date));
    }

    @Override
    public String toString() {
        if (formatted == null) {
            Date date = this.date;
            TimeZone tz = Iso8601Util.UTC;
            GregorianCalendar c = new GregorianCalendar(tz, Locale.US);
            c.setTime(date);

            // estimate capacity of buffer as close as we can
            int capacity = "yyyy-MM-ddThh:mm:ss".length();
            // Capacity is 19 characters, plus 1 for "Z" or 6 for a "+hh:mm" offset.
            capacity += tz.getRawOffset() == 0 ? "Z".length() : "+hh:mm".length();
            StringBuilder formatted = new StringBuilder(capacity);

            Iso8601Util.padInt(formatted, c.get(Calendar.YEAR), "yyyy".length());
            formatted.append('-');
            // Calendar months are zero-based, so January (0) prints as "01".
            Iso8601Util.padInt(formatted, c.get(Calendar.MONTH) + 1, "MM".length());
            formatted.append('-');
            Iso8601Util.padInt(formatted, c.get(Calendar.DAY_OF_MONTH), "dd".length());
            formatted.append('T');
            // HOUR_OF_DAY uses the 0–23 range, so 3 pm prints as "15".
            Iso8601Util.padInt(formatted, c.get(Calendar.HOUR_OF_DAY), "hh".length());
            formatted.append(':');
            Iso8601Util.padInt(formatted, c.get(Calendar.MINUTE), "mm".length());
            formatted.append(':');
            Iso8601Util.padInt(formatted, c.get(Calendar.SECOND), "ss".length());
            // The offset at that instant includes daylight saving. For example, -18000000 ms is
            // -300 minutes, which gives hours 5, minutes 0 and the suffix "-05:00".
            int offset = tz.getOffset(c.getTimeInMillis());
            if (offset != 0) {
                int hours = Math.abs((offset / (60 * 1000)) / 60);
                int minutes = Math.abs((offset / (60 * 1000)) % 60);
                formatted.append(offset < 0 ? '-' : '+');
                Iso8601Util.padInt(formatted, hours, "hh".length());
                formatted.append(':');
                Iso8601Util.padInt(formatted, minutes, "mm".length());
            } else {
                formatted.append('Z');
            }

            this.formatted = formatted.toString();
        }
        return this.formatted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value -1 stands for a null date, and the Parcel constructor maps it back.
        dest.writeLong(date != null ? date.getTime() : -1);
    }

    public Iso8601Date(Parcel source) {
        long millis = source.readLong();
        // The formatted string is not parceled; it is rebuilt on the next toString.
        date = millis == -1 ? null : new Date(millis);
    }

    public static final Parcelable.Creator<Iso8601Date> CREATOR = new Parcelable.Creator<Iso8601Date>() {

        @Override
        public Iso8601Date createFromParcel(Parcel source) {
            return new Iso8601Date(source);
        }

        @Override
        public Iso8601Date[] newArray(int size) {
            return new Iso8601Date[size];
        }
    };
}
