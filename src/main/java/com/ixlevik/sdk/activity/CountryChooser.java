/*
 * Shows a single-select list of countries in which each item is the country's ISO2 code. onCreate
 * parses the raw countries JSON once into the static CountryData.countries, which every later
 * opening shares, and fills the adapter with the codes. The item binder maps each code back to its
 * Country to show the name, dial code and flag, and it caches flag drawable ids in a static map.
 */
package com.ixlevik.sdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import analytics.Analytics;

import base.BaseListActivity;

import ui.checklist.CheckableListAdapter;
import ui.checklist.SingleSelectAdapter;

import com.ixlevik.axon.devicemanager.R;

import countries.Country;
import countries.CountryData;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryChooser extends BaseListActivity<String> {
    @Inject
    public Analytics tracker;

    public CountryData.CountryList countryList;

    /**
     * Static, so drawable id lookups made for one activity instance are reused by later ones for
     * the life of the process.
     */
    public static Map<String, Integer> flagIdCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        navBar.setTitle(getString(R.string.choose_country));

        tracker.trackScreen("Country Chooser");

        // lazy load countries if not loaded already
        CountryData.CountryList countries = CountryData.countries;
        if (countries == null) {
            // The list is set before parsing, so a parse that throws JSONException still leaves a
            // non-null, possibly partial list, and later calls do not parse again.
            CountryData.countries = new CountryData.CountryList();
            try {
                String json = null;
                try {
                    InputStream is = getResources().openRawResource(R.raw.countries);
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                JSONArray jsonArray = new JSONArray(json);

                // A bad entry skips only itself through the inner catch; the outer catch covers
                // JSON that is not an array at all.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jo_inside = (JSONObject) jsonArray.get(i);
                        // Each entry needs a string name, a string iso2 and an int dialCode;
                        // otherwise it throws JSONException.
                        CountryData.countries.add(new Country(jo_inside.getString("name"), jo_inside.getString("iso2"), jo_inside.getInt("dialCode")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            countries = CountryData.countries;
        }

        countryList = countries;

        List<String> isoList = new ArrayList<>();
        for (Country country : countryList) {
            // The adapter holds ISO2 codes rather than Country objects, and the binder looks each
            // code up again with indexOfIso2.
            isoList.add(country.iso2);
        }
        adapter.setItems(isoList);

        List<String> selectedIsoList = adapter.getSelectedItems();
        // Scroll to the first selected ISO code, if any
        if (!selectedIsoList.isEmpty())
            listView.setSelection(adapter.allItems.indexOf(selectedIsoList.get(0)));
    }


    @Override
    public CheckableListAdapter<String> createAdapter(Bundle savedInstanceState) {

        CheckableListAdapter.ItemBinder<String> binder = new CheckableListAdapter.ItemBinder<String>() {
            @Override
            public void bindView(String isoValue, CheckableListAdapter.ViewHolder holder) {
                // A row without a text view is left untouched, flag included.
                if (holder.text != null) {
                    int countryIndex = countryList.indexOfIso2(isoValue);
                    Country country = countryList.get(countryIndex);

                    String displayText = toText(isoValue);

                    holder.text.setText(displayText);

                    // Flag from country code
                    ImageView imageview = (ImageView) holder.root.findViewById(R.id.CountryFlag);
                    // Locale.ROOT keeps the lowercasing independent of the device language; iso2
                    // GB gives country_gb.
                    final String drawableFlagName = "country_" + country.iso2.toLowerCase(Locale.ROOT);

                    //Save all flags drawable id in cache map
                    if (!flagIdCache.containsKey(drawableFlagName)) {
                        // getIdentifier returns 0 when no drawable has that name; the 0 is cached
                        // too, so each name is looked up only once.
                        int id = getResources().getIdentifier(drawableFlagName, "drawable", getPackageName());
                        flagIdCache.put(drawableFlagName, id);
                    }

                    imageview.setImageResource(flagIdCache.get(drawableFlagName));
                }
            }

            @Override
            public String toText(String isoValue) {
                int countryIndex = countryList.indexOfIso2(isoValue);
                Country country = countryList.get(countryIndex);

                //Removing the parentheses and their content text
                String cleanName = country.name.replaceAll("\\s*\\([^)]*\\)", "").trim();
                // Each group is removed on its own with its leading whitespace: "A (x) B (y)"
                // becomes "A B", giving "A B (+44)" for dial code 44.
                return String.format("%s (+%d)", cleanName, country.dialCode);
            }
        };

        // Rows use the country layout, which holds the CountryFlag image view that the binder
        // fills.
        return new SingleSelectAdapter<>(String.class,
                savedInstanceState,
                binder,
                R.layout.basic_list_item_country);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

}
