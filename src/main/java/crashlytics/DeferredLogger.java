/*
 * Stands in for a CrashlyticsLogger. writeEvent and setUserId are queued as tasks on the deferred.
 * getLogger and isEnabled instead ask whatever logger the delegate reference holds, and answer
 * with the shared no-op logger or false while it is empty.
 */
package crashlytics;

import android.util.Log;

import model.LogValue;

import presenter.DeviceRegisterCallback;

import event.SetUserIdEvent;

import deferred.Deferred;

import component.EventSink;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredLogger implements CrashlyticsLogger {
    public static final Logger noOpLogger = new NoOpLogger();
    /**
     * Must also implement EventSink: the constructor and both write methods cast it, and the cast
     * throws ClassCastException otherwise.
     */
    public final Deferred<CrashlyticsLogger> deferred;
    /**
     * Starts null and is read without locking; null means no real logger is available yet.
     */
    public final AtomicReference<CrashlyticsLogger> delegate = new AtomicReference<>(null);

    public static final class NoOpLogger implements Logger {
        private NoOpLogger() {
        }
    }

    public DeferredLogger(Deferred<CrashlyticsLogger> deferred) {
        this.deferred = deferred;
        ((EventSink) deferred).enqueue(new DeviceRegisterCallback(this));
    }

    @Override
    public void writeEvent(String sessionId, String key, long timestamp, LogValue value) {
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        EventSink eventSink = (EventSink) this.deferred;
        // The task keeps all four arguments and replays writeEvent on the logger the deferred
        // supplies.
        eventSink.enqueue(new LogWriteTask(sessionId, key, timestamp, value));
    }

    @Override
    public void setUserId(String userId) {
        EventSink eventSink = (EventSink)this.deferred;
        eventSink.enqueue(new SetUserIdEvent(userId));
    }

    @Override
    public Logger getLogger(String tag) {
        CrashlyticsLogger crashlyticsLogger = this.delegate.get();
        if (crashlyticsLogger == null) {
            return noOpLogger;
        }
        return crashlyticsLogger.getLogger(tag);
    }

    @Override
    public boolean isEnabled(String tag) {
        CrashlyticsLogger crashlyticsLogger = this.delegate.get();
        return crashlyticsLogger != null && crashlyticsLogger.isEnabled(tag);
    }
}
