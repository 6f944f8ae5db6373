package app.views;

import app.bulkupdate.DeviceTypeListPresenter;
import base.BaseView;
import devicemanager.ui.DeviceUpdateAdapter;

import java.util.List;

/**
 * The view that shows a list of devices
 */
public interface DeviceListView extends BaseView<DeviceTypeListPresenter> {
    /**
     * Items are DeviceUpdateAdapter entries, shown in the order given.
     */
    void showDevices(List<DeviceUpdateAdapter.DeviceUpdateItem> devices);
}
