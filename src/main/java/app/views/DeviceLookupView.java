/*
 * View contract bound to a ScanPresenter, adding only a refresh callback.
 */
package app.views;

import app.bulkupdate.ScanPresenter;
import base.BaseView;

public interface DeviceLookupView extends BaseView<ScanPresenter> {
    void onRefresh();
}
