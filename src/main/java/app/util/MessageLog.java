package app.util;

import android.util.Log;

/**
 * Debug log of the messages a Signal device sends.
 */
public class MessageLog {
    public static void log(String tag, Object message, int connectionType) {
        Log.d(tag, "type " + connectionType + ": " + message);
    }
}
