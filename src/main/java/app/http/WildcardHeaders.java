/*
 * Header map whose getValue returns the wildcard field, initially an asterisk but reassignable.
 */
package app.http;

public class WildcardHeaders extends HeaderMap implements KeyedHeaders {

    public String wildcard = "*";

    /**
     * {@inheritDoc}
     * @return {@link #wildcard}.
     */
    @Override
    public String getValue() {
        return wildcard;
    }
}
