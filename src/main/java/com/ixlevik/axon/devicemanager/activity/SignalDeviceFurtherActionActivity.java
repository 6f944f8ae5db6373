/*
 * Shows one signal device with disconnect and send-log actions, or an exit confirmation, and
 * returns the chosen action to its caller as the result intent's action. onCreate reads the device
 * from the "device_info" extra, builds a DeviceDetailPresenter with this activity as both model
 * and view, binds it and starts it. showDeviceInfo sets up the device card, while showEmpty turns
 * the screen into a cancel-or-exit prompt.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.bulkupdate.DeviceDetailPresenter;
import app.login.BasePresenter;
import app.settings.DisconnectClickListener;
import app.settings.NavigationClickListener;
import app.settings.SendLogClickListener;
import app.settings.SetupActivity;
import app.views.SignalDeviceView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.components.SignalDeviceItemView;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

public class SignalDeviceFurtherActionActivity extends SetupActivity implements SignalDeviceView {
    public SignalDeviceItemView deviceItemView;
    public Button leftButton;
    public Button rightButton;
    public ImageButton closeButton;
    public TextView promptText;
    public TextView warningText;

    public static final int FLAG_NONE = 0;
    @Override
    public void setPresenter(BasePresenter p) {
        DeviceDetailPresenter presenter = (DeviceDetailPresenter) p;

        // Views are looked up here, so setPresenter must run after setContentView and before the
        // presenter's start shows any content.
        deviceItemView = (SignalDeviceItemView) findViewById(R.id.device_tag);
        leftButton = (Button) findViewById(R.id.left_button);
        rightButton = (Button) findViewById(R.id.right_button);
        closeButton = (ImageButton) findViewById(R.id.close_button);
        promptText = (TextView) findViewById(R.id.device_action_prompt);
        warningText = (TextView) findViewById(R.id.warning_text);
    }

    @Override
    public void showDeviceInfo(SignalDeviceInfo device) {
        SignalDeviceItemView itemView = deviceItemView;
        int deviceType = device.deviceType;
        itemView.deviceType = deviceType;
        itemView.setDeviceAddress(device.deviceAddress);
        itemView.setSerialNumber(device.serialNumber);
        itemView.setFirmwareVersion(device.firmwareVersion);
        // The status text is cleared and the completion check hidden whatever the device's status
        // is.
        itemView.setCurrentStatus("");
        itemView.completeCheck.setVisibility(View.GONE);
        // Codes 1 and 3 match the ASU and sidearm types in SignalDeviceActivity; any other type
        // keeps the view's existing name.
        if (deviceType == 1) {
            itemView.setDeviceName(itemView.getResources().getString(R.string.asu));
        } else if (deviceType == 3) {
            itemView.setDeviceName(itemView.getResources().getString(R.string.signal_sidearm));
        }
        // The listeners get the device, which the caller reads back for its "disconnect" and
        // "send_log" branches.
        leftButton.setOnClickListener(new DisconnectClickListener(this, device));
        rightButton.setOnClickListener(new SendLogClickListener(this, device));
        closeButton.setOnClickListener(new NavigationClickListener(this));

        // The prompt changes only for a failed firmware update; otherwise the layout's text stays.
        if (device.currentStatus == SignalDeviceInfo.Status.UPDATE_FIRMWARE_FAIL) {
            promptText.setText(this.getResources().getString(R.string.firmware_update_fail_prompt));
        }
    }

    @Override
    public void showEmpty() {
        // Device tag set to invisible
        deviceItemView.setVisibility(View.GONE);
        warningText.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        //Change button text
        leftButton.setText(this.getResources().getString(R.string.cancel_button_text));
        rightButton.setText(this.getResources().getString(R.string.confirm_button_text));
        promptText.setText(this.getResources().getString(R.string.exit_prompt));


        // Cancel goes back without setting a result, so the caller receives a cancel and takes no
        // action.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit result carries no device extra; the caller's exit branch does not use
                // one.
                Intent returnIntent = new Intent();
                returnIntent.setAction("exit");
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    @Override
    public void unbind() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.signal_device_further_action_layout);

        Intent intent = getIntent();
        SignalDeviceInfo deviceInfo = intent.getParcelableExtra("device_info");
        // model and view are set before setPresenter and start so that the presenter can use them
        // at once.
        DeviceDetailPresenter presenter = new DeviceDetailPresenter(deviceInfo);
        presenter.model = this;
        presenter.view = this;
        setPresenter(presenter);
        presenter.start();
    }
}
