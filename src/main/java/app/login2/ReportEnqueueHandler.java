package app.login2;

import com.tellevel.mobile.auth.login.EnterAgencyActivity;

/**
 * An observer that shows error text on the activity.
 */
public final class ReportEnqueueHandler implements androidx.lifecycle.Observer {
    public final Object target;

    @Override
    public void onChanged(Object o) {
        ((EnterAgencyActivity)this.target).showError((String)o);
    }

    public ReportEnqueueHandler(EnterAgencyActivity activity) {
        this.target = activity;
    }
}
