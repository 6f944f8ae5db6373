/*
 * Cancels a measurement component's pending work: after the host's state check it removes the
 * stored delayed task from the host's handler, then clears the active flag, each step gated by its
 * own feature flag.
 */
package app.messaging;

import measurement.DelayedTask;
import measurement.FeatureFlags;
import measurement.MeasurementComponent;

public final class ActionCleaner {
    /** Pending task removed from the handler on cancel. */
    public Object pending;
    /**
     * Typed as Object, but the final field is only set by the constructor to a
     * MeasurementComponent, so the casts in cancel hold.
     */
    public final Object host;

    public ActionCleaner(MeasurementComponent host) {
        this.host = host;
    }

    public void cancel() {
        ((MeasurementComponent) host).checkState();
        if (((MeasurementComponent) host).service.config.isEnabled(FeatureFlags.removeCallbackFlag)) {
            if (pending != null) {
                ((MeasurementComponent) host).handler.removeCallbacks((DelayedTask) pending);
            }
        }
        if (((MeasurementComponent) host).service.config.isEnabled(FeatureFlags.resetStateFlag)) {
            ((MeasurementComponent) host).getState().activeFlag.set(false);
        }
    }
}
