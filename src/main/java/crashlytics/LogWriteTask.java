/*
 * Records one writeEvent call so it can run later against a logger that becomes available
 * afterwards.
 */
package crashlytics;

import model.LogValue;

import deferred.Deferred;
import deferred.DeferredValue;

public final class LogWriteTask implements Deferred.Task<CrashlyticsLogger> {
    public final String key;
    public final String sessionId;
    public final LogValue value;
    public final long timestamp;

    public LogWriteTask(String sessionId, String key, long timestamp, LogValue value) {
        this.sessionId = sessionId;
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }

    /**
     * Casts the deferred value to CrashlyticsLogger and passes the fields in the original argument
     * order.
     */
    @Override
    public final void execute(DeferredValue<CrashlyticsLogger> deferredValue) {
        ((CrashlyticsLogger) deferredValue.get()).writeEvent(this.sessionId, this.key, this.timestamp, this.value);
    }
}
