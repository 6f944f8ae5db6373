/*
 * Button listener that dismisses the dialog only when its confirm config is marked required. For a
 * config that is not required, the click throws instead of dismissing.
 */
package app.ui2;

import android.content.DialogInterface;

public class GuardedDismissListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogConfig config;

    public GuardedDismissListener(ConfirmDialogConfig config) {
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!this.config.required) {
            // non-required dialogs have no action for this button
            throw new NullPointerException();
        }
        dialog.dismiss();
    }
}
