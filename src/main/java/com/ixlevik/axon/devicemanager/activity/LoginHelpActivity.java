/*
 * Help screen whose nav bar shows a close icon and the "create an account" title.
 * ActivityTransition supplies the animations used when it opens and when it finishes, and the
 * screen view is recorded as "Get Help". A nav-bar click at position 1 acts as back, and other
 * clicks are ignored.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.os.Bundle;
import android.view.View;

import app.settings.SetupActivity;
import com.ixlevik.axon.devicemanager.R;
import app.anim.ActivityTransition;
import app.widgets.NavBar;

public class LoginHelpActivity extends SetupActivity implements NavBar.NavBarListener {

  @Override
  public void finish() {
    super.finish();
    // The exit animation is set after super.finish so it applies to the closing transition.
    ActivityTransition command = ActivityTransition.exit();
    overridePendingTransition(command.enterAnim, command.exitAnim);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The enter animation is set before super.onCreate so it covers the opening.
    ActivityTransition command = ActivityTransition.enter();
    overridePendingTransition(command.enterAnim, command.exitAnim);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login_help);
    initViews();
    // Registering the listener routes nav-bar clicks to onItemClick2.
    viewHelper.listener = this;
    viewHelper.setIconRes(R.drawable.ic_close);
    viewHelper.setTitleRes(R.string.create_an_account);
    viewModelFactory.tracker.trackScreen("Get Help");
  }

  @Override
  public void onItemClick2(View view, int position) {
    // Only position 1 is handled, and every other position does nothing.
    if (position == 1) {
      onBackPressed();
    }
  }

  @Override
  public void onItemAltClick(View view, int position) {

  }
}
