/*
 * Decides at launch whether to resume an existing session or show the login screen, and then
 * relays the sign-on result. When forceLogin is false, OAuth is ready and the active network is
 * connected, onCreate only calls initSession and sets no layout. Otherwise it inflates the home
 * layout and builds a LoginPresenter with this activity as both model and view. It wires the
 * buttons through setPresenter and then starts the presenter. onLoginResult launches the sign-on
 * flow with request code 1. onActivityResult sends that result to initSession on success, or to
 * onLoginFailed, which recreates the activity.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.settings.DialogActivity;
import app.settings.EulaClickListener;
import app.settings.LoginClickListener;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.ixlevik.axon.devicemanager.LogoutHelper;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;
import app.devicesetup.ui.LoginView;
import connectivity.NetworkMonitor;
import app.login.BasePresenter;
import app.login.LoginPresenter;
import base.BaseView;
import app.ui2.ResourceStrings;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class LoginActivity extends DialogActivity implements LoginView, BaseView {

  public static final int FLAG_NONE = 0;

  @Inject
  public SignOnHelper authLauncher;

  @Inject
  public LogoutHelper sessionStore;

  @Inject
  public NfcManager deviceStore;

  @Inject
  public ResourceStrings loginTracker;

  @Inject
  public NetworkMonitor connectivityService;

  public LoginPresenter loginPresenter;

  /**
   * NEW_TASK together with CLEAR_TASK starts login in a cleared task, so the earlier back stack is
   * dropped. Passing true for forceLogin skips the session-resume shortcut in onCreate.
   */
  public static Intent createIntent(Context context, boolean forceLogin) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("forceLogin", forceLogin);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The entry animation is set before super.onCreate so that it applies to this activity's
    // opening.
    overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.do_nothing);
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);

    Intent intent = getIntent();
    boolean forceLogin = intent.getBooleanExtra("forceLogin", false);

    // For example, forceLogin set to true makes ready false, so the login UI appears even when
    // OAuth state is ready.
    boolean ready = !forceLogin && sessionStore.app.isOAuthReady();
    boolean connected = false;
    // The network is checked only when a session could be resumed. A null NetworkInfo, meaning
    // there is no active network, counts as not connected.
    if (ready) {
      NetworkInfo networkInfo = connectivityService.connectivityManager.getActiveNetworkInfo();
      connected =  networkInfo != null && networkInfo.isConnected();
    }

    // In this branch no content view is set and loginPresenter stays null.
    if (ready && connected) {
      sessionStore.app.initSession();
    } else {
      setContentView(R.layout.activity_home);

      LoginPresenter presenter =
          new LoginPresenter(sessionStore, deviceStore, loginTracker);
      loginPresenter = presenter;
      presenter.model = this;
      presenter.view = this;
      // setPresenter runs before start, so the login and EULA click listeners are in place before
      // the presenter starts.
      setPresenter(loginPresenter);
      loginPresenter.start();
    }
  }

  @Override
  public void setPresenter(BasePresenter presenter) {
    LoginPresenter login = (LoginPresenter) presenter;
    findViewById(R.id.loginButton).setOnClickListener(new LoginClickListener(this));
    findViewById(R.id.eula_text).setOnClickListener(new EulaClickListener(this));
    // Records a screen view named "Home".
    viewModelFactory.tracker.trackScreen("Home");
  }

  @Override
  public void finish() {
    // loginPresenter is null when onCreate took the session-resume path, so it is detached only if
    // it was created.
    if (loginPresenter != null) {
      loginPresenter.detachView2();
    }

    super.finish();
    // The exit animation is set after super.finish so it covers the closing transition.
    overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_rtl);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 is the one onLoginResult uses for the sign-on intent.
    if (requestCode == 1) {
      // Authorization needs both a non-null result intent and RESULT_OK. A cancelled flow
      // therefore goes to onLoginFailed.
      boolean authorized = data != null && resultCode == RESULT_OK;
      LoginPresenter presenter = loginPresenter;
      if (presenter == null) {
        return;
      }
      // A presenter whose model was cleared only logs a warning, and neither a session nor a retry
      // starts.
      if (presenter.model == null) {
        presenter.logger.warn("ui detached before login completes");
      } else if (authorized && presenter.deviceManager.app.isOAuthReady()) {
        presenter.deviceManager.app.initSession();
      } else {
        // The model is this activity, set in onCreate, so a failure ends in recreate.
        presenter.model.onLoginFailed();
      }
    }
  }

  @Override
  public void unbind() {

  }

  @Override
  public void onLoginFailed() {
    // recreate runs onCreate again with the same intent, which shows the login screen again unless
    // a session can now be resumed.
    recreate();
  }

  @Override
  public void onLoginResult(boolean success, SignOnHelper.LoginFlow flow) {
    // The result comes back to onActivityResult under request code 1.
    startActivityForResult(authLauncher.createEnterAgencyIntent(flow.getLoginType(), false), 1);
  }
}
