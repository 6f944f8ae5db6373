/*
 * Serves two screens, chosen by which constructor sets kind. Kind 0 handles a login result on
 * NativeLoginActivity: it ends the fragment's loading state, sets RESULT_OK and finishes. Other
 * kinds treat the value as a category list: they cancel the pending refreshRunnable, stop
 * refreshing, replace the adapter items and update the last refresh date.
 */
package app.login2;

import android.app.Activity;

import com.tellevel.mobile.auth.login.NativeLoginActivity;
import com.ixlevik.sdk.activity.CategoryListActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ResultObserver implements androidx.lifecycle.Observer {
    /**
     * 0 means the target is a NativeLoginActivity and 1 a CategoryListActivity; the switch casts
     * the target to match.
     */
    public final int kind;

    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                NativeLoginActivity activity = (NativeLoginActivity)this.target;
                Boolean result = (Boolean)o;
                int resultCode = NativeLoginActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NormalLoginFragment fragment = activity.loginFragment;
                if (fragment != null) {
                    fragment.setLoading(false);
                }
                // The emitted Boolean is not checked, so any value finishes as success.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default: {
                CategoryListActivity activity = (CategoryListActivity)this.target;
                List categories = (List)o;
                int defaultIndex = CategoryListActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity.viewModel);
                // Removes any queued post of refreshRunnable, since a result has now arrived.
                activity.handler.removeCallbacks(activity.refreshRunnable);
                activity.setRefreshing(false);
                // A null list leaves the old items in place, but the refresh date is still updated
                // below.
                if (categories != null) {
                    activity.adapter.setItems(categories);
                }
                activity.updateLastRefreshDate();
                return;
            }
        }
    }

    public ResultObserver(NativeLoginActivity nativeLoginActivity) {
        this.kind = 0;
        this.target = nativeLoginActivity;
    }

    public ResultObserver(CategoryListActivity categoryListActivity) {
        this.kind = 1;
        this.target = categoryListActivity;
    }
}
