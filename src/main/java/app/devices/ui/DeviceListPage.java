/*
 * Shows a list of device rows in a RecyclerView and forwards button clicks and row removals to a
 * DeviceListPresenter. setPresenter() casts the presenter, wires the action button and builds the
 * adapter with a RemoveItemCallback. showDisplays() later swaps the adapter's items.
 */
package app.devices.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.DeviceInfoBuilder;
import app.devices.ui2.DisplayListView;
import app.login.BasePresenter;
import devicemanager.ui.ActionClickListener;
import devicemanager.ui.DeviceAdapter;
import navigation.RegistrationNavigator;
import presenter.DeviceListPresenter;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.RemoveItemCallback;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;

import java.util.List;

/**
 * Page that lists devices. setPresenter() must run before showDisplays(), because the adapter is created
 * in setPresenter().
 */
public class DeviceListPage extends RegistrationNavigator<DeviceListPresenter> implements DisplayListView {
    public DeviceAdapter adapter;
    public RecyclerView deviceList;
    public DeviceListPage(ViewGroup parent, DeviceInfoBuilder deviceBuilder) {
        super(parent, deviceBuilder);
    }

    @Override
    public void setCompact(boolean compact) {
        // The flag goes straight to setEnabled, so true enables the action button and false
        // disables it.
        findView(R.id.action_button).setEnabled(compact);
    }

    @Override
    public void setPresenter(BasePresenter controller) {
        // The cast throws ClassCastException for any other BasePresenter type.
        DeviceListPresenter eventListener = (DeviceListPresenter)controller;
        super.setPresenter(eventListener);
        findView(R.id.action_button).setOnClickListener(new ActionClickListener(eventListener));

        adapter = new DeviceAdapter(getContext(), new RemoveItemCallback(eventListener));
        deviceList = (RecyclerView) findView(R.id.device_list);
        deviceList.setAdapter(adapter);
        // Without a layout manager the RecyclerView lays out no rows.
        deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showDisplays(List<DeviceDisplay> displayElements) {
        // Replaces the whole list rather than merging: an empty list leaves no rows, and
        // notifyDataSetChanged rebinds every visible row.
        adapter.items.clear();
        adapter.items.addAll(displayElements);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_list_layout;
    }

    @Override
    public String getScreenName() {
        return "Device List";
    }
}
