/*
 * Runs a user search on each text change in the search box.
 */
package app.devices.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import app.ui2.StringUtils;
import presenter.AssignUserPresenter;
import presenter.UsersLoadedCallback;

public class UserSearchWatcher implements TextWatcher {
    public final AssignUserPresenter presenter;

    public UserSearchWatcher(AssignUserScreen screen, AssignUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        AssignUserPresenter presenter = this.presenter;
        String s = charSequence.toString();
        Objects.requireNonNull(presenter);
        // Whitespace-only text like "  " trims to empty and clears the list, hiding the cancel
        // button; "ab" starts a fetch. A fetch is sent on every change, with nothing to debounce
        // it.
        if (!StringUtils.isEmpty(s.trim()) && s.length() >= 1) {
            presenter.taskRunner.fetchUsers(s, new UsersLoadedCallback(presenter));
        } else {
            presenter.view.showProgress();
            presenter.view.setRefreshing(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
