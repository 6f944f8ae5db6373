package app.http;

/**
 * A header set that also exposes a name through getName.
 */
public interface NamedHeader extends Headers2 {

    /**
     * Get the name of this header.
     * @return name of the header.
     */
    String getName();
}
