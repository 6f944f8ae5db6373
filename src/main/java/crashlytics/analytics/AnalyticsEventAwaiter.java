/*
 * Sends an analytics event and blocks the caller until an "_ae" callback arrives or the timeout
 * passes. logEvent installs a one-shot latch in a field shared with onAnalyticsEvent, which
 * releases it.
 */
package crashlytics.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs an event, then blocks for up to the configured timeout until an "_ae" event comes back through
 * onAnalyticsEvent.
 */
public class AnalyticsEventAwaiter implements AnalyticsEventListener, AnalyticsLogger {
  public final Object lock = new Object();
  public final OriginAnalyticsLogger analytics;
  public CountDownLatch latch;
  private final int timeout;
  private final TimeUnit timeUnit;

  public AnalyticsEventAwaiter(
      OriginAnalyticsLogger analyticsConnector,
      int time,
      TimeUnit unit) {
    analytics = analyticsConnector;
    timeout = time;
    timeUnit = unit;
  }

  @Override
  public void logEvent(String event, Bundle data) {
    // The lock is held for the whole wait, so concurrent calls run one at a time and each owns the
    // single latch.
    synchronized (lock) {
      Objects.toString(data);
      Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
      // Created before the event is sent, so a callback that arrives during the send still finds
      // the latch.
      latch = new CountDownLatch(1);
      analytics.connector.logEvent("clx", event, data);
      Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
      try {
        // Waits for the "_ae" event to come back through onAnalyticsEvent
        if (latch.await(timeout, timeUnit)) {
          Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        } else {
          Log.w("FirebaseCrashlytics", "Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
        }
      } catch (InterruptedException e) {
        Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
      }
      latch = null;
    }
  }

  @Override
  public void onAnalyticsEvent(String name, Bundle params) {
    // Reads the field once, so a concurrent reset to null cannot slip between the check and the
    // use; when no call is waiting, events are dropped.
    CountDownLatch curLatch = latch;
    if (curLatch == null) {
      return;
    }
    if ("_ae".equals(name)) {
      curLatch.countDown();
    }
  }
}
