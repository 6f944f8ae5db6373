package app.policy;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.spi.FilterReply;
import lifecycle.StartableComponent;

/**
 * Policy that checks if a given value is at or above the configured threshold.
 */
public class ThresholdPolicy extends StartableComponent {

    /** Threshold value to check. */
    public Level threshold;

    @Override
    public void start() {
        // Stays stopped without a threshold, so evaluate never reads a null threshold and returns
        // NEUTRAL instead.
        if (threshold != null) {
            this.running = true;
        }
    }

    @Override
    public FilterReply evaluate(final Object arg) {
        final ILoggingEvent value = (ILoggingEvent) arg;
        FilterReply result = FilterReply.NEUTRAL;
        if (running) {
            // Equal levels pass. Only events strictly below the threshold are denied; everything
            // else stays NEUTRAL.
            final boolean isAboveThreshold = value.getLevel().levelInt >= this.threshold.levelInt;
            if (!isAboveThreshold) {
                result = FilterReply.DENY;
            }
        }
        return result;
    }

}
