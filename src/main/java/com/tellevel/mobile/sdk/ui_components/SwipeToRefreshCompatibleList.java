/*
 * A ListView that keeps its own adapter reference and a DataSetObserver that shows the empty view
 * while the adapter is null or has no items, and sets it to GONE otherwise. The observer is
 * registered in setAdapter, registered again on attach if needed, and removed on detach or on an
 * adapter change. A change of adapter, a new empty view, or an attach each triggers one
 * recomputation.
 */
package com.tellevel.mobile.sdk.ui_components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * This version of ListView allow call setEmptyView programmatically. The given view is shown while
 * the adapter is empty and hidden otherwise.
 */

public class SwipeToRefreshCompatibleList extends ListView {
    public SwipeToRefreshCompatibleList(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public View emptyView;
    public Adapter adapter;
    /**
     * The last state applied; onChanged touches the empty view only when the new state differs
     * from it.
     */
    public boolean emptyShown = false;
    /**
     * Tracks registration so that attach, detach and setAdapter never register twice or unregister
     * an observer that is not registered.
     */
    private boolean observerRegistered = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && !observerRegistered) {
            adapter.registerDataSetObserver(dataObserver);
            observerRegistered = true;
            // The data may have changed while the view was detached, so the state is recomputed at
            // once.
            dataObserver.onChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null && observerRegistered) {
            adapter.unregisterDataSetObserver(dataObserver);
            observerRegistered = false;
        }
    }

    public DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            boolean emptyNow = adapter == null || adapter.getCount() == 0;
            if (emptyView != null && emptyNow != emptyShown) {
                emptyView.setVisibility(emptyNow ? VISIBLE : GONE);
            }
            emptyShown = emptyNow;
        }
    };

    @Override
    public void setEmptyView(View emptyView1) {
        emptyView = emptyView1;
        // Preset to the opposite of the current emptiness so the following onChanged sees a
        // difference and always applies a visibility to the new view.
        emptyShown = !(adapter == null || adapter.getCount() == 0);
        dataObserver.onChanged();
    }

    @Override
    public void setAdapter(ListAdapter adapter1) {
        if (adapter != null && observerRegistered) {
            adapter.unregisterDataSetObserver(dataObserver);
            observerRegistered = false;
        }
        adapter = adapter1;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            observerRegistered = true;
        }
        // The ListView receives the same adapter; the onChanged call that follows syncs the empty
        // view with the new data.
        super.setAdapter(adapter1);
        dataObserver.onChanged();
    }

}
