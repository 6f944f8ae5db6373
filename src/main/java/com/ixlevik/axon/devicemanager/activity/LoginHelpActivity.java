package com.ixlevik.axon.devicemanager.activity;

import android.os.Bundle;
import android.view.View;

import app.settings.SetupActivity;
import com.ixlevik.axon.devicemanager.R;
import transition.ClientCommand2;
import app.widgets.NavBar;

public class LoginHelpActivity extends SetupActivity implements NavBar.NavBarListener {

  @Override
  public void finish() {
    super.finish();
    ClientCommand2 command = ClientCommand2.exitTransition();
    // Applied after super.finish() so the exit pair replaces the default close animation.
    overridePendingTransition(command.enterAnim, command.exitAnim);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ClientCommand2 command = ClientCommand2.enterTransition();
    // The enter pair is set before the activity is created.
    overridePendingTransition(command.enterAnim, command.exitAnim);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login_help);
    initViews();
    navBar.listener = this;
    navBar.setIconRes(R.drawable.ic_close);
    navBar.setTitleRes(R.string.create_an_account);
    analytics.tracker.trackScreen("Get Help");
  }

  @Override
  public void onItemClick2(View view, int position) {
    // Only position 1 closes the screen, through the normal back handling; other positions are
    // ignored.
    if (position == 1) {
      onBackPressed();
    }
  }

  @Override
  public void onItemAltClick(View view, int position) {

  }
}
