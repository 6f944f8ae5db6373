/*
 * View contract for a screen bound to SelectRegisterDevicePresenter that receives a list of device
 * names to show.
 */
package app.mvp.views;

import base.BaseView;
import app.devicemanager.register.SelectRegisterDevicePresenter;

import java.util.List;

public interface DeviceNameView extends BaseView<SelectRegisterDevicePresenter>
{
    void showDeviceNames(List<String> devices);
}
