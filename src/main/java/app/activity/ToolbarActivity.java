/*
 * Adds a navigation bar and toolbar to the pausable activity. onCreate titles the bar with the
 * activity's manifest label. onPostCreate runs after the subclass has set its content, then binds
 * the bar to its view and installs the toolbar as the action bar.
 */
package app.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.widgets.NavBar;

import com.ixlevik.axon.devicemanager.R;

public class ToolbarActivity extends PausableHandlerActivity {

  public NavBar navBar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navBar = new NavBar(getApplicationContext());

    String label = null;
    try {
      label = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA)
              .loadLabel(getPackageManager()).toString();
    } catch (PackageManager.NameNotFoundException e) {
    }
    // If the label lookup fails, the bar keeps its default title.
    if (label != null) {
      navBar.title = label;
      navBar.setTextOrHide(navBar.titleView, label);
    }
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    View view = findViewById(R.id.nav_bar);
    navBar.bindViews(view);
    Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar_toolbar);
    setSupportActionBar(toolbar);
  }
}
