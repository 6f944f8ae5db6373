package helpview;

import com.ixlevik.axon.devicemanager.model.DeviceHelp;

import java.util.List;

import base.BaseView;

/**
 * The device help screen: the list of compatible and incompatible devices, or one device's help.
 */
public interface DeviceHelpView extends BaseView {

    void showDeviceHelp(List<DeviceHelp> compatible, List<DeviceHelp> incompatible);

    void showDeviceDetail(DeviceHelp deviceHelp);

    void setSubtitle(String subtitle);

    void onViewDetached();
}
