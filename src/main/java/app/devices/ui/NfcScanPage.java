/*
 * Shows the NFC scan layout for a NfcScanPresenter. setPresenter() only checks the presenter's
 * type by casting and hands it to the base class, adding no listeners of its own.
 */
package app.devices.ui;

import android.view.ViewGroup;

import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import navigation.RegistrationNavigator;
import presenter.NfcScanPresenter;

import com.ixlevik.axon.devicemanager.R;

public class NfcScanPage extends RegistrationNavigator {
    public NfcScanPage(ViewGroup parent, DeviceInfoBuilder deviceBuilder) {
        super(parent, deviceBuilder);
    }

    @Override
    public void setPresenter(BasePresenter controller) {
        // A presenter of another type throws ClassCastException here.
        NfcScanPresenter nfcController = (NfcScanPresenter)controller;
        super.setPresenter(nfcController);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nfc_scan_layout;
    }

    @Override
    public String getScreenName() {
        return "Nfc Scan";
    }
}
