/*
 * Lists device model names for the user to choose from during registration. setPresenter casts the
 * presenter, finds the RecyclerView and gives it a vertical LinearLayoutManager and a
 * ModelNameAdapter built with that presenter. The presenter later pushes the names through
 * showDeviceNames, which needs the adapter that setPresenter created.
 */
package app.register;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;

import app.devicemanager.register.SelectRegisterDevicePresenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.mvp.views.DeviceNameView;
import devicemanager.ui.ModelNameAdapter;
import navigation.RegistrationNavigator;

import java.util.List;

/**
 * Screen where a user selects the type of device to register.
 */
public class SelectDeviceScreen extends RegistrationNavigator<SelectRegisterDevicePresenter> implements DeviceNameView {

    public RecyclerView deviceList;
    public ModelNameAdapter adapter;

    public SelectDeviceScreen(ViewGroup container, DeviceInfoBuilder deviceInfoBuilder) {
        super(container, deviceInfoBuilder);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter other than SelectRegisterDevicePresenter makes this cast throw
        // ClassCastException.
        SelectRegisterDevicePresenter typedPresenter = (SelectRegisterDevicePresenter) presenter;

        super.setPresenter(typedPresenter);

        deviceList = (RecyclerView) findView(R.id.device_list);

        // Each setPresenter call builds a new adapter, so names shown before the call are no
        // longer displayed until showDeviceNames runs again.
        adapter = new ModelNameAdapter(getContext(), typedPresenter);
        deviceList.setAdapter(adapter);
        // LinearLayoutManager defaults to a vertical list, one row per name.
        deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Replaces the adapter's whole list and redraws every row. This must run after setPresenter,
     * which creates the adapter.
     */
    @Override
    public void showDeviceNames(List<String> names) {
        adapter.items = names;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_register_device_layout;
    }

    @Override
    public String getScreenName() {
        return "Select Register Device";
    }
}
