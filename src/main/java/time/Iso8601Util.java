package time;

import java.util.TimeZone;

/**
 * Helpers for writing ISO 8601 dates.
 */
public final class Iso8601Util {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private Iso8601Util() {
    }

    /**
     * Appends value left-padded with zeros to length digits, e.g. (7, 2) gives "07".
     */
    public static void padInt(StringBuilder buffer, int value, int length) {
        String text = Integer.toString(value);
        for (int i = length - text.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(text);
    }
}
