/*
 * View contract for a PairingPresenter that can only hide its loading indicator.
 */
package app.views;

import app.bulkupdate.PairingPresenter;
import base.BaseView;

public interface SignalView extends BaseView<PairingPresenter> {
    void hideLoading();
}
