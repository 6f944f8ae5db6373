/*
 * Builds the device type list shown on attach. Each configured type with a nonblank value stored
 * in deviceNames becomes one item, carrying that value as its version and the type as its badge.
 * Types with a blank value are left out.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.R;

import java.util.ArrayList;

import app.devicesetup.ui.ScanView;
import app.login.BasePresenter;
import app.util.PackageUtils;
import app.storage.PreferenceStore;
import app.ui2.ResourceStrings;
import app.views.DeviceListView;
import devicemanager.ui.DeviceUpdateAdapter;

/**
 * Controller/Presenter for the device list screen
 */
public class DeviceTypeListPresenter extends BasePresenter<ScanView, DeviceListView> {
    public final PreferenceStore deviceNames;
    public final int[] deviceTypes;
    public final ResourceStrings contextHolder;

    public DeviceTypeListPresenter(PreferenceStore deviceNames, int[] deviceTypes,
                                   ResourceStrings holder) {
        this.deviceNames = deviceNames;
        this.deviceTypes = deviceTypes;
        this.contextHolder = holder;
    }

    @Override
    public void onAttach() {
        ArrayList<DeviceUpdateAdapter.DeviceUpdateItem> deviceUpdateItems = new ArrayList<>();

        for (int deviceType : deviceTypes) {
            DeviceUpdateAdapter.DeviceUpdateItem deviceUpdateItem = new DeviceUpdateAdapter.DeviceUpdateItem();
            String version = deviceNames.getDeviceName(deviceType);
            // A blank value skips the type entirely, so the list can be shorter than deviceTypes
            // or empty.
            if (!PackageUtils.isBlank(version)) {
                deviceUpdateItem.version = version;
                deviceUpdateItem.badge = deviceType;

                // Only types 1 and 3 get a name and image here. Any other type is still added,
                // with name and imageResource left as the new item had them.
                switch (deviceType) {
                    case 1:
                        deviceUpdateItem.name = contextHolder.context.getString(R.string.asu);
                        deviceUpdateItem.imageResource = contextHolder.getAxonLogo();
                        break;

                    case 3:
                        deviceUpdateItem.name = contextHolder.context.getString(R.string.signal_sidearm);
                        deviceUpdateItem.imageResource = contextHolder.getSignalSidearm();
                        break;
                }

                deviceUpdateItems.add(deviceUpdateItem);
            }
        }
        // The view always receives a list, which may be empty.
        view.showDevices(deviceUpdateItems);
    }
}
