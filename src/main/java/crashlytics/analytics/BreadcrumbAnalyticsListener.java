/*
 * Turns each analytics event into a JSON breadcrumb and writes it to a sink set through
 * setBreadcrumbSink; until a sink is set, events are dropped.
 */
package crashlytics.analytics;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbRegistrar;
import breadcrumbs.BreadcrumbSink;

public class BreadcrumbAnalyticsListener implements AnalyticsEventListener, BreadcrumbRegistrar {
  public BreadcrumbSink breadcrumbSink;

  public BreadcrumbAnalyticsListener() {}

  /**
   * Builds one entry per Bundle key; for example, "login" with method=email gives
   * {"name":"login","parameters":{"method":"email"}}.
   */
  public static String eventToJson(String name, Bundle params) throws JSONException {
    JSONObject event = new JSONObject();
    JSONObject paramsJson = new JSONObject();
    for (String key : params.keySet()) {
      paramsJson.put(key, params.get(key));
    }
    event.put("name", name);
    event.put("parameters", paramsJson);
    return event.toString();
  }

  @Override
  public void setBreadcrumbSink(BreadcrumbSink breadcrumbSink) {
    this.breadcrumbSink = breadcrumbSink;
    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
  }

  @Override
  public void onAnalyticsEvent(String name, Bundle params) {
    BreadcrumbSink breadcrumbSink = this.breadcrumbSink;
    if (breadcrumbSink != null) {
      try {
        String eventBreadcrumb = eventToJson(name, params);
        // Writes the JSON with a "$A$:" prefix; a serialization failure is logged and the event is
        // skipped.
        breadcrumbSink.write("$A$:" + eventBreadcrumb);
      } catch (JSONException e) {
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
      }
    }
  }
}
