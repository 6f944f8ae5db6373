/*
 * A BaseAdapter over the public users list. Its owner fills the list and must call
 * notifyDataSetChanged for rows to change. Each row shows initials, first name, last name and
 * badge id.
 */
package devicemanager.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The users found by a search: initials, first and last name, badge.
 */
public class UserListAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final List<User> users = new ArrayList<>();

    public UserListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with a user when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given. All four texts are rewritten, so a recycled row keeps no
        // text from its earlier user.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.user_list_item, parent, false);
        // The views are looked up on every call, because no holder is cached on the row.
        User user = users.get(position);
        ((TextView) row.findViewById(R.id.user_initials_text_view)).setText(user.getInitials());
        ((TextView) row.findViewById(R.id.first_name_text_view)).setText(user.getFirstName());
        ((TextView) row.findViewById(R.id.last_name_text_view)).setText(user.getLastName());
        ((TextView) row.findViewById(R.id.user_badgeId_text_view)).setText(user.getBadgeId());
        return row;
    }
}
