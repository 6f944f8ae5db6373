/*
 * Assigns the tapped user to every device held by the presenter.
 */
package app.devices.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;
import com.ixlevik.axon.devicemanager.model.User;

import java.util.Objects;

import presenter.AssignUserPresenter;
import presenter.DeviceAssignCallback;

public final class UserItemClickListener implements AdapterView.OnItemClickListener {
    public final AssignUserScreen screen;
    public final AssignUserPresenter presenter;

    public UserItemClickListener(AssignUserScreen screen, AssignUserPresenter presenter) {
        this.screen = screen;
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        AssignUserScreen screen = this.screen;
        AssignUserPresenter presenter = this.presenter;
        // Position i indexes the adapter's users, the same list the ListView shows.
        User user = screen.adapter.users.get(i);
        Objects.requireNonNull(presenter);
        // The owner is kept on the presenter and shared by every update below.
        Owner owner = presenter.owner = Owner.fromUser(user);
        // One update with its own callback is sent per device; an empty device list sends nothing.
        for (Device device : presenter.devices) {
            presenter.taskRunner.updateDevice(device, owner, new DeviceAssignCallback(presenter, device));
        }
    }
}
