/*
 * Shows the result of a device registration batch that arrives as intent extras: a model name, a
 * success flag and a parcelable list of RegisterDeviceResult. onCreate builds a
 * RegisterDeviceResultPresenter itself, using those extras and the injected dependencies. It sets
 * this activity as the presenter's model and view, binds the views in setPresenter and then starts
 * the presenter. The callbacks here fill the result list, set the hint text and image, and toggle
 * the button rows.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import devicemanager.ui.RegisterResultAdapter;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import dagger.android.AndroidInjection;

import app.devices.DeviceInfoBuilder;

import java.util.List;

import javax.inject.Inject;

import app.login.BasePresenter;

import app.devicemanager.register.RegisterDeviceResultPresenter;

import app.settings.DeviceClickListener;
import app.settings.HelpClickListener;
import app.settings.OkClickListener;
import app.settings.RegisterDeviceClickListener;
import app.settings.SetupActivity;

import app.devicesetup.ui.ActivityLaunchView;

import app.ui2.ResourceStrings;

import app.mvp.views.RegistrationView;

public class DeviceRegisterResultActivity extends SetupActivity implements ActivityLaunchView, RegistrationView {

    public Button dismissButton;
    public LinearLayout successButtons;
    public RecyclerView deviceList;
    public ImageView deviceImage;
    public TextView hintText;

    @Override
    public void onRegistrationResult(String modelName, List<RegisterDeviceResult> list) {
        // Results are appended without clearing, so a second call adds to the list shown.
        resultAdapter.modelName = modelName;
        resultAdapter.results.addAll(list);
        resultAdapter.notifyDataSetChanged();
    }

    public static final int DEFAULT_FLAG = 0;
    public RegisterResultAdapter resultAdapter;
    public boolean successful;

    @Override
    public void onRegistrationFailed() {
        // Tracks the "Register Successful" screen, shows the success image and sets the plain
        // success hint text.
        deviceInfoBuilder.tracker.trackScreen("Register Successful");
        deviceImage.setVisibility(View.VISIBLE);
        deviceImage.setImageResource(R.drawable.ab3_register_success);
        hintText.setText(R.string.register_success_hint_text);
    }

    @Override
    public void showRegistrationSuccess() {
        deviceInfoBuilder.tracker.trackScreen("Register Error");
        deviceImage.setVisibility(View.GONE);
        // The help text is placed into the error hint, and the colour and underline spans cover
        // its first occurrence. Example: "See Help now" with "Help" gives start 4 and end 8.
        String associateText = getString(R.string.registration_help_text);
        String text = getString(R.string.register_error_hint_text, associateText);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int start = text.indexOf(associateText);
        int end = text.indexOf(associateText) + associateText.length();
        ForegroundColorSpan fcs = new ForegroundColorSpan(getColor(R.color.underline_blue));
        ssb.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        hintText.setText(ssb);
        // The click listener sits on the whole hint view, not just on the underlined part.
        hintText.setOnClickListener(new HelpClickListener(this));
    }

    @Override
    public void setRegisterButtonEnabled(boolean visible) {
        // INVISIBLE keeps the button's layout space, so the rows don't shift when it is hidden.
        dismissButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Shows or hides the whole success button row.
        successButtons.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void unbind() {

    }

    @Inject
    public DeviceInfoBuilder deviceInfoBuilder;
    @Inject
    public ResourceStrings deviceService;

    public RegisterDeviceResultPresenter presenter;

    @Override
    public void setPresenter(BasePresenter presenter) {
        RegisterDeviceResultPresenter registerDeviceResultPresenter = (RegisterDeviceResultPresenter) presenter;
        dismissButton = findViewById(R.id.dismiss_button);
        successButtons = findViewById(R.id.success_button_layout);
        deviceList = findViewById(R.id.device_list);
        deviceImage = findViewById(R.id.device_image);
        hintText = findViewById(R.id.hint_text);

        // The adapter reads successful, so that flag must be set before setPresenter runs;
        // onCreate sets it first.
        resultAdapter = new RegisterResultAdapter(this, successful);
        deviceList.setAdapter(resultAdapter);
        deviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each button gets a listener object built with this activity: scan more, close and
        // dismiss.
        findViewById(R.id.scan_more_button).setOnClickListener(new DeviceClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new OkClickListener(this));
        findViewById(R.id.dismiss_button).setOnClickListener(new RegisterDeviceClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_register_result);
        initViews();

        String devicModelName = getIntent().getStringExtra("deviceModelName");
        // A missing isSuccessful extra counts as success.
        successful = getIntent().getBooleanExtra("isSuccessful", true);
        List<RegisterDeviceResult> resultArrayList = getIntent().getExtras().getParcelableArrayList("resultList");
        // With either extra missing, onCreate returns after initViews, so no title, presenter or
        // view bindings are set up.
        if (resultArrayList == null || devicModelName == null) {
            return;
        }
        // Example: success with three results gives "<successful title> (3)"; failure uses the
        // errors text instead.
        viewHelper.setTitle(String.format("%s (%d)", successful ? getString(R.string.register_successful_title_text) : getString(R.string.errors_text), resultArrayList.size()));

        presenter = new RegisterDeviceResultPresenter(resultArrayList, devicModelName, successful, deviceService, deviceInfoBuilder);

        presenter.model = this;
        presenter.view = this;
        setPresenter(presenter);
        presenter.start();
    }

}
