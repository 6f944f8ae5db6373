/*
 * Abstract base for an object that an activity forwards its lifecycle, content-view, title, menu,
 * action-bar and action-mode calls to. Subclasses implement those hooks. The theme, night-mode and
 * base-context hooks have defaults that do nothing, return a fixed value, or return the argument.
 * All instances share a static set of weak references that is guarded by a single lock, so that
 * delegates can be tracked without being kept alive.
 */
package appdelegate;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import h.ActionMode;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import o.ArraySet;

public abstract class ActivityDelegate {

    /**
     * Holds weak references, so a delegate that is no longer reachable elsewhere can be collected
     * and leaves a cleared entry behind. Code that reads or changes this set should hold lock.
     */
    public static final ArraySet<WeakReference<ActivityDelegate>> activeDelegates = new ArraySet<>();
    /**
     * Monitor for every access to activeDelegates.
     */
    public static final Object lock = new Object();

    /** Removes the given delegate and any cleared references from the active set. */
    public static void removeActiveDelegate(ActivityDelegate activityDelegate) {
        synchronized (lock) {
            Iterator<WeakReference<ActivityDelegate>> it = activeDelegates.iterator();
            while (it.hasNext()) {
                ActivityDelegate delegate = it.next().get();
                // Identity comparison, so only this exact instance is dropped. Cleared references
                // are pruned in the same pass, which keeps the set from filling with dead entries.
                if (delegate == activityDelegate || delegate == null) {
                    it.remove();
                }
            }
        }
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract <T extends View> T findViewById(int i);

    public abstract DrawerToggleDelegate getDrawerToggleDelegate();

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBar getSupportActionBar();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle bundle);

    public abstract void onPostResume();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int i);

    public abstract void setContentViewResource(int i);

    public abstract void setContentView(View view);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract ActionMode startSupportActionMode(ActionMode.Callback actionModeCallback);

    public abstract void onPause();

    public abstract void setContentViewWithLayout(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void onResume();

    /**
     * Does nothing by default, so subclasses override it only if they react to theme changes.
     */
    public void setThemeResId(int i) {
    }

    public int getLocalNightMode() {
        // Fixed default that subclasses may override.
        return -100;
    }

    /**
     * Returns the given context unchanged unless a subclass wraps or replaces it.
     */
    public Context attachBaseContext(Context context) {
        return context;
    }
}
