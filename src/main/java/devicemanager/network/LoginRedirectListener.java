/*
 * Dialog button listener for the session-expired case: it closes the dialog, then launches the
 * login activity using the intent that LoginActivity builds from this activity and a true flag.
 */
package devicemanager.network;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixlevik.axon.devicemanager.activity.LoginActivity;

public final class LoginRedirectListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LoginRedirectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.startActivity(LoginActivity.createIntent(activity, true));
    }
}
