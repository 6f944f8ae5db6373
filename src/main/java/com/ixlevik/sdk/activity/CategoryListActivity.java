/*
 * Lets the user pick one or several categories from CategoryViewModel's list; the select_multiple
 * intent extra chooses the adapter mode. onCreate reads the intent flags, builds the view model
 * and resolves an agency domain from the intent, saved state or login. When no valid domain is
 * found, it starts the agency entry screen with request code 1, which onActivityResult handles.
 * reloadData fetches the config again and posts refreshRunnable a second later. onPause drops
 * every pending Handler callback, and onSaveInstanceState keeps the domain for the next onCreate.
 */
package com.ixlevik.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import base.AgencyAttachTask;
import base.BaseListActivity;

import ui.checklist.CheckableListAdapter;
import ui.checklist.MultiSelectAdapter;
import ui.checklist.SingleSelectAdapter;

import com.tellevel.mobile.auth.login.LoginType;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.tellevel.mobile.auth.model.Agency;
import com.ixlevik.axon.devicemanager.LogUploadTask;
import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.login2.ResultObserver;

import devicemanager.ui.RefreshClickListener;

import ble.signal.ListSelectionListener;

import viewmodel.CategoryViewModel;
import viewmodel.ViewModelFactory;

public class CategoryListActivity extends BaseListActivity<String> {
    public final Logger logger = LoggerFactory.getLogger("CategoryListActivity");

    /**
     * Posted by reloadData one second after each fetch, and cancelled along with every other
     * pending callback in onPause.
     */
    public final Runnable refreshRunnable = new LogUploadTask(this);

    public String agencyDomain;

    public boolean showLastUpdateDate;

    public ViewGroup refreshDateHeader;

    public boolean multipleSelect;

    public CategoryViewModel viewModel;

    public Handler handler;

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public SignOnHelper loginManager;
    @Inject
    public Analytics tracker;

    @Override
    public boolean isSingleChoice() {
        return !multipleSelect;
    }

    @Override
    public boolean isMultipleChoice() {
        return multipleSelect;
    }

    public static final int DEFAULT_INDEX = 0;

