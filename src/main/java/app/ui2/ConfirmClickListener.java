/*
 * Button listener that ignores which button was pressed and always runs the positive callback held
 * by its confirm config.
 */
package app.ui2;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogConfig confirmConfig;

    public ConfirmClickListener(ConfirmDialogConfig config) {
        this.confirmConfig = config;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.confirmConfig.callback.onConfirm();
    }
}
