/*
 * Groups logging helpers: an empty no-op implementation and one whose class initializer records
 * whether android.util.Log can be loaded.
 */
package app.messaging;

public interface LogSupport {
    class NullLog implements LogSupport {}

    class LogAvailability implements LogSupport {
        public static final boolean hasAndroidLog;

        static {
            boolean ok;
            try {
                // A ClassNotFoundException means the platform lacks that class.
                Class.forName("android.util.Log");
                ok = true;
            } catch (final ClassNotFoundException e) {
                ok = false;
            }
            hasAndroidLog = ok;
        }

        public LogAvailability(String tag) {
        }

    }

}
