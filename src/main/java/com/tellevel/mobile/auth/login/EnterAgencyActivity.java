/*
 * Agency sign-in screen: the user types a subdomain, onClick validates it and asks the view model
 * to look it up, and onAgencyLookupComplete then either finishes right away for AGENCY_ONLY,
 * starts the native login as request 1, or opens the agency's login page in a browser tab. A
 * completion token from that tab arrives in onNewIntent and is handed to the view model as a
 * session cookie. Results for request 2 carry account data, which onActivityResult saves through
 * AuthManager before finishing. The busy flag and setBusy lock input while work runs, and
 * agencyDomain survives recreation through saved state.
 */
package com.tellevel.mobile.auth.login;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.tellevel.mobile.auth.api.v2.AxonSessionCookie;
import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.model.Agency;
import com.tellevel.mobile.auth.model.Subscriber;
import com.tellevel.mobile.sdk.ui_components.ProgressButton;
import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;

import events.AuthEventListener;

import util.StringSanitizer;

import app.widgets.MessageDialogFragment;
import app.widgets.NavBar;

import app.activity.ToolbarActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import auth.BasicCookieJar;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import app.login2.AgencyObserver;
import app.login2.AuthToken;
import app.login2.EnterAgencyViewModel;
import app.login2.EnterAgencyViewModelFactory;
import app.login2.LatchOrActivityObserver;
import app.login2.ReportEnqueueHandler;

