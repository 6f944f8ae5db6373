/*
 * Shows how to connect a device while listening for NFC tags, and returns the tag's serial number
 * and model to its caller. onCreate starts a PairingPresenter with this activity as model and
 * view. Tag intents, from the launch intent or from onNewIntent, are passed to the shared
 * NfcManager together with that presenter. showConfirm packs the serial number and model into an
 * OK result and finishes. Dispatch is enabled in onResume and disabled in onPause.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.bulkupdate.PairingPresenter;
import app.devicesetup.ui.ConfirmView;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.settings.SetupActivity;
import app.views.SignalView;
import app.widgets.NavBar;

import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SignalDeviceHelpActivity extends SetupActivity
        implements SignalView, ConfirmView {
    public PendingIntent pendingIntent;
    public PairingPresenter helpPresenter;

    @Inject public NfcManager nfcManager;
    @Inject public DeviceInfoBuilder analyticsTracker;

    @Override
    public void setPresenter(BasePresenter p) {
        PairingPresenter presenter = (PairingPresenter) p;
    }

    @Override
    public void showConfirm(String serialNumber, String model) {
        // The caller's PAIRED_OK branch needs both the "serial_number" and "model" extras; missing
        // either one makes it ignore the result.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("serial_number", serialNumber);
        returnIntent.putExtra("model", model);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void hideLoading() {
        // Back in the toolbar and the connect button both finish without a result, so the caller
        // sees a cancel and does nothing.
        this.viewHelper.setTitleRes(R.string.how_to_connect_title);
        this.viewHelper.setIconRes( R.drawable.ic_back);
        this.viewHelper.listener = new NavBar.NavBarListener() {
            @Override
            public void onItemClick2(View view, int pos) {
                if (pos == 1) {
                    SignalDeviceHelpActivity.this.onBackPressed();
                }
            }

            @Override
            public void onItemAltClick(View view, int pos) {}
        };
        findViewById(R.id.connect_device_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignalDeviceHelpActivity.this.finish();
            }
        });
    }

    @Override
    public void unbind() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.signal_device_help_layout);
        initViews();

        // The presenter is created before handleIntent so that a tag in the launch intent already
        // has a receiver.
        helpPresenter = new PairingPresenter();
        helpPresenter.model = this;
        helpPresenter.view = this;
        helpPresenter.start();

        // The single-top self-intent makes later tag scans arrive through onNewIntent; onResume
        // hands it to the NfcManager.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

        handleIntent(getIntent());

        analyticsTracker.tracker.trackScreen("Signal Device Help");
    }

    @Override
    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The NfcManager is shared with SignalDeviceActivity, so it is pointed at this activity on
        // every resume before dispatch is enabled.
        nfcManager.activity = this;
        nfcManager.pendingIntent = pendingIntent;
        nfcManager.enableDispatch();
    }

    @Override
    public void onPause() {
        nfcManager.disableDispatch();
        super.onPause();
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();

        // Intents without an action carry no tag and are ignored.
        if (action == null) {
            if (intent.hasExtra("error_message")) {
                // the error extra is not handled here
            }
        } else {
            nfcManager.readTag(intent, action, helpPresenter);
        }
    }
}
