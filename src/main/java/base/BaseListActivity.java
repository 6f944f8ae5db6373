package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListView;

import app.activity.ToolbarActivity;
import app.widgets.NavBar;

import com.ixlevik.axon.devicemanager.R;

import java.util.ArrayList;
import java.util.List;

import ui.checklist.CheckableListAdapter;

/**
 * A screen that lets the user pick items from a searchable list. A single choice returns at once;
 * a multiple choice returns the checked items on back. The result carries them in
 * EXTRA_SELECTED_ITEMS.
 */
public abstract class BaseListActivity<T> extends ToolbarActivity
        implements AdapterView.OnItemClickListener, NavBar.NavBarListener {
    public static final String EXTRA_SELECTED_ITEMS = "selected_items";

    public ListView listView;
    public CheckableListAdapter<T> adapter;
    public boolean refreshing;
    /** True between onResume and onPause; pendingTasks wait for it. */
    public boolean isReady;
    public final List<Runnable> pendingTasks = new ArrayList<>();

    /** Filters the list by the search text of the nav bar. */
    public final Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.applyFilter(constraint == null ? "" : constraint.toString());
        }
    };

    public abstract CheckableListAdapter<T> createAdapter(Bundle savedInstanceState);

    public boolean isSingleChoice() {
        return true;
    }

    public boolean isMultipleChoice() {
        return false;
    }

    /** Asks for fresh items; subclasses that load data override it. */
    public void reloadData() {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Redraws the list; with stopRefreshing a pending refresh ends too. */
    public void refreshList(boolean stopRefreshing) {
        if (stopRefreshing) {
            setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView = findViewById(android.R.id.list);
        adapter = createAdapter(savedInstanceState);
        if (savedInstanceState != null) {
            adapter.restoreState(savedInstanceState);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        navBar.setIconRes(R.drawable.ic_back);
        navBar.listener = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        isReady = true;
        for (Runnable task : new ArrayList<>(pendingTasks)) {
            task.run();
        }
        pendingTasks.clear();
    }

    @Override
    public void onPause() {
        isReady = false;
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.saveState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int itemPosition = position - listView.getHeaderViewsCount();
        if (itemPosition < 0) {
            return;
        }
        adapter.toggleItem(itemPosition);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_ITEMS, new ArrayList<>(adapter.getSelectedItems())));
        if (isSingleChoice()) {
            finish();
        }
    }

    @Override
    public void onItemClick2(View view, int position) {
        if (position == 1) {
            onBackPressed();
        }
    }

    @Override
    public void onItemAltClick(View view, int position) {
    }
}
