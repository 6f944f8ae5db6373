/*
 * Base of a linked converter chain; write appends each event's converted text.
 */
package app.logging.pattern;

public abstract class Converter<E> {

    public Converter<E> next;

    public abstract String convert(E event);

    public void write(StringBuilder buf, E event) {
        buf.append(this.convert(event));
    }

}
