package app.logging;

import android.util.Log;

/**
 * Outputs log messages to the logcat using the specified Layout to format the output into a string.
 * Only warnings and errors reach the logcat; lower levels are formatted and dropped.
 */
public class LogcatAppender extends t1.l_2 {

    public w1.c_2<q1.c_2> layout = null;

    @Override
    public void append(Object event) {
        q1.c_2 logEvent = (q1.c_2) event;
        if (isStarted()) {
            String loggerName = logEvent.d();

            // Only 30000 and 40000 reach the logcat, as Log.w and Log.e. The lower levels listed
            // are formatted and the result is discarded. Unlisted levels do nothing.
            switch (logEvent.b().a) {
                case Integer.MIN_VALUE:
                case 5000:
                case 10000:
                case 20000:
                    layout.b.u(logEvent);
                    break;

                case 30000:
                    Log.w(loggerName, layout.b.u(logEvent));
                    break;

                case 40000:
                    Log.e(loggerName, layout.b.u(logEvent));
                    break;
            }
        }
    }

    @Override
    public void start() {
        // Both layout and layout.b must be set, because append() uses layout.b for every event.
        if (layout != null && layout.b != null) {
            super.start();
        } else {
            addError("No layout set for the appender named [" + name + "].");
        }
    }
}
