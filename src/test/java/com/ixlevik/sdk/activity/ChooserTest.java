/*
 * Tests that start the category and country choosers with an Intent and check the rows they list
 * and the value they return. The category tests sign a user in against the AgencyServer from
 * SignIn and wait for the list to load. shown() reads the rows and picked() reads the selection
 * from the finished activity's result Intent. tearDown stops the server after each test that
 * started one.
 */
package com.ixlevik.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agencyserver.AgencyServer;
import agencyserver.ConfigEndpoints;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import base.BaseListActivity;

import com.ixlevik.axon.devicemanager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;
import testsupport.SignIn;
import testsupport.Waits;

/** The SDK choosers, started by Intent as another program would start them. */
@RunWith(AppTestRunner.class)
public class ChooserTest {
  /**
   * Stays null in tests that need no server, such as the country chooser test, so tearDown checks
   * it before stopping.
   */
  private AgencyServer server;

  @After
  public void tearDown() {
    if (server != null) {
      SignIn.stop(server);
    }
  }

  /**
   * Starts at getHeaderViewsCount() so header views are left out, and turns each item into a
   * String so rows compare directly with string lists; an empty adapter gives an empty list.
   */
  private static List<String> shown(ListView list) {
    List<String> rows = new ArrayList<>();
    for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
      rows.add(String.valueOf(list.getItemAtPosition(i)));
    }
    return rows;
  }

  /**
   * Reads the result Intent recorded by Robolectric and casts the serializable selected-items
   * extra without checking its element type.
   */
  private static ArrayList<?> picked(Activity activity) {
    Intent result = shadowOf(activity).getResultIntent();
    return (ArrayList<?>) result.getSerializableExtra(BaseListActivity.EXTRA_SELECTED_ITEMS);
  }

  @Test
  public void theCategoryChooserShowsTheAgencysCategoriesAndReturnsThePickedOne() throws Exception {
    server = SignIn.user();
    Intent start = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
        .putExtra("AGENCY_DOMAIN", SignIn.DOMAIN);
    CategoryListActivity chooser = Robolectric.buildActivity(CategoryListActivity.class, start).setup().get();

    // The categories load asynchronously, so the test waits for four rows: the no-category row
    // plus the agency's three categories.
    Waits.until("the categories", () -> shown(chooser.listView).size() == 4);
    assertEquals(Arrays.asList(chooser.getString(R.string.category_list_no_category), "Traffic Stop", "Arrest",
        "Interview"), shown(chooser.listView));
    // Position 2 counts from the first row, so 0 is the no-category row, 1 is Traffic Stop and 2
    // is Arrest, the value expected back.
    chooser.listView.performItemClick(null, 2, 2);

    assertTrue(chooser.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
    assertEquals(Arrays.asList("Arrest"), picked(chooser));
  }

  @Test
  public void aChangedConfigShowsAfterRefresh() throws Exception {
    server = SignIn.user();
    Intent start = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
        .putExtra("select_multiple", true).putExtra("show_last_update_date", true);
    CategoryListActivity chooser = Robolectric.buildActivity(CategoryListActivity.class, start).setup().get();
    Waits.until("the categories", () -> shown(chooser.listView).contains("Arrest"));

    // Replaces the server's category list for the same agency id as MainScreen.AGENCY; the chooser
    // keeps showing the old list until it refreshes.
    server.part(ConfigEndpoints.class).setCategories(
        "6f1c0a528d1e4c399a573b0d5e7a2c41", "axon_device_manager_android", "Traffic Stop", "Pursuit");
    chooser.findViewById(R.id.RefreshButton).performClick();

    // The expected list holds exactly the two new names, with no no-category row, unlike the
    // single-choice chooser above.
    Waits.until("the new categories", () -> shown(chooser.listView).equals(Arrays.asList("Traffic Stop", "Pursuit")));
    TextView date = chooser.findViewById(R.id.LastRefreshDate);
    assertTrue(date.getText().toString().startsWith("Last updated "));
  }

  @Test
  public void theCountryChooserReturnsThePickedCountry() {
    // No server is started, because this chooser needs no sign-in.
    CountryChooser chooser = Robolectric.buildActivity(CountryChooser.class).setup().get();
    // The click position comes from the adapter's own list, so it matches wherever "ZW" sits in
    // the ordering.
    int row = chooser.adapter.allItems.indexOf("ZW");

    chooser.listView.performItemClick(null, row, row);

    assertTrue(chooser.isFinishing());
    assertEquals(Arrays.asList("ZW"), picked(chooser));
  }
}
