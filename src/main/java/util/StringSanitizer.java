package util;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Masks identifiers, hosts and URLs before they are logged or reported.
 */
public final class StringSanitizer {
    private StringSanitizer() {
    }

    /**
     * Keeps only the last four characters, e.g. "0123456789" gives "***6789".
     */
    public static String sanitize(Object value) {
        if (value == null) {
            return "null";
        }
        String text = value.toString();
        return text.length() <= 4 ? "***" : "***" + text.substring(text.length() - 4);
    }

    /**
     * Masks the first label of a host name: "agency.ixlevik.com" gives "***.ixlevik.com".
     */
    public static String sanitizeHost(String host) {
        if (host == null) {
            return "null";
        }
        int dot = host.indexOf('.');
        return dot < 0 ? "***" : "***" + host.substring(dot);
    }

    /**
     * Keeps the scheme and path, masks the host and drops the query, which may hold credentials.
     */
    public static String sanitizeUrl(String url) {
        if (url == null) {
            return "null";
        }
        try {
            URI uri = new URI(url);
            return uri.getScheme() + "://" + sanitizeHost(uri.getHost()) + (uri.getRawPath() != null ? uri.getRawPath() : "");
        } catch (URISyntaxException e) {
            return "***";
        }
    }
}
