package app.login2;

import android.util.Log;

import com.tellevel.mobile.auth.login.EnterAgencyActivity;

import e9.b0_2;
import e9.n0_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The constructor picks the role: an observer that shows error text on the activity, or a
 * continuation after report enqueue.
 */
public final class ReportEnqueueHandler implements androidx.lifecycle.Observer, l7.a_2 {
    public final Object target;

    // Deletes the session's report files once the report was enqueued.
    @Override
    public Object d(l7.h_2 task) {
        // Needs the n0_2 constructor; an instance built with the activity would throw
        // ClassCastException here.
        n0_2 target = (n0_2)this.target;
        Objects.requireNonNull(target);
        boolean enqueued = false;
        // Only a successful task deletes the session's files. On failure the files stay, a warning
        // is logged and false is returned.
        if (task.n()) {
            b0_2 report = (b0_2) task.j();
            report.b();
            Log.isLoggable("FirebaseCrashlytics", 3);
            j9.g_2 reportFiles = target.b;
            String sessionId = report.b();
            j9.b_2 sessionFilter = new j9.b_2(sessionId);
            List[] lists = new List[3];
            List list1 = j9.g_2.e(reportFiles.c, sessionFilter);
            List list2 = j9.g_2.e(reportFiles.e, sessionFilter);
            lists[0] = list1;
            lists[1] = list2;
            lists[2] = j9.g_2.e(reportFiles.d, sessionFilter);
            // Deletes matching files from all three directories. A failed delete() does not change
            // the true result.
            Iterator queuedReportsIterator = j9.g_2.a(lists).iterator();
            while (queuedReportsIterator.hasNext()) {
                File reportFile = (File)queuedReportsIterator.next();
                reportFile.delete();
            }
            enqueued = true;
        } else {
            Exception exception = task.i();
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception);
        }
        return enqueued;
    }

    @Override
    public void onChanged(Object o) {
        ((EnterAgencyActivity)this.target).showError((String)o);
    }

    public ReportEnqueueHandler(EnterAgencyActivity activity) {
        this.target = activity;
    }

    public ReportEnqueueHandler(n0_2 reportCoordinator) {
        this.target = reportCoordinator;
    }
}
