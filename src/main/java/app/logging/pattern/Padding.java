/*
 * Appends runs of spaces built from six precomputed strings of lengths 1, 2, 4, 8, 16 and 32.
 */
package app.logging.pattern;

public class Padding {

    public static final String[] SPACES = new String[] { " ", "  ", "    ",
            "        ", "                ", "                                " };

    public static final void appendSpaces(StringBuilder sbuf, int len) {

        // For len 45 this appends one 32-space block, then 13 = 8 + 4 + 1 from the loop below.
        for (int i = len; i >= 32; i -= 32) {
            sbuf.append(SPACES[5]);
        }

        // the remainder below 32 is built from its binary digits
        for (int i = 4; i >= 0; i--) {
            if (((1 << i) & len) != 0)
                sbuf.append(SPACES[i]);
        }
    }
}
