/*
 * View contract for a DeviceDetailPresenter that shows either one signal device's details or an
 * empty state.
 */
package app.views;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import app.bulkupdate.DeviceDetailPresenter;
import base.BaseView;

public interface SignalDeviceView extends BaseView<DeviceDetailPresenter> {
    void showDeviceInfo(SignalDeviceInfo deviceInfo);
    void showEmpty();
}
