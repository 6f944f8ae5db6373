package app.views;

import app.bulkupdate.ScanPresenter;
import app.mvp.BaseView;

public interface DeviceLookupView extends BaseView<ScanPresenter> {
    /**
     * The presenter is ScanPresenter, bound through BaseView.
     */
    void onRefresh();
}
