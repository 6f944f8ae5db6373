/*
 * Dismisses whichever dialog a button was clicked in.
 */
package app.devices.ui;

import android.content.DialogInterface;

/**
 * Dismiss the current dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
