/*
 * Adds error display, optionally finishing the screen on dismiss, and a finish call.
 */
package app.devicesetup.ui;

public interface ProgressView extends ScreenView {
    void showError(final String message, final boolean finishOnDismiss);
    void onFinish();
}
