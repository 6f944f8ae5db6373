/*
 * Shows the devices that failed, with a header giving their count, and lets the user remove single
 * rows or press the remove-error button. Row removals go through DeviceRemoveListener, which calls
 * back into showDisplayList() with the shortened list, so the header count and the rows stay in
 * step. setPresenter() must run first, because it assigns errorHeader and adapter.
 */
package app.devices.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.DeviceInfoBuilder;
import app.devices.ui2.DeviceDisplayListView;
import app.login.BasePresenter;
import devicemanager.ui.DeviceAdapter;
import devicemanager.ui.RemoveErrorClickListener;
import navigation.RegistrationNavigator;
import presenter.DeviceDisplayListPresenter;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;

import java.util.List;

public class ErrorListPage extends RegistrationNavigator<DeviceDisplayListPresenter> implements DeviceDisplayListView {
    public RecyclerView deviceList;
    public DeviceAdapter adapter;
    public TextView errorHeader;

    public ErrorListPage(ViewGroup parent, DeviceInfoBuilder deviceBuilder) {
        super(parent, deviceBuilder);
    }

    @Override
    public void setPresenter(BasePresenter controller) {
        DeviceDisplayListPresenter remover = (DeviceDisplayListPresenter)controller;
        super.setPresenter(remover);
        // The button and the adapter's remove listener both receive the same presenter.
        findView(R.id.remove_error_button).setOnClickListener(new RemoveErrorClickListener(remover));
        deviceList = (RecyclerView) findView(R.id.device_list);

        errorHeader = (TextView) findView(R.id.error_header_text);
        adapter = new DeviceAdapter(getContext(), new DeviceRemoveListener(remover));
        deviceList.setAdapter(adapter);
        deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showDisplayList(List<DeviceDisplay> displayElements) {
        // The count fills the format string: three displays put 3 into error_header_text.
        errorHeader.setText(getContext().getString(R.string.error_header_text, displayElements.size()));
        // Clears before adding, so the list shows only the given displays.
        adapter.items.clear();
        adapter.items.addAll(displayElements);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.error_list_layout;
    }

    @Override
    public String getScreenName() {
        return "Error List";
    }
}
