package app.logging;

import android.util.Log;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.UnsynchronizedAppenderBase;
import ch.qos.logback.core.encoder.LayoutWrappingEncoder;

/**
 * Outputs log messages to the logcat using the specified Layout to format the output into a string.
 * Only warnings and errors reach the logcat; lower levels are formatted and dropped.
 */
public class LogcatAppender extends UnsynchronizedAppenderBase<ILoggingEvent> {

    public LayoutWrappingEncoder<ILoggingEvent> layout = null;

    @Override
    public void append(ILoggingEvent logEvent) {
        if (isStarted()) {
            String loggerName = logEvent.getLoggerName();

            // Only 30000 and 40000 reach the logcat, as Log.w and Log.e. The lower levels listed
            // are formatted and the result is discarded. Unlisted levels do nothing.
            switch (logEvent.getLevel().levelInt) {
                case Integer.MIN_VALUE:
                case 5000:
                case 10000:
                case 20000:
                    layout.getLayout().doLayout(logEvent);
                    break;

                case 30000:
                    Log.w(loggerName, layout.getLayout().doLayout(logEvent));
                    break;

                case 40000:
                    Log.e(loggerName, layout.getLayout().doLayout(logEvent));
                    break;
            }
        }
    }

    @Override
    public void start() {
        // Both the encoder and its layout must be set, because append() uses the layout for every event.
        if (layout != null && layout.getLayout() != null) {
            super.start();
        } else {
            addError("No layout set for the appender named [" + name + "].");
        }
    }
}
