/*
 * Renders a nested chain of child converters into one string and hands it to compose. The
 * inherited formatting write then pads or truncates the composed result.
 */
package app.logging.pattern;

import ch.qos.logback.core.pattern.FormatInfo;

public abstract class CompositeConverter<E> extends DynamicConverter<E> {

    public Converter<E> children;

    public abstract String compose(E event, String s);

    @Override
    public String convert(E event) {
        StringBuilder buf = new StringBuilder();
        Converter<E> c = children;

        // Children are linked through next; with no children, compose receives an empty string.
        while (c != null) {
            c.write(buf, event);
            c = c.next;
        }

        String intermediary = buf.toString();
        return compose(event, intermediary);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("CompositeConverter<");

        FormatInfo fi = formatInfo;
        if (fi != null) {
            buf.append(fi);
        }

        if (children != null) {
            buf.append(", children: ").append(children);
        }
        buf.append(">");

        return buf.toString();
    }
}
