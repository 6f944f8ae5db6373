package presenter;

import android.os.Bundle;

import com.ixlevik.axon.devicemanager.model.DeviceHome;

import devicemanager.ui.BulkActionAdapter;
import analytics.AnalyticsEventSink;
import crashanalytics.AnalyticsBridge;
import listeners.EventLogger;
import devicemanager.network.DeviceManagerClient;
import records.ClientRecord;
import tasks.ClientTask;

import java.util.List;

/**
 * Three roles chosen by constructor: home list handler for the presenter, event forwarder for a
 * bridge, or a task over a ClientTask; each method casts target to its own type.
 */
public final class DeviceHomeCallback implements DeviceManagerClient.ResultCallback, EventLogger.AnalyticsListener,
        AnalyticsEventSink {

  public final Object target;

  public DeviceHomeCallback(DeviceBulkActionPresenter presenter) {
    this.target = presenter;
  }

  public DeviceHomeCallback(AnalyticsBridge bridge) {
    this.target = bridge;
  }

  public DeviceHomeCallback(ClientTask clientTask) {
    this.target = clientTask;
  }

  @Override
  public void onEvent(String namespace, Bundle bundle) {
    ((AnalyticsBridge) target).awaiter.logEvent(namespace, bundle);
  }

  @Override
  public Object execute() {
    ClientTask task = (ClientTask) target;

    for (ClientRecord record : task.source.getRecords()) {
      // Every record from the source is enqueued with 1 as the second argument; the task returns
      // null.
      task.sink.enqueue(record, 1);
    }

    return null;
  }

  @Override
  public void onResult(Object result) {
    DeviceBulkActionPresenter presenter = (DeviceBulkActionPresenter) target;
    List<DeviceHome> homes = (List<DeviceHome>) result;
    BulkActionAdapter.BulkActionType type = BulkActionAdapter.BulkActionType.DEVICE_HOME;

    // When detached the result is dropped and homesById keeps its old contents.
    if (presenter.model == null) {
      presenter.logger.warn("ui has been detached");
      return;
    }

    // Rebuilt from scratch, so homes missing from this result disappear; a repeated id keeps the
    // last home.
    presenter.homesById.clear();
    for (DeviceHome home : homes) {
      presenter.homesById.put(home.id, home);
    }

    if (!homes.isEmpty()) {
      // keep the return action last when it is present
      if (presenter.pendingActions.contains(BulkActionAdapter.BulkActionType.RETURN)) {
        // Inserting at size minus one puts DEVICE_HOME just before the last entry, e.g. [A,
        // RETURN] becomes [A, DEVICE_HOME, RETURN].
        int index = presenter.pendingActions.size() - 1;
        synchronized (presenter) {
          presenter.pendingActions.add(index, type);
        }
      } else {
        presenter.addPendingAction(type);
      }

      presenter.refreshView();
    }
  }

}
