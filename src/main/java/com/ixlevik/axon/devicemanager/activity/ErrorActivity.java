/*
 * Shows an error message passed in through the launch intent as a full error screen. createIntent
 * stores the message under "error_message", and onCreate reads it back after injection and layout
 * setup. showError builds a ResultNavigator over the main container and an ErrorPresenter, then
 * links them with this activity as the model and starts the presenter. onFinish closes the
 * activity.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import app.settings.SetupActivity;
import com.ixlevik.axon.devicemanager.R;
import app.devicesetup.ui.ProgressView;
import errors.ErrorPresenter;
import app.devices.DeviceInfoBuilder;
import results.ResultNavigator;
import app.ui2.ResourceStrings;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ErrorActivity extends SetupActivity implements ProgressView {

  @Inject
  public ResourceStrings errorReporter;
  @Inject
  public DeviceInfoBuilder errorRouter;

  public ViewGroup mainContainer;

  /**
   * Builds the launch intent. The message goes under the same "error_message" key that onCreate
   * reads.
   */
  public static Intent createIntent(Context context, String errorMessage) {
    Intent intent = new Intent(context, ErrorActivity.class);
    intent.putExtra("error_message", errorMessage);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection runs before showError, which needs errorReporter and errorRouter to build its view
    // and presenter.
    AndroidInjection.inject(this);
    setContentView(R.layout.activity_error);
    initViews();
    viewHelper.setTitleRes(R.string.error);
    // mainContainer must be looked up before showError, because the ResultNavigator draws into it.
    mainContainer = findViewById(R.id.main_container);

    // This is null if the starting intent carries no such extra.
    String errorMessage = getIntent().getStringExtra("error_message");

    showError(errorMessage, true);
  }

  @Override
  public void showError(String errorMessage, boolean finishOnDismiss) {
    // Each call builds a fresh view and presenter pair. Nothing keeps or detaches an earlier pair.
    ResultNavigator transitionCommand = new ResultNavigator(mainContainer, errorRouter);

    ErrorPresenter registrationError =
        new ErrorPresenter(errorMessage, errorReporter, finishOnDismiss);
    registrationError.model = this;
    registrationError.view = transitionCommand;
    // The presenter gets both links before setPresenter and start, so start can reach the
    // activity and the view.
    transitionCommand.setPresenter(registrationError);
    registrationError.start();
  }

  @Override
  public void onFinish() {
    finish();
  }
}
