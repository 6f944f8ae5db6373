package crashlytics.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Logger that sends nothing: logEvent only checks whether debug logging is enabled for the
 * Crashlytics tag.
 */
public class DebugAnalyticsLogger implements AnalyticsLogger {
  public DebugAnalyticsLogger() {}

  @Override
  public void logEvent(String event, Bundle data) {
    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
  }
}
