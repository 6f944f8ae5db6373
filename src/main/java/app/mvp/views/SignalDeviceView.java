/*
 * View contract for RegisterDeviceConnectPresenter: it shows a step, progress against a maximum,
 * an error count, signal start and stop, and a retry option, and it takes messages and errors as
 * integer values.
 */
package app.mvp.views;

import base.BaseView;
import app.devicemanager.register.RegisterDeviceConnectPresenter;

public interface SignalDeviceView extends BaseView<RegisterDeviceConnectPresenter>
{
    void showErrorCount(int count);

    void setProgress(int progress, int maxProgress);

    void setStep(int step);

    void hideProgress();

    void onSignalStarted();

    void onSignalStopped();

    void showRetry();

    void showMessage(int messageRes);

    void showError(int errorRes);
}
