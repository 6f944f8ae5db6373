/*
 * Composite converter whose compose returns the children's joined output unchanged.
 */
package app.logging.pattern;

public class IdentityCompositeConverter<E> extends CompositeConverter<E> {

    @Override
    public String compose(E event, String in) {
        return in;
    }
}
