/*
 * View for an AssignUserPresenter listing users, with progress, refresh, error and empty states
 * and a keyboard-hide hook.
 */
package app.devices.ui2;

import com.ixlevik.axon.devicemanager.model.User;

import java.util.List;

import base.BaseView;
import presenter.AssignUserPresenter;

public interface UsersView extends BaseView<AssignUserPresenter> {
  void showProgress();

  void setRefreshing(boolean refreshing);

  void showError(String error);

  void showEmpty();

  void showUsers(List<User> users);

  void hideKeyboard();
}
