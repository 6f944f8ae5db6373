/*
 * Masks sensitive parts of an object's string form by running four regex replacements in order.
 */
package app.ble.camera;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataRedactor {

    /**
     * Each pattern pairs with the REPLACEMENTS entry at the same index. The first two cut
     * everything after their opening token, the third keeps only the annotation tags, and the
     * fourth masks the serial number characters.
     */
    public static final Pattern[] PATTERNS = {
        Pattern.compile("(MediaAnnotation\\().*"),
        Pattern.compile("(Annotation\\{).*"),
        Pattern.compile("(<annotation[^>]*>).*(</annotation>)"),
        Pattern.compile("(serial_number[:=])([a-zA-Z0-9]*)")
    };

    public static final String[] REPLACEMENTS = {
        "$1***)",
        "$1***}",
        "$1***$2",
        "$1***"
    };

    public static String redact(Object obj) {

        if (obj == null) {
            return "null";
        }

        String string = obj.toString();
        for (int i = 0; i < PATTERNS.length; i++) {
            Pattern pattern = PATTERNS[i];
            String replacement = REPLACEMENTS[i];
            Matcher matcher = pattern.matcher(string);
            // For example, "serial_number=AB12 ok" becomes "serial_number=*** ok", because group 1
            // keeps the key and separator and the alphanumerics are dropped.
            string = matcher.replaceAll(replacement);
        }
        return string;
    }

}
