/*
 * Fills the device-info view on attach from the application object: up to two uppercase initials
 * from the first and last names, the full name, the app version name and the agency name.
 */
package app.devices.presenter;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.LogoutHelper;

import app.devicesetup.ui.SetupView;
import app.login.BasePresenter;
import app.ui2.AppInfo;
import app.views.DeviceInfoView;

public class DeviceInfoPresenter extends BasePresenter<SetupView, DeviceInfoView> {
    public LogoutHelper device;
    public AppInfo appInfo;

    public DeviceInfoPresenter(LogoutHelper deviceManager, AppInfo appInfo) {
        this.device = deviceManager;
        this.appInfo = appInfo;
    }

    @Override
    public void onAttach() {
        DeviceInfoView view = this.view;
        DeviceManagerApplication application = this.device.app;
        StringBuilder builder = new StringBuilder();
        String str = application.firstName;
        // An initial is added only for a non-null, non-empty name, so last name "smith" alone
        // gives "S", and no names give an empty string.
        if (str != null && str.length() > 0) {
            builder.append(application.firstName.toUpperCase().charAt(0));
        }
        String str2 = application.lastName;
        if (str2 != null && str2.length() > 0) {
            builder.append(application.lastName.toUpperCase().charAt(0));
        }
        view.setUser(builder.toString(), this.device.app.firstName + " " + this.device.app.lastName);
        view.setAppVersion(this.appInfo.getVersionName());
        view.setAgency(this.device.app.agencyName);
    }
}
