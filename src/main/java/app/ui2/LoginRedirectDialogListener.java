/*
 * Click listener that closes the dialog, then starts the login screen from the held context with
 * the intent LoginActivity.createIntent builds when passed true. It does the same as
 * LoginRedirectListener.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;

import com.ixlevik.axon.devicemanager.activity.LoginActivity;

/**
 * Dismisses the dialog, then takes the user to the Login activity.
 */

public class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
    public final Context context;

    public LoginRedirectDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.context.startActivity(LoginActivity.createIntent(this.context, true));
    }
}
