package app.register;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.components.dottedProgress.AdvanceEndAction;
import com.ixlevik.axon.devicemanager.components.dottedProgress.DottedProgressView;
import com.ixlevik.axon.devicemanager.components.dottedProgress.RetreatEndAction;

import app.devicemanager.register.RegisterDeviceHelpContainerPresenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.mvp.views.FurtherActionView;
import screens.RegistrationNavigator;
import progress.DotHolder;
import progress.LineHolder;

/**
 * Screen holding the registration help steps along with a dotted progress indicator.
 */
public class RegisterHelpContainerScreen extends RegistrationNavigator implements FurtherActionView {

    public TextView hintText;

    public ViewGroup container;

    public DottedProgressView dottedProgress;

    public RegisterHelpContainerScreen(ViewGroup baseScreen, DeviceInfoBuilder deviceInfoBuilder) {
        super(baseScreen, deviceInfoBuilder);
    }

    /**
     * Steps the dotted progress back by one and does nothing at step 0. currentStep is lowered
     * before the animation starts, so a second call during it targets the step before.
     */
    @Override
    public void onFurtherActionShown() {
        DottedProgressView progressView = dottedProgress;
        int currentStep = progressView.currentStep;

        // step back: shrink the dot of the previous step
        if (currentStep > 0) {
            DottedProgressView.Step step = progressView.steps.get(currentStep - 1);
            progressView.currentStep--;
            DotHolder dot = step.dot;
            RetreatEndAction endAction = new RetreatEndAction(progressView, step);
            // Both dot layers shrink to zero, but only the outer one carries the end action, so
            // that action runs once.
            dot.inner.animate().scaleX(0.0F).scaleY(0.0F);
            dot.outer.animate().scaleX(0.0F).scaleY(0.0F).withEndAction(endAction);
        }
    }

    @Override
    public void bindScreen(BasePresenter presenter) {
        RegisterDeviceHelpContainerPresenter typedPresenter = (RegisterDeviceHelpContainerPresenter) presenter;

        super.bindScreen(typedPresenter);

        hintText = (TextView) findView(R.id.register_hint);
        container = (ViewGroup) findView(R.id.register_container);
        dottedProgress = (DottedProgressView) findView(R.id.dotted_progress_bar);
    }

    @Override
    public ViewGroup getContentContainer() {
        return container;
    }

    @Override
    public void setTitle(String title) {
        hintText.setText(title);
    }

    /**
     * Steps forward by one and does nothing at the last step; for example, with stepCount 3 it
     * stops once currentStep is 2. The current step's line stretches to full width, then
     * AdvanceEndAction runs.
     */
    @Override
    public void dismissDialog() {
        DottedProgressView progressView = dottedProgress;
        int currentStep = progressView.currentStep;

        // step forward: stretch the line of the current step
        if (currentStep < progressView.stepCount - 1) {
            DottedProgressView.Step step = progressView.steps.get(currentStep);
            progressView.currentStep++;
            LineHolder line = step.line;
            AdvanceEndAction endAction = new AdvanceEndAction(progressView, step);
            line.bar.animate().scaleX(1.0F).withEndAction(endAction);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_device_help_container_layout;
    }

    @Override
    public String getScreenName() {
        return "Register Help";
    }
}