    public final void updateLastRefreshDate() {
        // refreshDateHeader exists only when this flag is set, so the guard also keeps
        // findViewById off a null header.
        if (showLastUpdateDate) {
            long last = viewModel.repository.lastFetchTime;
            // Date reads lastFetchTime as milliseconds since the epoch.
            Date date = new Date(last);
            // Locale.US keeps English month abbreviations whatever the device language; the time
            // zone is still the device default, and HH gives a 24-hour clock.
            String dateString = getString(R.string.refresh_category_date,
                    new SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US).format(date));
            ((TextView) refreshDateHeader.findViewById(R.id.LastRefreshDate))
                    .setText(dateString);
        }
    }


    @Override
    public void reloadData() {
        setRefreshing(true);
        viewModel.repository.fetchConfig();
        // Runs on the main thread one second later unless onPause removes it first.
        handler.postDelayed(refreshRunnable, 1_000);

    }

    @Override
    public CheckableListAdapter<String> createAdapter(Bundle savedInstanceState) {
        if (multipleSelect) {
            return new MultiSelectAdapter<>(String.class, savedInstanceState);
        } else {
            return new SingleSelectAdapter<String>(String.class, savedInstanceState,
                    null,
                    R.layout.basic_list_item) {
                @Override
                public void setItems(List<String> items) {
                    // A null list becomes empty, so the list still shows the no-category row on
                    // its own.
                    if (items == null) {
                        items = Collections.emptyList();
                    }
                    // Copied because the incoming list may be unmodifiable, as
                    // Collections.emptyList is. For items [A, B] the adapter receives [no
                    // category, A, B], so the no-category choice is always position 0.
                    List<String> allItems = new ArrayList<>(items);
                    allItems.add(0, CategoryListActivity.this.getResources().getString(R.string.category_list_no_category));
                    super.setItems(allItems);
                }
            };
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);

        // Both extras are read before super.onCreate, so multipleSelect is already set if the base
        // class calls createAdapter or isSingleChoice while it runs.
        multipleSelect = getIntent().getBooleanExtra("select_multiple", false);
        showLastUpdateDate = getIntent().getBooleanExtra("show_last_update_date", false);

        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CategoryViewModel.class);
        // The config manager refreshes the config on resume once it is five minutes old.
        getLifecycle().addObserver(viewModel.repository);

        // new Handler() binds to this thread's Looper, which is the main thread during onCreate,
        // so posted runnables run on the UI thread.
        handler = new Handler();

        tracker.trackScreen("Category Chooser");

        // first try to get agency domain from the intent
        agencyDomain = getIntent().getStringExtra("AGENCY_DOMAIN");

        // then check if there's something on the bundle that's overwriting it
        if (savedInstanceState != null) {
            // getString returns null when the bundle lacks the key, which happens whenever
            // onSaveInstanceState had no domain to store; the login agency below then fills the
            // gap.
            agencyDomain = savedInstanceState.getString("AGENCY_DOMAIN");
        }

        // if agency domain not set try to get it from login
        Agency agency = loginManager.getAgency();
        if (agencyDomain == null && agency != null) {
            agencyDomain = agency.getDomain();
        }

        // discard an agency domain that is not a valid domain name
        if (agencyDomain != null && !Patterns.DOMAIN_NAME.matcher(agencyDomain).matches()) {
            agencyDomain = null;
        }

        viewModel.categories.observe(this, new ResultObserver(this));

        if (agencyDomain == null) {
            // prompt the user to choose an agency
            // we can't fetch categories as we don't have an agency domain
            String message = getString(R.string.alert_must_choose_agency_to_get_category_list);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            // Request code 1 is what onActivityResult matches to recognise this result.
            startActivityForResult(
                    loginManager.createEnterAgencyIntent(LoginType.AGENCY_ONLY, false),
                    1);
        } else {
            // Fills the adapter from whatever the view model already holds, which may be null; in
            // single-select mode that null becomes just the no-category row.
            adapter.setItems(viewModel.categories.getValue());
        }

        if (showLastUpdateDate) {
            // Inflated against listView for its layout parameters but not attached; addHeaderView
            // attaches it after the date text is set.
            refreshDateHeader = (ViewGroup) getLayoutInflater().inflate(
                    R.layout.category_refresh_date,
                    listView,
                    false);
            refreshDateHeader.findViewById(R.id.RefreshButton).setOnClickListener(new RefreshClickListener(this));
            updateLastRefreshDate();
            listView.addHeaderView(refreshDateHeader);
        }

        navBar.searchListener = new ListSelectionListener(this);
        // Search mode is switched on only when the nav bar has both views it needs.
        if (navBar.searchField != null && navBar.indicatorButton != null) {
            navBar.setSearchMode(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("::onActivityResult called with requestCode " + requestCode + " and resultCode " + resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // an agency has been selected
                Agency agency = loginManager.getAgency();
                // Read again from the login helper, because the agency chosen on that screen is
                // not taken from the result Intent.
                agencyDomain = (agency != null) ? agency.getDomain() : null;
                viewModel.repository.fetchConfig();
            } else {
                // no agency has been selected
                String message = getString(R.string.alert_category_unavailable_until_choose_agency);
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // run the task now if the activity is ready, otherwise queue it
                AgencyAttachTask task = new AgencyAttachTask(CategoryListActivity.this);
                if (isReady) {
                    task.run();
                } else {
                    pendingTasks.add(task);
                }
            }
        } else {
            logger.warn("onActivity result not caught");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passing null removes every callback and message on this handler, including a
        // refreshRunnable still waiting from reloadData.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is stored for a null domain, so restoring reads null and onCreate falls back to
        // the login agency.
        if (agencyDomain != null) {
            outState.putString("AGENCY_DOMAIN", agencyDomain);
        }
    }
}
