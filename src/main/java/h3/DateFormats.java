package h3;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared date formats.
 */
public final class DateFormats {
    /**
     * Reads the UTC form that Iso8601Date writes, e.g. "2024-01-31T12:00:00Z".
     */
    public static final DateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);

    static {
        iso8601.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private DateFormats() {
    }
}
