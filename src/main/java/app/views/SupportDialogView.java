package app.views;

import app.devices.presenter.SupportPresenter;
import base.BaseView;

/**
 * The support screen's contact options, version label and agency row.
 */
public interface SupportDialogView extends BaseView<SupportPresenter> {
    void setEmailIntent(boolean enable);

    void setDialIntent(boolean enable);

    void setVersionLabel(String version);

    void setAgencyVisible(boolean visible);

    void setAgency(String agencyName);
}
