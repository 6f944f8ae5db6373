/*
 * Builds its view model through the injected factory, then watches the view model's logged-in and
 * error streams. On first creation it adds the login fragment with the launch extras. After
 * recreation it reuses the fragment that the fragment manager restored. The nav bar back item and
 * the system back button both end the screen as cancelled. The password reset link is built from
 * the AGENCY_DOMAIN extra.
 */
package com.tellevel.mobile.auth.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.activity.ToolbarActivity;
import app.login2.LoginErrorObserver;
import app.login2.NativeLoginViewModel;
import app.login2.NativeLoginViewModelFactory;
import app.login2.NormalLoginFragment;
import app.login2.ResultObserver;
import app.widgets.MessageDialogFragment;
import app.widgets.NavBar;

import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hosts the username and password form for agencies that sign in without SSO. It returns
 * RESULT_OK once the session is stored, RESULT_CANCELED on back.
 */
public class NativeLoginActivity extends ToolbarActivity implements NavBar.NavBarListener, HasAndroidInjector {
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    public final Logger logger = LoggerFactory.getLogger("NativeLoginActivity");

    /**
     * Returned from androidInjector(), so fragments hosted here are injected through this
     * activity.
     */
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    public Analytics analytics;

    @Inject
    public LoginService loginService;

    @Inject
    public NativeLoginViewModelFactory viewModelFactory;

    public NormalLoginFragment loginFragment;

    public NativeLoginViewModel viewModel;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * NormalLoginFragment looks the view model up through this factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewModelFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the factory and other fields are set before
        // restored fragments or the view model lookup below need them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_root);
        logger.info("onCreate");

        // The one-argument ViewModelProvider uses getDefaultViewModelProviderFactory, so the
        // injected factory builds the view model. The same instance survives recreation.
        viewModel = new ViewModelProvider(this).get(NativeLoginViewModel.class);
        // LiveData sends its latest value to a newly added observer. After recreation, the last
        // result or error is therefore delivered again.
        viewModel.getLoggedIn().observe(this, new ResultObserver(this));
        viewModel.getError().observe(this, new LoginErrorObserver(this));

        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it here too would stack a second copy.
        if (savedInstanceState == null) {
            // The fragment reads TOKEN_TYPE and the agency from the launch extras.
            Bundle extras = getIntent().getExtras();
            loginFragment = new NormalLoginFragment();
            // An empty bundle is used when there are no extras, so the fragment always gets
            // non-null arguments.
            loginFragment.setArguments(extras != null ? new Bundle(extras) : new Bundle());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.FragmentContainer, loginFragment)
                    .commit();
            // Tracked only on first creation, so rotation does not count as a new screen view.
            analytics.trackScreen("Login Native");
        } else {
            Fragment cachedFrag = getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
            // If the container holds some other fragment, loginFragment stays null.
            if (cachedFrag instanceof NormalLoginFragment) {
                loginFragment = (NormalLoginFragment) cachedFrag;
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Makes this activity receive the nav bar's taps through onItemClick2.
        navBar.listener = this;
        navBar.setTitleRes(R.string.login_screen_title);
        navBar.setIconRes(R.drawable.ic_back);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onItemClick2(View view, int position) {
        // Position 1 acts as back; taps at any other position do nothing.
        if (position == 1) {
            onBackPressed();
        }
    }

    @Override
    public void onItemAltClick(View view, int position) {
    }

    /**
     * Each call shows a new dialog under the tag "dialog".
     */
    public void showAlert(String title, String message) {
        MessageDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Opens the agency's password reset page in the browser.
     */
    public void launchResetPassword() throws URISyntaxException {
        String domain = getIntent().getStringExtra("AGENCY_DOMAIN");
        URI uri = new URI("https", domain, "/index.aspx", "class=Subscriber&proc=ForgotPassword", null);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())));
    }
}
