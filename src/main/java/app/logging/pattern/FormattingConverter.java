/*
 * Applies a FormatInfo's minimum width and maximum length while appending a converter's output;
 * without a FormatInfo the text is appended unchanged.
 */
package app.logging.pattern;

import ch.qos.logback.core.pattern.FormatInfo;

public abstract class FormattingConverter<E> extends Converter<E> {
    public FormatInfo formatInfo;

    @Override
    public final void write(StringBuilder buf, E event) {
        String s = convert(event);

        if (formatInfo == null) {
            buf.append(s);
            return;
        }

        int min = formatInfo.getMin();
        int max = formatInfo.getMax();

        // Null output is written as min spaces, or as nothing when min is zero.
        if (s == null) {
            if (0 < min)
                Padding.appendSpaces(buf, min);
            return;
        }

        int len = s.length();

        // With max 5, "abcdefg" becomes "cdefg" under left truncation and "abcde" otherwise.
        if (len > max) {
            if (formatInfo.isLeftTruncate()) {
                int start = len - max;
                s = s.substring(start);
            } else {
                s = s.substring(0, max);
            }
        } else if (len < min) {
            // Left padding puts the spaces before the text; otherwise they follow it.
            if (formatInfo.isLeftPad()) {
                int len1 = s.length();
                if (len1<min)
                    Padding.appendSpaces(buf, min-len1);
                buf.append(s);
            } else {
                int len1 = s.length();
                buf.append(s);
                if (len1<min)
                    Padding.appendSpaces(buf, min-len1);
            }
            return;
        }
        buf.append(s);
    }

}
