package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The installed package, and small text helpers.
 */
public final class PackageUtils {

    public static final Logger logger = LoggerFactory.getLogger("PackageUtils");

    /**
     * Whether the package is debuggable, worked out once per process by the application.
     */
    public static boolean debugBuildChecked;
    public static boolean debugBuild;

    private PackageUtils() {
    }

    /**
     * The app's own package, which is always installed.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null, empty or only white space.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The bytes as hex pairs separated by spaces.
     */
    public static String dump(byte[] data, boolean upperCase) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return builder.toString();
    }
}
