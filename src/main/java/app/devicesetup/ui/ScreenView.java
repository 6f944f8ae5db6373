/*
 * Base screen contract: set a dialog config listener, detach the view and show progress.
 */
package app.devicesetup.ui;

import app.ui2.ConfirmDialogConfig;

public interface ScreenView {
    void setListener(ConfirmDialogConfig config);

    void detachView();

    void showProgress();
}
