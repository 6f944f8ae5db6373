package app.register;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.components.dottedProgress.DottedProgressView;
import com.ixlevik.axon.devicemanager.components.dottedProgress.DotHideAction;
import com.ixlevik.axon.devicemanager.components.dottedProgress.DotShowAction;

import app.devicemanager.register.RegisterDeviceHelpContainerPresenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.mvp.views.FurtherActionView;
import navigation.RegistrationNavigator;
import ui.LabeledBarView;
import ui.SlidingBarView;

/**
 * Screen holding the registration help steps along with a dotted progress indicator.
 */
public class RegisterHelpContainerScreen extends RegistrationNavigator<RegisterDeviceHelpContainerPresenter> implements FurtherActionView {

    public TextView hintText;

    public ViewGroup container;

    public DottedProgressView dottedProgress;

    public RegisterHelpContainerScreen(ViewGroup baseScreen, DeviceInfoBuilder deviceInfoBuilder) {
        super(baseScreen, deviceInfoBuilder);
    }

    /**
     * Steps the dotted progress back by one and does nothing at step 0. currentDot is lowered
     * before the animation starts, so a second call during it targets the step before.
     */
    @Override
    public void onFurtherActionShown() {
        DottedProgressView progressView = dottedProgress;
        int currentStep = progressView.currentDot;

        // step back: shrink the dot of the previous step
        if (currentStep > 0) {
            DottedProgressView.DotPair step = progressView.dotPairs.get(currentStep - 1);
            progressView.currentDot--;
            LabeledBarView dot = step.dot;
            DotHideAction endAction = new DotHideAction(progressView, step);
            // Both dot layers shrink to zero, but only the bar carries the end action, so that
            // action runs once.
            dot.label.animate().scaleX(0.0F).scaleY(0.0F);
            dot.bar.animate().scaleX(0.0F).scaleY(0.0F).withEndAction(endAction);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        RegisterDeviceHelpContainerPresenter typedPresenter = (RegisterDeviceHelpContainerPresenter) presenter;

        super.setPresenter(typedPresenter);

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
     * Steps forward by one and does nothing at the last step; for example, with dotCount 3 it
     * stops once currentDot is 2. The current step's line stretches to full width, then
     * DotShowAction runs.
     */
    @Override
    public void dismissDialog() {
        DottedProgressView progressView = dottedProgress;
        int currentStep = progressView.currentDot;

        // step forward: stretch the line of the current step
        if (currentStep < progressView.dotCount - 1) {
            DottedProgressView.DotPair step = progressView.dotPairs.get(currentStep);
            progressView.currentDot++;
            SlidingBarView line = step.line;
            DotShowAction endAction = new DotShowAction(progressView, step);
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
