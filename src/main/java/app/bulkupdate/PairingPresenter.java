/*
 * Hides the loading indicator on attach and passes the agency and session IDs read over NFC to the
 * model's confirm step; read errors and unknown models are ignored.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.NfcManager;

import app.devicesetup.ui.ConfirmView;
import app.login.BasePresenter;
import app.views.SignalView;

/**
 * Controller/Presenter for the NFC pairing view
 */
public class PairingPresenter extends BasePresenter<ConfirmView, SignalView>
        implements NfcManager.NfcCallback {

    @Override
    public void onAttach() {
        view.hideLoading();
    }

    @Override
    public void onDataRead(String agencyId, String sessionId) {
        model.showConfirm(agencyId, sessionId);
    }

    @Override
    public void onReadError() {
    }

    @Override
    public void onUnknownModel() {
    }
}
