/*
 * Reads the platform default charset name once at class load and records whether it is SJIS or
 * EUC_JP, compared case-insensitively.
 */
package app.imaging;

import java.nio.charset.Charset;

public final class EncodingSupport {

    public static final String defaultCharset = Charset.defaultCharset().name();
    public static final boolean isShiftJisOrEucJp = "SJIS".equalsIgnoreCase(defaultCharset) ||
            "EUC_JP".equalsIgnoreCase(defaultCharset);

    private EncodingSupport() {
    }
}
