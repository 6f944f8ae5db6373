/*
 * Keeps response headers in a case-insensitive sorted map beside a raw body, so "Content-Type" and
 * "content-type" name the same entry.
 */
package app.http;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class HeaderMap implements Response2 {

    /** All of the headers. */
    public TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** Body of the response. */
    public byte[] body;

    @Override
    public boolean containsHeader(String field) {
        return headers.containsKey(field);
    }

    @Override
    public Iterator<String> headerNames() {
        // Names come back in case-insensitive sorted order, and the iterator's remove throws
        // because the key set is wrapped unmodifiable.
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    @Override
    public String getHeader(String field) {
        // An absent header and one stored with an empty value look the same here; use
        // containsHeader to tell them apart.
        String value = headers.get(field);
        return value == null ? "" : value;
    }

    @Override
    public byte[] getBody() {
        return body;
    }
}
