package app.login2;

import com.tellevel.mobile.auth.login.EnterAgencyActivity;

import e9.s0_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * The constructor picks the role: an observer that finishes the activity, or a continuation that
 * releases a latch.
 */
public final class LatchOrActivityObserver implements androidx.lifecycle.Observer, l7.a_2 {
    public final Object target;

    @Override
    public void onChanged(Object o) {
        EnterAgencyActivity activity = (EnterAgencyActivity)this.target;
        Boolean remoteConfigUpdated = (Boolean)o;
        int resultCode = EnterAgencyActivity.DEFAULT_RESULT;
        // The Boolean is not inspected, so any emitted value finishes with success.
        activity.finishWithSuccess();
    }

    @Override
    public Object d(l7.h_2 logsEnqueued) {
        CountDownLatch latch = (CountDownLatch)this.target;
        ExecutorService executor = s0_2.a;
        // Counts down whatever the task outcome, so a waiter is released even when enqueue fails.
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
