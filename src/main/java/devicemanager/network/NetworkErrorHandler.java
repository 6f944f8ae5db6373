/*
 * Maps an HTTP status and an optional parsed error to a message dialog on the current activity.
 * The activity is held through a weak reference, and once that reference is cleared, nothing is
 * shown.
 */
package devicemanager.network;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.ResponseError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.ui2.DialogHelper;

import java.lang.ref.WeakReference;

public class NetworkErrorHandler {
    public final Logger log = LoggerFactory.getLogger("NetworkErrorHandler");

    /**
     * Dismiss-only listener used for every dialog here except the 401 case, which swaps in a login
     * redirect; handleFailure uses it too.
     */
    public final DialogInterface.OnClickListener clickListener;
    /**
     * The constructor does not set this; it must be assigned before showError or handleFailure
     * runs, because both call get() on it.
     */
    public WeakReference<Activity> activityRef;

    public NetworkErrorHandler() {
        this.clickListener = NoOpDialogListener.INSTANCE;
    }

    public void showError(int code, ResponseError responseError) {
        String msg;
        DialogInterface.OnClickListener listener = this.clickListener;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Examples: a 400 with a parsed error shows that error's description, and a 400 without
        // one shows try_again; a 403 whose error has code 13 shows wrong_agency; a 500 falls to
        // the default try_again.
        switch (code) {
            case 400:
                if (responseError != null) {
                    msg = responseError.getDescription();
                } else {
                    msg = activity.getString(R.string.try_again);
                }
                break;
            case 401:
                msg = activity.getString(R.string.session_expired);
                listener = new LoginRedirectListener(activity);
                break;
            case 403:
                if (responseError != null && responseError.getCode() == 13) {
                    msg = activity.getString(R.string.wrong_agency);
                } else {
                    msg = activity.getString(R.string.access_denied);
                }
                break;
            default:
                msg = activity.getString(R.string.try_again);
                break;
        }

        DialogHelper.showMessage(activity, msg, listener);
        this.log.info("Error running network request: {}", msg);
    }
}
