package app.logging.pattern;

public class ConverterStarter {

    /*
     * Start all converters in a chain of converters. Composite converters also get all of their
     * sub converters started.
     */
    public static <E> void startAll(Converter<E> head) {
        Converter<E> cur = head;

        while(cur != null) {
            DynamicConverter<E> target = null;
            // Children start before their composite, so a composite's subtree is ready when it
            // starts.
            if (cur instanceof CompositeConverter) {
                CompositeConverter<E> ccc = (CompositeConverter<E>) cur;
                startAll(ccc.children);

                target = ccc;
            } else if (cur instanceof DynamicConverter) {
                target = (DynamicConverter<E>) cur;
            }

            // Converters that are not DynamicConverter, such as literals, have no start and are
            // skipped.
            if (target != null) {
                target.start();
            }

            cur = cur.next;
        }
    }
}
