/*
 * One class serving two roles, fixed by the constructor used. As a lifecycle observer it finishes
 * an EnterAgencyActivity with success on any emitted value. As a Task continuation it counts down
 * a CountDownLatch when the task completes.
 */
package app.login2;

import com.tellevel.mobile.auth.login.EnterAgencyActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchOrActivityObserver implements androidx.lifecycle.Observer, Continuation<Object, Object> {
    /**
     * An EnterAgencyActivity for onChanged or a CountDownLatch for then; calling the other method
     * throws ClassCastException on the cast.
     */
    public final Object target;

    @Override
    public void onChanged(Object o) {
        EnterAgencyActivity activity = (EnterAgencyActivity)this.target;
        Boolean remoteConfigUpdated = (Boolean)o;
        int resultCode = EnterAgencyActivity.DEFAULT_RESULT;
        activity.finishWithSuccess();
    }

    @Override
    public Object then(Task<Object> logsEnqueued) {
        CountDownLatch latch = (CountDownLatch)this.target;
        // The task is not inspected, so a failed task releases the latch just as a successful one
        // does.
        latch.countDown();
        return null;
    }

    public LatchOrActivityObserver(EnterAgencyActivity activity) {
        this.target = activity;
    }

    public LatchOrActivityObserver(CountDownLatch latch) {
        this.target = latch;
    }
}
