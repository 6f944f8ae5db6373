package app.policy;

import event.LogEvent;
import filter.FilterResult;
import level.LogLevel;
import lifecycle.StartableComponent;

/**
 * Policy that checks if a given value is at or above the configured threshold.
 */
public class ThresholdPolicy extends StartableComponent {

    /** Threshold value to check. */
    public LogLevel threshold;

    @Override
    public void start() {
        // Stays stopped without a threshold, so evaluate never reads a null threshold and returns
        // NEUTRAL instead.
        if (threshold != null) {
            this.running = true;
        }
    }

    @Override
    public FilterResult evaluate(final Object arg) {
        final LogEvent value = (LogEvent) arg;
        FilterResult result = FilterResult.NEUTRAL;
        if (running) {
            // Equal levels pass. Only events strictly below the threshold are denied; everything
            // else stays NEUTRAL.
            final boolean isAboveThreshold = value.getLevel().intValue >= this.threshold.intValue;
            if (!isAboveThreshold) {
                result = FilterResult.DENY;
            }
        }
        return result;
    }

}
