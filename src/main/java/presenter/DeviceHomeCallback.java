/*
 * Receives the device homes for the bulk action presenter and rebuilds its id-to-home map. When at
 * least one home exists, it adds the home action to the presenter's pending actions and refreshes
 * the view.
 */
package presenter;

import com.ixlevik.axon.devicemanager.model.DeviceHome;

import devicemanager.ui.BulkActionAdapter;
import devicemanager.network.DeviceManagerClient;

import java.util.List;

/**
 * Home list handler for the presenter; onResult casts target back to it.
 */
public final class DeviceHomeCallback implements DeviceManagerClient.ResultCallback {

  public final Object target;

  public DeviceHomeCallback(DeviceBulkActionPresenter presenter) {
    this.target = presenter;
  }

  @Override
  public void onResult(Object result) {
    DeviceBulkActionPresenter presenter = (DeviceBulkActionPresenter) target;
    List<DeviceHome> homes = (List<DeviceHome>) result;
    BulkActionAdapter.BulkActionType type = BulkActionAdapter.BulkActionType.DEVICE_HOME;

    // Nothing is stored once the model is detached.
    if (presenter.model == null) {
      presenter.logger.warn("ui has been detached");
      return;
    }

    // The map is cleared first, so homes missing from this reply drop out; when two homes share an
    // id, the later one wins.
    presenter.homesById.clear();
    for (DeviceHome home : homes) {
      presenter.homesById.put(home.id, home);
    }

    if (!homes.isEmpty()) {
      // keep the return action last when it is present
      if (presenter.pendingActions.contains(BulkActionAdapter.BulkActionType.RETURN)) {
        // Inserting at size minus one puts the home action before the last entry. Example: when
        // RETURN is last, [A, RETURN] becomes [A, DEVICE_HOME, RETURN].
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