public class EnterAgencyActivity extends ToolbarActivity implements TextWatcher, View.OnClickListener,
        NavBar.NavBarListener, View.OnLongClickListener {
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;
    @Inject
    public AuthManager authAccountManager;
    @Inject
    public AuthEventListener authEventListener;
    public View domainSuffixView;
    public EditText agencyInput;
    public ProgressButton continueButton;
    /**
     * Holds only the subdomain label without ".ixlevik.com". onClick appends the suffix and
     * onCreate strips it from the launch extra.
     */
    public String agencyDomain;
    /**
     * Last animator started on the sign-in label by showError or onAgencyLookupComplete, kept so
     * onPause can cancel it.
     */
    public ViewPropertyAnimatorCompat pendingAnimation;
    /**
     * From the CLIENT_AUTH_ID launch extra; forwarded to the native login extras and written into
     * the federated login query.
     */
    public int clientAuthId;
    public final Logger logger = LoggerFactory.getLogger("EnterAgencyActivity");
    /**
     * From the TOKEN_TYPE launch extra and may be null; it picks the title, the AGENCY_ONLY
     * shortcut, and whether a bearer token is saved after login.
     */
    public LoginType authorizationType;
    /**
     * True while input is locked; setBusy changes the views only when this flag actually flips.
     */
    public boolean busy;
    public TextView signInLabel;
    public EnterAgencyViewModel viewModel;
    @Inject
    public EnterAgencyViewModelFactory viewModelFactory;
    /**
     * From SHOULD_BYPASS_SSO; it takes effect only when the agency also reports isAdmSsoBypass.
     */
    public boolean bypassSso;

    /**
     * Enables continue only for non-empty input; runs after every edit and once in onCreate.
     */
    public final void updateContinueButtonState() {
        continueButton.setEnabled(agencyInput.getText().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String original = s.toString();
        String stripped = s.toString().replaceFirst("^https?://", "");
        if (!original.equals(stripped)) {
            agencyInput.setText(stripped);
        }
        updateContinueButtonState();
    }

    /**
     * Unlocks the screen, shows the message and shakes the label: CycleInterpolator(4) over 500 ms
     * swings translationX around 20 px four times and ends back at 0.
     */
    public void showError(String errorMsg) {
        continueButton.stopLoading();
        setBusy(false);

        final TextView label = signInLabel;
        label.setText(errorMsg);

        ViewPropertyAnimatorCompat anim = ViewCompat.animate(label);
        anim.translationX(20.0F);
        CycleInterpolator interpolator = new CycleInterpolator(4.0F);
        anim.setInterpolator(interpolator);
        anim.setDuration(500L);

        pendingAnimation = anim;
    }

    /**
     * Pairs the slide-out-bottom exit with the slide-in-bottom entry set at the start of onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.do_nothing, R.anim.abc_slide_out_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        logger.debug("onActivityResult({}, {}, {})", requestCode, resultCode, data);

        // Request 2 returns account data; a RESULT_OK result is expected to carry SUBSCRIBER,
        // whose fields are read directly. Any other result code, or no data, ends as a failure.
        if (requestCode == 2) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("EMAIL_ADDRESS")) {
                data.getStringExtra("EMAIL_ADDRESS");
            }

            if (resultCode == Activity.RESULT_OK && data != null) {
                Subscriber subscriber = data.getParcelableExtra("SUBSCRIBER");
                String username = subscriber.username;
                String guid = subscriber.guid;
                String authToken = data.getStringExtra("authtoken");
                Date authExpiration = (Date) data.getSerializableExtra("AUTH_EXPIRATION");
                String agencyDomain = data.getStringExtra("AGENCY_DOMAIN");
                AxonSessionCookies cookies = data.getParcelableExtra("COOKIE");

                // When the result has no agency domain, the typed subdomain plus ".ixlevik.com"
                // is put back into the result.
                if (agencyDomain == null || agencyDomain.trim().isEmpty()) {
                    if (this.agencyDomain != null && !this.agencyDomain.trim().isEmpty()) {
                        data.putExtra("AGENCY_DOMAIN", this.agencyDomain + ".ixlevik.com");
                    }
                }

                // All four values are required. When one is missing, a non-empty username or token
                // is logged as ***, nothing is saved, and the activity stays open with input
                // unlocked.
                if (username == null || authToken == null || authorizationType == null || guid == null) {
                    logger.warn("missing field, username: " + (!TextUtils.isEmpty(username) ? "***" : username)
                            + ", authToken: " + (!TextUtils.isEmpty(authToken) ? "***" : authToken)
                            + ", tokenType: " + authorizationType
                            + ", userGuid: " + StringSanitizer.sanitize(guid));
                } else {
                    // These puts happen before getExtras so the bundle handed to
                    // addOrUpdateAccount includes them and the AGENCY_DOMAIN fallback above.
                    data.putExtra("SSO_AUTHENTICATOR_VERSION", String.valueOf(1));
                    data.putExtra("KEY_REGION_UI_TRACKING", authAccountManager.isRegionUiTracking());
                    Bundle bundle = data.getExtras();

                    Account account = authAccountManager.addOrUpdateAccount(username, bundle);
                    // A null account means the save failed; the screen stays open instead of
                    // finishing.
                    if (account == null) {
                        logger.warn("Could not create/update account");
                    } else {
                        authAccountManager.saveSubscriber(subscriber);
                        authAccountManager.saveAuthToken(cookies);
                        // CookieSession logins keep only the session cookies; other types also
                        // store the token with its expiration.
                        if (authorizationType != LoginType.CookieSession) {
                            authAccountManager.saveAuthToken(new AuthToken(authorizationType, authToken, authExpiration));
                        }
                        authAccountManager.loadAccount(account);

                        // Only a BasicCookieJar listener reloads cookies, after they were saved
                        // above.
                        if (authEventListener instanceof BasicCookieJar) {
                            ((BasicCookieJar) authEventListener).loadAuthCookies(authAccountManager);
                        }
                        finishWithSuccess();
                    }
                }
            } else {
                finishWithFailure();
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                finishWithSuccess();
            } else {
                finishWithFailure();
            }
        } else {
            logger.warn("?? requestCode not handled: " + requestCode);
        }
        // Runs for every request code, including unhandled ones.
        setBusy(false);
    }

    @Override
    public void onBackPressed() {
        // Defers to default back handling; if that finishes the activity without an earlier
        // setResult, the caller receives RESULT_CANCELED.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == continueButton) {
            // Input is trimmed and lowercased, so " Foo" becomes "foo.ixlevik.com". Both checks
            // below must pass: the name must be a valid domain name, and the https URL must match
            // Patterns.WEB_URL.
            String suffix = agencyInput.getText().toString().trim().toLowerCase(Locale.ROOT);
            String domainName = suffix + ".ixlevik.com";

            String urlString = "https://" + domainName;

            boolean validDomain = Patterns.DOMAIN_NAME.matcher(domainName).matches();

            if (!validDomain) {
                showError(getString(R.string.error_invalid_subdomain));
            } else if (Patterns.WEB_URL.matcher(urlString).matches()) {
                // Only the bare subdomain is kept, the form that onSaveInstanceState stores and
                // onCreate pre-fills.
                agencyDomain = suffix;
                EnterAgencyViewModel model = viewModel;
                model.lookupAgency(domainName);
                continueButton.startLoading();
                // Input stays locked from here until showError, onAgencyLookupComplete or
                // onActivityResult calls setBusy(false).
                setBusy(true);

                signInLabel.setText(R.string.checking_agency_subdomain);
            } else {
                logger.warn("invalid URL entered");
                showError(getString(R.string.error_invalid_subdomain));
            }
        } else if (v == domainSuffixView) {
            View target = agencyInput;
            // The keyboard is requested only if the input actually took focus.
            if (target.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.do_nothing);

        // Injection runs before super.onCreate, so viewModelFactory and authAccountManager are set
        // before any code below uses them.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        logger.debug("EnterAgencyActivity::onCreate()");

        setContentView(R.layout.enter_agency);

        // Reuse the stored view model or create it with the injected factory
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EnterAgencyViewModel.class);

        navBar.listener = this;
        navBar.setIconRes(R.drawable.ic_close);

        signInLabel = findViewById(R.id.SignInlabel);
        signInLabel.setOnLongClickListener(this);

        continueButton = findViewById(R.id.AgencyContinueButton);
        continueButton.setOnClickListener(this);

        domainSuffixView = findViewById(R.id.AgencyDomainSuffix);
        domainSuffixView.setOnClickListener(this);

        agencyInput = findViewById(R.id.AgencyInput);
        agencyInput.addTextChangedListener(this);
        agencyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard hides it and follows the same path as tapping continue;
                // other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    onClick(continueButton);
                    return true;
                }
                return false;
            }
        });

        bypassSso = getIntent().getBooleanExtra("SHOULD_BYPASS_SSO", false);
        Bundle extras = getIntent().getExtras();
        Boolean shouldLockLandscape = null;
        // The landscape request is read only on first creation. Launch extras must be present,
        // since extras is read below without a null check.
        if (savedInstanceState == null) {
            shouldLockLandscape = extras.getBoolean("SET_IN_LANDSCAPE", false);
        }
        if (shouldLockLandscape != null && shouldLockLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        String agencyFromLogin = null;
        if (extras != null) {
            agencyFromLogin = extras.getString("AGENCY_DOMAIN");
        }
        // Saved state takes precedence over the launch extra. The extra counts only with the
        // ".ixlevik.com" suffix: "agency.ixlevik.com" gives "agency", and anything else gives
        // null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("AGENCY_SUBDOMAIN")) {
                agencyDomain = savedInstanceState.getString("AGENCY_SUBDOMAIN");
            }
        } else if (agencyFromLogin != null) {
            agencyDomain = agencyFromLogin.endsWith(".ixlevik.com") ? agencyFromLogin.substring(0,
                    agencyFromLogin.lastIndexOf(".ixlevik.com")) : null;
        }
        extras.getString("authAccount");
        // Bundle.getInt returns 0 for a missing key, so an absent CLIENT_AUTH_ID passes this
        // check; only negative ids throw.
        clientAuthId = extras.getInt("CLIENT_AUTH_ID");
        if (clientAuthId < 0) {
            throw new IllegalArgumentException("Unknown auth client " + clientAuthId);
        }

        authorizationType = (LoginType) extras.getSerializable("TOKEN_TYPE");

        if (agencyDomain != null) {
            // setText also fires afterTextChanged, which updates the button; the call below covers
            // the case with no pre-filled text.
            agencyInput.setText(agencyDomain);
        }

        updateContinueButtonState();

        if (authorizationType == LoginType.AGENCY_ONLY) {
            navBar.setTitleRes(R.string.agency_lookup);
        } else {
            navBar.setTitleRes(R.string.login_title);
        }

        busy = false;

        // On first creation only, SEND_TO_LOGIN skips the lookup by reusing the agency stored in
        // AuthManager, which needs a non-empty subdomain; this runs before the observers below are
        // registered.
        if (savedInstanceState == null) {
            Boolean sendToLogin = extras.getBoolean("SEND_TO_LOGIN", false);
            if (sendToLogin != null && sendToLogin) {
                if (TextUtils.isEmpty(agencyDomain)) {
                    logger.warn("missing agency domain, cannot skip to login");
                } else {
                    Agency agency = authAccountManager.getAgency();
                    if (agency != null) {
                        onAgencyLookupComplete(agency);
                    } else {
                        logger.warn("missing agency, cannot skip to login");
                    }
                }
            }
        }

        // LiveData hands a value it already holds to a new observer once the activity is started,
        // so after recreation any agency, error or login value still held is delivered again.
        viewModel.getAgency().observe(this, new AgencyObserver(this));

        viewModel.getError().observe(this, new ReportEnqueueHandler(this));

        viewModel.getLoggedIn().observe(this, new LatchOrActivityObserver(this));
    }

    @Override
    public boolean onLongClick(View v) {
        // Long-pressing the label shows the app label and versionName:versionCode in a toast;
        // false is returned in every case, so the long click is never consumed.
        if (v == signInLabel) {
            ApplicationInfo info = getApplicationInfo();
            try {
                PackageManager pm = getPackageManager();
                PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
                String version = pinfo.versionName;

                String out = getString(R.string.enter_agency_app_debug_info,
                        info.loadLabel(getPackageManager()),
                        version + ":" + pinfo.versionCode);

                Toast t = Toast.makeText(this, out, Toast.LENGTH_LONG);
                t.show();
            } catch (PackageManager.NameNotFoundException e) {
                logger.error("", e);
            }
            return false;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The completion token from the browser login lands here. A missing expiry defaults to -1,
        // which is logged but still passed on; a missing or empty token does nothing.
        Bundle extras = intent.getExtras();
        String cookie = extras.getString("EXTRA_INTENT_URL_COMPLETION_TOKEN");
        long cookieExpiry = extras.getLong("EXTRA_INTENT_URL_COMPLETION_TOKEN_EXPIRY", -1L);
        logger.debug("onNewIntent() token present: {}, timestamp present: {}",
                !TextUtils.isEmpty(cookie), cookieExpiry > -1L);

        if (cookieExpiry == -1L) {
            logger.warn("Intent URL result is missing the expiry timestamp");
        }
        if (!TextUtils.isEmpty(cookie)) {
            setBusy(true);
            EnterAgencyViewModel model = viewModel;
            LoginType authType = authorizationType;
            AxonSessionCookie sessionCookie = AxonSessionCookie.createAxonCookie(cookie, cookieExpiry);
            model.completeLogin(sessionCookie, authType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels whichever label animation is still in flight so it does not keep running after
        // the screen is paused.
        if (pendingAnimation != null) {
            pendingAnimation.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when set; onCreate reads it back from AGENCY_SUBDOMAIN ahead of the launch
        // extra.
        if (agencyDomain != null) {
            outState.putString("AGENCY_SUBDOMAIN", agencyDomain);
        }
    }

    @Override
    public void onItemClick2(View view, int position) {
        // Only position 1 leads to back navigation; other positions are ignored.
        if (position == 1) {
            onBackPressed();
        }
    }

    @Override
    public void onItemAltClick(View view, int position) {
    }

    /**
     * Unlocks input, fades the label out and back in with its prompt, then chooses how to
     * continue; agency must be non-null since its id is logged first.
     */
    public final void onAgencyLookupComplete(Agency agency) {
        logger.info("Lookup complete for agency {}", StringSanitizer.sanitize(agency.getId()));
        continueButton.stopLoading();

        setBusy(false);

        final TextView label = signInLabel;
        final Activity activity = this;

        final String labelText = getString(R.string.enter_agency_label);
        ViewPropertyAnimatorCompat viewAnimator = ViewCompat.animate(label);
        viewAnimator.alpha(0.0F);
        // Once faded out, the label shows its prompt again and fades back in.
        viewAnimator.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                label.setText(labelText);
                ViewCompat.animate(label).alpha(1.0F).setListener(null);
            }
        });
        pendingAnimation = viewAnimator;

        // For AGENCY_ONLY the lookup is the whole job: the screen finishes with success right
        // away.
        if (authorizationType == LoginType.AGENCY_ONLY) {
            finishWithSuccess();
        } else {
            // Intent.getExtras returns a copy, so these puts reach only the native login intent
            // and leave this activity's own intent unchanged.
            Bundle extras = getIntent().getExtras();
            extras.putString("AGENCY_DOMAIN", agency.getDomain());
            extras.putString("AGENCY_NAME", agency.getName());
            extras.putString("AGENCY_ID", agency.getId());
            extras.putInt("CLIENT_AUTH_ID", clientAuthId);

            // Native login runs for non-federated agencies, or when both the agency and the caller
            // allow bypass; a federated agency with isAdmSsoBypass true but no SHOULD_BYPASS_SSO
            // still goes to the browser.
            boolean shouldBypassSso = agency.isAdmSsoBypass() && bypassSso;
            if (!agency.isFederated() || shouldBypassSso) {
                Intent intent = new Intent(activity, NativeLoginActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, 1);
            } else {
                String domainName = agency.getDomain();

                // complete the federated login in a custom tab
                String returnUrl = getPackageName().toUpperCase(Locale.ROOT).replace(".", "_").replace("COM_", "ANDROID_");
                // With clientAuthId 7 the query ends in
                // auth_client=7&return_url=ANDROID_EXAMPLE_APP.
                String loginUrl = "https://" + domainName + "/?class=UIX&proc=Login&auth_client=" + clientAuthId + "&return_url=" + returnUrl;

                // A Custom Tab intent with the extras that androidx.browser's builder sets.
                Intent tabIntent = new Intent(Intent.ACTION_VIEW);
                // A fresh intent has no extras, so a null session binder is always added; that
                // extra is what marks a VIEW intent as a Custom Tab request.
                if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    tabIntent.putExtras(sessionBundle);
                }
                tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                tabIntent.putExtras(new Bundle());
                tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Intent launchIntent = tabIntent;

                try {
                    launchIntent.setData(Uri.parse(loginUrl));
                    startActivity(launchIntent, null);
                } catch (ActivityNotFoundException e) {
                    // With no browser to handle the VIEW intent, a message dialog replaces any
                    // earlier one tagged dialog, and input is already unlocked so the user can try
                    // again.
                    logger.warn("No activity found to launch custom tab to complete login.");
                    String title = getString(R.string.alert_login_failed);
                    String message = getString(R.string.error_cannot_login_without_web_browser);
                    FragmentManager fm = getSupportFragmentManager();
                    DialogFragment prev = (MessageDialogFragment) fm.findFragmentByTag("dialog");
                    if (prev != null) {
                        prev.dismiss();
                    }
                    DialogFragment dialog = MessageDialogFragment.newInstance(title, message);
                    dialog.show(fm, "dialog");
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with the current login type and broadcasts LOGIN_SUCCEEDED before
     * finishing.
     */
    public final void finishWithSuccess() {
        Intent intent = new Intent();
        intent.putExtra("TOKEN_TYPE", authorizationType);
        int result = Activity.RESULT_OK;
        setResult(result, intent);
        sendBroadcast(new Intent("com.tellevel.mobile.auth.LOGIN_SUCCEEDED"));
        finish();
    }

    /**
     * Returns RESULT_CANCELED with the TOKEN_TYPE read straight from the launch intent and
     * broadcasts LOGIN_FAILED.
     */
    public final void finishWithFailure() {
        Intent intent = new Intent();
        intent.putExtra("TOKEN_TYPE", getIntent().getSerializableExtra("TOKEN_TYPE"));
        int result = Activity.RESULT_CANCELED;
        setResult(result, intent);
        sendBroadcast(new Intent("com.tellevel.mobile.auth.LOGIN_FAILED"));
        finish();
    }

    /**
     * Acts only on a real change, so repeated calls with the same value do nothing; the continue
     * button and the input are toggled together.
     */
    public void setBusy(boolean busy) {
        if (this.busy && !busy) {
            this.busy = false;
            continueButton.setEnabled(true);
            agencyInput.setEnabled(true);
        } else if (!this.busy && busy) {
            this.busy = true;
            continueButton.setEnabled(false);
            agencyInput.setEnabled(false);
        }
    }
}
