package app.ui2;

/**
 * String checks shared by the screens and models.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for a string of length zero. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
