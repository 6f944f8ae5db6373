/*
 * Hosts FederatedLoginFragment and returns the outcome of its login. onCreate reads the start
 * extras, rejects a missing client id and passes account, domain and client id to the fragment as
 * arguments. The fragment reports errors through showLoginError, and OAuthResponseCallback calls
 * finishWithSession with the token. Results reach the caller through setResult and, when started
 * for an AccountManager authenticator, through its AccountAuthenticatorResponse, which finish
 * cancels unless a result was already sent. Subscriber and cookies survive recreation through the
 * saved state.
 */
package com.tellevel.mobile.auth.login;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.activity.ToolbarActivity;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.anim.ActivityTransition;
import app.auth.di.LoginInfo;

import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.model.Subscriber;
import com.tellevel.mobile.sdk.ui_components.ProgressButton;
import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringSanitizer;

import app.util.KeyboardUtils;

import app.widgets.MessageDialogFragment;
import app.widgets.NavBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the federated login fragment.
 */
@Deprecated
public class LoginActivity extends ToolbarActivity
        implements NavBar.NavBarListener, LoginService.LoginView, HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public final Logger logger = LoggerFactory.getLogger("LoginActivity");
    public String regionId;
    public String agencyDomain;
    /**
     * Restored from saved state; OAuthResponseCallback passes subscriber and cookies on to
     * finishWithSession.
     */
    public Subscriber subscriber;
    public String emailAddress;
    public AxonSessionCookies cookies;
    /**
     * Created in onCreate on a fresh start, or looked up in the container after recreation; stays
     * null if the container holds some other fragment.
     */
    public FederatedLoginFragment loginFragment;
    public LoginType tokenType;
    public int clientAuthId;

    public String authAccount;
    /**
     * Non-null until a result or a cancel has been delivered; each path nulls it so the response
     * is answered only once.
     */
    public AccountAuthenticatorResponse accountAuthenticatorResponse;

    @Inject
    public Analytics analytics;

    /**
     * May be null; OAuthResponseCallback stops and re-enables it only when it is set.
     */
    @Nullable
    public ProgressButton progressButton;


    @Inject
    public LoginService presenter;


    @Override
    public void finish() {
        // finishWithSession clears the response before calling finish, so only paths that never
        // delivered a result send the cancel error here.
        if (accountAuthenticatorResponse != null) {
            accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            accountAuthenticatorResponse = null;
        }
        super.finish();
        ActivityTransition anim = ActivityTransition.exit();
        overridePendingTransition(anim.enterAnim, anim.exitAnim);
    }

    @Override
    public void onBackPressed() {
        logger.info("loginCancel");
        KeyboardUtils.hideKeyboard(this, getCurrentFocus());
        // Back, nav bar item 1 and Back in the auth dialog all end here, marking the result
        // canceled.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so fragments restored during it find the
        // injector ready.
        AndroidInjection.inject(this);
        ActivityTransition anim = ActivityTransition.enter();
        overridePendingTransition(anim.enterAnim, anim.exitAnim);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_root);
        logger.info("onCreate");


        Intent intent = getIntent();

        authAccount = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        emailAddress = intent.getStringExtra("EMAIL_ADDRESS");
        agencyDomain = intent.getStringExtra("AGENCY_DOMAIN");
        regionId = intent.getStringExtra("REGION_ID");
        accountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        tokenType = (LoginType) getIntent().getSerializableExtra("TOKEN_TYPE");
        // -1 is the default when the extra is missing, so a missing id fails the check below.
        clientAuthId = intent.getIntExtra("CLIENT_AUTH_ID", -1);

        if (clientAuthId < 0){
            throw new IllegalArgumentException("Unknown auth client " + clientAuthId);
        }

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("arg_subscriber")) {
                subscriber = savedInstanceState.getParcelable("arg_subscriber");
            }
            if (savedInstanceState.containsKey("cookies")) {
                cookies = savedInstanceState.getParcelable("cookies");
            }
        }

        if (accountAuthenticatorResponse != null) {
            // Tells the authenticator caller the request is still in progress while the web login
            // runs.
            accountAuthenticatorResponse.onRequestContinued();
        }

        // Only a fresh start builds the fragment; after recreation the fragment manager restores
        // it and it is only looked up.
        if (savedInstanceState == null) {
            String authAccount = this.authAccount;
            String agencyDomain = this.agencyDomain;
            int clientAuthId = this.clientAuthId;
            FederatedLoginFragment loginFragment = new FederatedLoginFragment();
            Bundle args = new Bundle();
            loginFragment.setArguments(args);
            if (loginFragment.getArguments() != null) {
                loginFragment.getArguments().putString("authAccount", authAccount);
                loginFragment.getArguments().putString("AGENCY_DOMAIN", agencyDomain);
                loginFragment.getArguments().putInt("CLIENT_AUTH_ID", clientAuthId);
            }
            this.loginFragment = loginFragment;
            final FragmentManager mgr = getSupportFragmentManager();
            mgr
                    .beginTransaction()
                    .add(R.id.FragmentContainer, loginFragment)
                    .commit();
            analytics.trackScreen("Login Federated");
            // Landscape is forced only when the caller asks for it.
            if (intent.getBooleanExtra("SET_IN_LANDSCAPE", false)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else {
            Fragment cachedFrag = getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
            if (cachedFrag instanceof FederatedLoginFragment) {
                loginFragment = (FederatedLoginFragment) cachedFrag;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.info("onDestroy()");
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registers this activity so nav bar taps arrive in onItemClick2.
        navBar.listener = this;
        navBar.setTitleRes(R.string.login_screen_title);
        navBar.setIconRes(R.drawable.ic_back);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (subscriber != null) {
            outState.putParcelable("arg_subscriber", subscriber);
        }
        if (cookies != null) {
            outState.putParcelable("cookies", cookies);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick2(View view, int position) {
        // Position 1 acts as Back; other positions do nothing.
        switch (position) {
            case 0:
                break;
            case 1:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemAltClick(View view, int position) {
    }

    @SuppressWarnings("UnusedParameters") // btn handler
    public void showDialog(View _unused) {
        loginFragment.showAuthDialog();
    }

    /**
     * Packs domain, subscriber, email, region, token type, expiry, token and cookies into one
     * bundle used both as the RESULT_OK extras and as the authenticator result; AGENCY_FEDERATED
     * is always true here. Agency Set, plus the subscriber's sanitized UUID when present, go to
     * user and registered properties, and the sanitized partner id goes with the Set Agency event.
     */
    public void finishWithSession(AxonSessionCookies cookies, LoginInfo authToken, Subscriber subscriber) {
        Bundle ecomLoginResultBundle = new Bundle();
        ecomLoginResultBundle.putString("AGENCY_DOMAIN", agencyDomain);
        ecomLoginResultBundle.putParcelable("SUBSCRIBER", subscriber);
        ecomLoginResultBundle.putString("EMAIL_ADDRESS", emailAddress);
        ecomLoginResultBundle.putString("REGION_ID", regionId);
        ecomLoginResultBundle.putBoolean("AGENCY_FEDERATED", true);
        ecomLoginResultBundle.putSerializable("TOKEN_TYPE", authToken.getType());
        ecomLoginResultBundle.putSerializable("AUTH_EXPIRATION", authToken.getExpiresAt());
        ecomLoginResultBundle.putString(AccountManager.KEY_AUTHTOKEN, authToken.getToken());
        ecomLoginResultBundle.putParcelable("COOKIE", cookies);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(ecomLoginResultBundle);
        setResult(RESULT_OK, resultIntent);
        List<AnalyticsEvent> loginAnalytics = new ArrayList<>();
        List<AnalyticsEvent> setAgencyAnalytics = new ArrayList<>();
        loginAnalytics.add(new AnalyticsEvent("Agency Set", true));
        // The subscriber is read back from the result extras, so analytics see what the caller
        // receives; a null subscriber skips both id properties.
        Subscriber assignedAgency = resultIntent.getParcelableExtra("SUBSCRIBER");
        if (assignedAgency != null) {
            setAgencyAnalytics.add(new AnalyticsEvent("Agency ID", StringSanitizer.sanitize(assignedAgency.partnerId)));
            loginAnalytics.add(new AnalyticsEvent("UUID", StringSanitizer.sanitize(assignedAgency.guid)));
        }
        analytics.setUserProperties(loginAnalytics);
        analytics.registerProperties(loginAnalytics);
        analytics.increment("Successful Logins", 1.0);
        analytics.trackEvent("Login Succeeded");
        analytics.trackEvent("Set Agency", setAgencyAnalytics);
        // The response is cleared before finish so finish does not also report a cancel.
        if (accountAuthenticatorResponse != null) {
            accountAuthenticatorResponse.onResult(ecomLoginResultBundle);
            accountAuthenticatorResponse = null;
        }
        finish();
    }

    /**
     * Adds the error dialog under the "dialog" tag without a container view, using
     * commitAllowingStateLoss so it can still be shown after state was saved, at the cost of being
     * lost if the activity is then recreated. It also records failure analytics and hides the
     * fragment's overlay.
     */
    public void showLoginError(String message) {
        MessageDialogFragment errorDialogFragment = MessageDialogFragment.newInstance(getString(R.string.alert_login_failed), message);
        final FragmentManager mgr = getSupportFragmentManager();
        mgr
                .beginTransaction()
                .add(0, errorDialogFragment, "dialog")
                .commitAllowingStateLoss();

        analytics.increment("Failed Logins", 1.0);
        analytics.trackEvent("Login Failed");
        if (loginFragment != null) {
            loginFragment.setOverlayVisible(false);
        }
    }
}
