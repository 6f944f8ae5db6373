package presenter;

import android.util.Log;

import com.ixlevik.axon.devicemanager.model.ReturnTicket;

import devicemanager.ui.BulkActionAdapter;
import analytics.AnalyticsAdapter;
import crashlytics.analytics.AnalyticsEventAwaiter;
import crashlytics.analytics.BreadcrumbAnalyticsListener;
import breadcrumbs.BreadcrumbSink;
import connector.AnalyticsConnector;
import crashanalytics.AnalyticsBridge;
import crashanalytics.AnalyticsRegistration;
import deferred.Deferred;
import deferred.DeferredValue;
import devicemanager.network.DeviceManagerClient;

import java.util.concurrent.TimeUnit;

/**
 * Either a return-ticket handler for DeviceBulkActionPresenter or the analytics listener setup for
 * an AnalyticsBridge; each method casts target to its own type.
 */
public final class ReturnTicketCallback implements DeviceManagerClient.ResultCallback, Deferred.Task {
  public final Object target;

  public ReturnTicketCallback(DeviceBulkActionPresenter presenter) {
    this.target = presenter;
  }

  public ReturnTicketCallback(AnalyticsBridge analyticsBridge) {
    this.target = analyticsBridge;
  }

  @Override
  public void onAvailable(DeferredValue value) {
    AnalyticsBridge bridge = (AnalyticsBridge) target;

    Log.isLoggable("FirebaseCrashlytics", 3);

    AnalyticsConnector analyticsConnector = (AnalyticsConnector) value.get();
    AnalyticsAdapter analyticsAdapter = new AnalyticsAdapter(analyticsConnector);

    AnalyticsRegistration registration = new AnalyticsRegistration();
    // Registration is tried under "clx" first, then "crash". If both return null, no breadcrumb
    // listener is installed and only the warning at the end is logged.
    AnalyticsConnector.Listener listener = analyticsConnector.registerListener(
        "clx", registration);
    if (listener == null) {
      Log.isLoggable("FirebaseCrashlytics", 3);

      listener = analyticsConnector.registerListener("crash", registration);

      if (listener != null) {
        Log.w("FirebaseCrashlytics",
            "A new version of the Google Analytics for Firebase SDK is now available. "
                + "For improved performance and compatibility with Crashlytics, "
                + "please update to the latest version.", (Throwable) null);
      }
    }

    if (listener != null) {
      Log.isLoggable("FirebaseCrashlytics", 3);

      BreadcrumbAnalyticsListener listener2 = new BreadcrumbAnalyticsListener();
      AnalyticsEventAwaiter awaiter = new AnalyticsEventAwaiter(
          analyticsAdapter, 500, TimeUnit.MILLISECONDS);
      // Same monitor as UnassignAllCallback.setBreadcrumbSink: queued sinks are replayed onto the
      // new listener before bridge.listener changes, so no sink added meanwhile is missed.
      synchronized (bridge) {
        // hand over the sinks registered before the listener existed
        for (BreadcrumbSink sink : bridge.pendingSinks) {
          listener2.setBreadcrumbSink(sink);
        }

        registration.breadcrumbListener = listener2;
        registration.awaiter = awaiter;
        bridge.listener = listener2;
        bridge.awaiter = awaiter;
      }
    } else {
      Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", (Throwable) null);
    }
  }

  @Override
  public void onResult(Object result) {
    DeviceBulkActionPresenter presenter = (DeviceBulkActionPresenter) target;
    ReturnTicket ticket = (ReturnTicket) result;

    // RETURN is added at most once however many tickets arrive; the latest ticket replaces the
    // previous one.
    if (!presenter.pendingActions.contains(BulkActionAdapter.BulkActionType.RETURN)) {
      presenter.addPendingAction(BulkActionAdapter.BulkActionType.RETURN);
    }
    presenter.returnTicket = ticket;

    // Ticket and pending action are stored even when the view is gone; only the refresh is
    // skipped.
    if (presenter.view == null) {
      presenter.logger.warn("ui has been dismissed before getting return ticket completes");
      return;
    }

    presenter.refreshView();
  }
}
