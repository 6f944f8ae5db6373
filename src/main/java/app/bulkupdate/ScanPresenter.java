package app.bulkupdate;

import app.devicesetup.ui.ScanView;
import app.login.BasePresenter;
import app.views.DeviceLookupView;

/**
 * Controller/Presenter that refreshes the device lookup view
 */
public class ScanPresenter extends BasePresenter<ScanView, DeviceLookupView> {

    /**
     * Refreshes the lookup view on every attach.
     */
    @Override
    public void onAttach() {
        view.onRefresh();
    }
}
