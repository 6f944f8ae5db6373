package app.http;

/**
 * A header set that also exposes one value through getValue.
 */
public interface KeyedHeaders extends Headers2 {

    /**
     * Get the value of this header.
     * @return value of the header.
     */
    String getValue();
}
