package app.http;

import java.util.Iterator;

/**
 * Read access to header fields and the body. In HeaderMap, names match without regard to case, and
 * an absent header reads as "".
 */
public interface Headers2 {

    /**
     * Does the response contain the given header field.
     *
     * @param field to check for
     * @return whether the header is present.
     */
    boolean containsHeader(String field);

    /**
     * Get an iterator over the header names
     *
     * @return names of headers present in this response.
     */
    Iterator<String> headerNames();

    /**
     * Get the value of the given header.
     *
     * @param field to find the value for.
     * @return the header value.
     */
    String getHeader(String field);

    /**
     * Get body bytes
     *
     * @return bytes of the response body
     */
    byte[] getBody();

}
