/*
 * Caches loaded users on the application and shows them in the assign-user view, but only while
 * the presenter's model is attached.
 */
package presenter;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.model.User;

import devicemanager.network.DeviceManagerClient;
import app.devices.ui2.UsersView;

import java.util.List;

public final class UsersLoadedCallback implements DeviceManagerClient.ResultCallback {
  public final AssignUserPresenter presenter;

  public UsersLoadedCallback(AssignUserPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onResult(Object result) {
    AssignUserPresenter p = this.presenter;
    List<User> users = (List<User>) result;

    if (p.model != null) {
      DeviceManagerApplication app = p.app;
      // cache each user once, keyed by lower-case id
      for (User user : users) {
        // Keys are lower-cased ids, so ids that differ only in case count as one, and the first
        // user seen for a key stays cached.
        if (!app.usersByName.containsKey(user.id.toLowerCase())) {
          app.usersByName.put(user.id.toLowerCase(), user);
        }
      }
      // An empty reply leaves the view untouched; a non-empty one turns refreshing on before the
      // users are shown.
      if (!users.isEmpty()) {
        p.view.setRefreshing(true);
        ((UsersView) p.view).showUsers(users);
      }
    }
  }
}
