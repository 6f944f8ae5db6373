package app.widgets;

import android.content.DialogInterface;

/**
 * All this really does is dismiss the dialog!
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Ignores which button was pressed; any click closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
