/*
 * Lists device update items for a DeviceTypeListPresenter. setPresenter builds the adapter around
 * that presenter and attaches it to the RecyclerView, and showDevices then swaps in new items. The
 * vertical LinearLayoutManager gives a single scrolling column.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;

import app.bulkupdate.DeviceTypeListPresenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.views.DeviceListView;

import devicemanager.ui.DeviceUpdateAdapter;

import navigation.RegistrationNavigator;

import java.util.List;

public class SignalUpdatesView extends RegistrationNavigator<DeviceTypeListPresenter> implements DeviceListView {
  public RecyclerView deviceList;
  public DeviceUpdateAdapter updatesAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.signal_device_update_layout;
  }

  @Override
  public String getScreenName() {
    return "Signal Updates";
  }

  public SignalUpdatesView(ViewGroup container, DeviceInfoBuilder deviceInfoBuilder) {
    super(container, deviceInfoBuilder);
  }

  /**
   * The cast fails with ClassCastException for any other presenter; handing the presenter to the
   * adapter lets rows reach it directly.
   */
  @Override
  public void setPresenter(BasePresenter p) {
    DeviceTypeListPresenter presenter = (DeviceTypeListPresenter) p;
    super.setPresenter(presenter);
    deviceList = (RecyclerView) findView(R.id.device_list);

    updatesAdapter = new DeviceUpdateAdapter(getContext(), presenter);
    deviceList.setAdapter(updatesAdapter);
    // A RecyclerView lays out nothing until it has a layout manager, so this line is needed even
    // though the adapter is attached first.
    deviceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
  }

  @Override
  public void showDevices(List<DeviceUpdateAdapter.DeviceUpdateItem> items) {
    // This requires setPresenter first, which creates the adapter. The adapter holds the caller's
    // list itself rather than a copy, and the whole list is redrawn.
    updatesAdapter.items = items;
    updatesAdapter.notifyDataSetChanged();
  }
}
