/*
 * Closes the dialog on any button click, then starts LoginActivity with the intent createIntent
 * builds for the held context and true.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;

import com.ixlevik.axon.devicemanager.activity.LoginActivity;

public class LoginRedirectListener implements DialogInterface.OnClickListener {
    public final Context context;

    public LoginRedirectListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.context.startActivity(LoginActivity.createIntent(this.context, true));
    }
}
