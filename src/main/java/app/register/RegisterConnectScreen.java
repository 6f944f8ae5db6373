/*
 * Shows the live state of a device connection attempt during registration and sends the user's
 * button clicks to the presenter. setPresenter has to run first: it finds every view and wires the
 * help text, error button and finish button to RegisterDeviceConnectPresenter through listener
 * objects. After that, the presenter drives the screen through the SignalDeviceView callbacks.
 * Those callbacks update two count texts, the progress bar, the error hint and the colours and
 * labels of the two buttons.
 */
package app.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.google.android.material.button.MaterialButton;

import app.devicemanager.register.RegisterDeviceConnectPresenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.mvp.views.SignalDeviceView;
import app.settings.EulaClickListener;
import app.settings.LoginClickListener;
import app.settings.ResetClickListener;
import navigation.RegistrationNavigator;

/**
 * Screen displayed while waiting for the connection process to complete.
 */
public class RegisterConnectScreen extends RegistrationNavigator<RegisterDeviceConnectPresenter> implements SignalDeviceView {

    /**
     * Shows the plain number passed to showError.
     */
    public TextView detectingCountText;

    /**
     * Shows the step number passed to setStep.
     */
    public TextView preparingCountText;

    public ProgressBar progressBar;

    /**
     * Starts out disabled or enabled as the layout sets it. showErrorCount enables it and tints it
     * tangerine, and onSignalStopped disables it again.
     */
    public MaterialButton errorButton;

    /**
     * Tinted green by showRetry and set back to the rounded-button colours by onSignalStarted;
     * clicks reach the presenter through ResetClickListener.
     */
    public MaterialButton finishButton;

    /**
     * Made visible by showMessage and hidden again by hideProgress.
     */
    public ViewGroup errorHintContainer;

    public TextView errorHintText;

    public RegisterConnectScreen(ViewGroup container, DeviceInfoBuilder deviceInfoBuilder) {
        super(container, deviceInfoBuilder);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the hint's layout space, so the views around it do not
        // shift when it toggles.
        errorHintContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * The presenter must be a RegisterDeviceConnectPresenter, or the cast throws. Views are looked
     * up after super.setPresenter, and every other method here needs setPresenter to have run first.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        RegisterDeviceConnectPresenter connectPresenter = (RegisterDeviceConnectPresenter) presenter;

        super.setPresenter(connectPresenter);

        detectingCountText = (TextView) findView(R.id.detecting_count_text);

        preparingCountText = (TextView) findView(R.id.preparing_count_text);

        TextView helpLinkText = (TextView) findView(R.id.register_help_text);

        helpLinkText.setOnClickListener(new LoginClickListener(connectPresenter));

        progressBar = (ProgressBar) findView(R.id.register_progress_bar);
        errorButton = (MaterialButton) findView(R.id.error_button);
        finishButton = (MaterialButton) findView(R.id.finish_button);
        errorHintContainer = (ViewGroup) findView(R.id.error_hint);
        errorHintText = (TextView) findView(R.id.error_hint_text);

        errorButton.setOnClickListener(new EulaClickListener(connectPresenter));

        finishButton.setOnClickListener(new ResetClickListener(connectPresenter));
    }

    @Override
    public void showErrorCount(int count) {
        errorButton.setEnabled(true);
        errorButton.setTextColor(getContext().getColor(R.color.tangerine));
        errorButton.setStrokeColorResource(R.color.tangerine);
        // For example, a count of 3 gives the label "<errors_text> (3)"; showMessage builds its
        // hint text the same way.
        errorButton.setText(String.format("%s (%d)", getContext().getString(R.string.errors_text), count));
    }

    @Override
    public void showError(int error) {
        detectingCountText.setText(Integer.toString(error));
    }

    @Override
    public void onSignalStarted() {
        finishButton.setStrokeColorResource(R.color.rounded_button_text_color);
        finishButton.setTextColor(getContext().getColorStateList(R.color.rounded_button_text_color));
    }

    @Override
    public void onSignalStopped() {
        // Undoes everything showErrorCount set: the button is disabled, the count is dropped from
        // its label and the default colours come back.
        errorButton.setEnabled(false);
        errorButton.setText(getContext().getString(R.string.errors_text));
        errorButton.setStrokeColorResource(R.color.rounded_button_text_color);
        errorButton.setTextColor(getContext().getColorStateList(R.color.rounded_button_text_color));
    }

    @Override
    public void showRetry() {
        finishButton.setStrokeColorResource(R.color.axon_green);
        finishButton.setTextColor(getContext().getColor(R.color.axon_green));
    }

    @Override
    public void setStep(int step) {
        preparingCountText.setText(Integer.toString(step));
    }

    @Override
    public void setProgress(int max, int progress) {
        // Max is set before progress so the new progress is clamped to the new range rather than
        // the old one, e.g. max 10, progress 7.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }

    @Override
    public void showMessage(int errors) {
        errorHintContainer.setVisibility(View.VISIBLE);
        errorHintText.setText(String.format("%s (%d)", getContext().getString(R.string.errors_text), errors));
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_device_connect_layout;
    }

    @Override
    public String getScreenName() {
        return "Register Device Connect";
    }
}
