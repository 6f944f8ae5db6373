package base;

import android.app.Activity;

/**
 * Closes a list screen that cannot show anything until an agency is chosen.
 */
public final class AgencyAttachTask implements Runnable {
    public final BaseListActivity<?> activity;

    public AgencyAttachTask(BaseListActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
