package help;

import com.ixlevik.axon.devicemanager.DeviceHelpManager;

import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.ScreenView;
import app.login.BasePresenter;
import app.ui2.ResourceStrings;
import helpview.DeviceHelpView;

/**
 * Shows the device help list first; a compatible device opens its help pages.
 */
public class DeviceHelpPresenter extends BasePresenter<ScreenView, DeviceHelpView> {

    public final DeviceHelpManager helpManager;
    public final ResourceStrings uiResources;
    public final DeviceInfoBuilder infoBuilder;

    /**
     * True while one device's help is shown instead of the list.
     */
    public boolean showingDetail;

    public DeviceHelpPresenter(DeviceHelpManager helpManager, ResourceStrings uiResources, DeviceInfoBuilder infoBuilder) {
        this.helpManager = helpManager;
        this.uiResources = uiResources;
        this.infoBuilder = infoBuilder;
    }

    @Override
    public void onAttach() {
        showDeviceList();
    }

    public void showDeviceList() {
        showingDetail = false;
        view.showDeviceHelp(helpManager.compatibleHelp, helpManager.incompatibleHelp);
    }
}
