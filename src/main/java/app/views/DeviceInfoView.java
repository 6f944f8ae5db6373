package app.views;

import app.devices.presenter.DeviceInfoPresenter;
import base.BaseView;

/**
 * The drawer's user card: initials and name, app version and agency.
 */
public interface DeviceInfoView extends BaseView<DeviceInfoPresenter> {
    void setUser(String initials, String name);

    void setAppVersion(String version);

    void setAgency(String agencyName);

    void openDrawer();
}
