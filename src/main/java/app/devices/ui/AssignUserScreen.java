/*
 * Drives a screen for choosing a user to assign to devices. setPresenter must run before the other
 * methods, since it creates the adapter and looks up the cancel button and search box that they
 * use. Typing goes through UserSearchWatcher to the presenter. Fetched users replace the adapter's
 * list through showUsers. A tap goes through UserItemClickListener, which reads adapter.users by
 * row position, so that list must match what is on screen.
 */
package app.devices.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.User;

import java.util.List;

import app.devices.DeviceInfoBuilder;
import app.devices.ui2.UsersView;
import app.login.BasePresenter;
import app.settings.NavigationClickListener;
import app.util.KeyboardUtils;
import devicemanager.ui.UserListAdapter;
import presenter.AssignUserPresenter;
import navigation.RegistrationNavigator;

/**
 * Displays and manages the user assignment screen for devices.
 */
public class AssignUserScreen extends RegistrationNavigator<AssignUserPresenter> implements UsersView {

    /** Cancel button. */
    public Button cancelButton;

    /** List of users to pick from. */
    public ListView userList;

    /** Search box. */
    public EditText searchBox;

    /** Adapter that converts the user list for display. */
    public UserListAdapter adapter;

    /**
     * Constructs a new instance.
     *
     * @param rg the container this screen is in
     * @param registrar the device info builder for this screen
     */
    public AssignUserScreen(final ViewGroup rg, final DeviceInfoBuilder registrar) {
        super(rg, registrar);
    }

    @Override
    public void setPresenter(BasePresenter presenter1) {
        // Throws ClassCastException if any other presenter type is passed.
        final AssignUserPresenter presenter = (AssignUserPresenter) presenter1;
        super.setPresenter(presenter);
        this.cancelButton = (Button) findView(R.id.searchCancel);
        this.cancelButton.setOnClickListener(
                new NavigationClickListener(presenter));


        final LayoutInflater vi = (LayoutInflater) this
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The adapter owns the users list that showProgress, showUsers and the click listener all
        // share.
        this.adapter = new UserListAdapter(vi);
        this.userList = (ListView) findView(R.id.userListView);

        this.userList.setAdapter(adapter);
        // The listener indexes adapter.users by the tapped position, so the list must only be
        // changed through this adapter.
        this.userList.setOnItemClickListener(
                new UserItemClickListener(this, presenter));

        this.searchBox = (EditText) findView(R.id.userSearchTextBox);
        this.searchBox.addTextChangedListener(
                new UserSearchWatcher(this, presenter));


        final Context context = this.getContext();
        final View view = searchBox;
        // The soft keyboard is requested only if the search box actually gets focus; SHOW_IMPLICIT
        // asks for it without forcing it.
        if (view.requestFocus()) {
            final InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showProgress() {
        // Empties the shown list instead of showing a spinner. The search watcher calls this when
        // the query is blank.
        adapter.users.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean visible) {
        // INVISIBLE rather than GONE, so the cancel button keeps its space and the layout does not
        // shift.
        cancelButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError(String error) {
        TextView desc = (TextView) findView(R.id.userSelectionDescription);
        // The error is parsed as HTML, so tags in it are rendered and a literal '<' must be
        // escaped.
        desc.setText(Html.fromHtml(error));
    }

    @Override
    public void showUsers(List<User> users) {
        // Clearing first means results from an earlier query never mix with the new ones.
        adapter.users.clear();
        adapter.users.addAll(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getContext(), searchBox);
    }

    @Override
    public void showEmpty() {
        // setText fires the search watcher with empty text, which in turn empties the list and
        // hides the cancel button.
        this.searchBox.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.assign_user_layout;
    }

    @Override
    public String getScreenName() {
        return "Assign User";
    }
}
