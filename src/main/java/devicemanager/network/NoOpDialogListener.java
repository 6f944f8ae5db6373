/*
 * Shared stateless listener whose only action is dismissing the dialog; NetworkErrorHandler uses
 * INSTANCE as its default button handler.
 */
package devicemanager.network;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
