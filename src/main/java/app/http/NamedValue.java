/*
 * A header map that also carries a public, settable name returned by getName.
 */
package app.http;

public class NamedValue extends HeaderMap implements NamedHeader {

    public String name;

    @Override
    public String getName() {
        return name;
    }
}
