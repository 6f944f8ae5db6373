package crashlytics;

import android.util.Log;

public class LogHelper {

    /**
     * Shared instance used as the default.
     */
    public static final LogHelper defaultLogger = new LogHelper("FirebaseCrashlytics");

    /**
     * The tag is not stored. Every method logs under "FirebaseCrashlytics".
     */
    public LogHelper(String tag) {
    }

    /**
     * 4 is Log.INFO. For example, DEBUG (3) is logged only if Log.isLoggable allows it.
     */
    public final boolean isLoggable(int level) {
        // INFO and higher levels are always logged
        return level >= 4 || Log.isLoggable("FirebaseCrashlytics", level);
    }

    /**
     * Log an error message
     *
     * @param msg The message to be logged
     */
    public void error(String msg) {
        if (isLoggable(Log.ERROR)) {
            // With a null throwable, only the message is logged.
            Log.e("FirebaseCrashlytics", msg, /* throwable= */ null);
        }
    }

    /**
     * Log a warning message
     *
     * @param msg The message to be logged
     */
    public void warn(String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, /* throwable= */ null);
        }
    }

    /**
     * Log a warning message with a {@link Throwable}
     *
     * @param msg The message to be logged
     * @param throwable A {@link Throwable} to be logged with the message
     */
    public void warnWithCause(String msg, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, throwable);
        }
    }
}
