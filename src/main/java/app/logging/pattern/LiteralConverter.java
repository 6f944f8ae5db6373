/*
 * Emits the same fixed text for every event and ignores the event itself.
 */
package app.logging.pattern;

public final class LiteralConverter<E> extends Converter<E> {

    public String literal;

    public LiteralConverter(String literal) {
        this.literal = literal;
    }

    @Override
    public String convert(E event) {
        return literal;
    }
}
