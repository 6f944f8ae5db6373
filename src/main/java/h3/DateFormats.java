package h3;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared date formats.
 */
public final class DateFormats {
    /**
     * Reads the UTC form that Iso8601Date writes, e.g. "2024-01-31T12:00:00Z". Threads share it, so
     * each parse and format holds its lock.
     */
    public static final DateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US) {
        @Override
        public synchronized Date parse(String source, ParsePosition position) {
            return super.parse(source, position);
        }

        @Override
        public synchronized StringBuffer format(Date date, StringBuffer out, FieldPosition position) {
            return super.format(date, out, position);
        }
    };

    static {
        iso8601.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private DateFormats() {
    }
}
