/*
 * Replaces [i, i2) with str, appends c and returns the changed builder's text.
 */
package app.text;

public final class TextEditor {
    public static String replaceAndAppend(StringBuilder stringBuilder, int i, int i2, String str, char c) {
        return stringBuilder.replace(i, i2, str).append(c).toString();
    }
}
