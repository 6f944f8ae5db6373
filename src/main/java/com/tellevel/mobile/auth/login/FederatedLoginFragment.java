/*
 * Runs a federated sign-in inside a WebView and turns the session cookies it ends with into a
 * login. onActivityCreated loads the agency page built from the fragment arguments, and the
 * WebViewClient then checks each page as it finishes. Once a page on the company host finishes
 * after a page off it, the client reads the two session cookies from CookieManager and hands them
 * to the injected LoginService through getSession, with this fragment attached as its listener.
 * HTTP auth challenges are answered from stored WebView credentials or through the nested dialog,
 * which shares the handler, host and realm fields with the client. An overlay blocks input while a
 * result is pending and is hidden on failure.
 */
package com.tellevel.mobile.auth.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tellevel.mobile.auth.api.v2.AxonSessionCookie;
import com.tellevel.mobile.auth.api.v2.AxonSessionCookies;
import com.tellevel.mobile.auth.api.v2.SessionCookie;
import com.ixlevik.axon.devicemanager.R;

import dagger.android.support.AndroidSupportInjection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringSanitizer;

import javax.inject.Inject;

/**
 * Provides Federated login UX.
 */
@Deprecated
public class FederatedLoginFragment extends Fragment implements LoginService.LoginListener {

    public static final Logger logger = LoggerFactory.getLogger("LoginFederatedFragment");
    /**
     * Set in onActivityCreated from getActivity(); used there to hide the toolbar.
     */
    public LoginActivity activity;
    public WebView webView;
    /**
     * Waiting overlay; it stays null until onCreateView, which is why setOverlayVisible checks for
     * null.
     */
    public View overlay;
    /**
     * Becomes true once a page off .ixlevik.com finishes loading. Only after that does an
     * .ixlevik.com page count as the return from SSO. loadAgencyPage resets it.
     */
    public boolean hasLoadedSsoLogin = false;
    /**
     * Handler, host and realm of the latest HTTP auth challenge, kept so HttpAuthDialogFragment
     * can store the typed credentials and proceed on the same request after the dialog closes.
     */
    public HttpAuthHandler httpAuthHandler;
    public String authHost;
    public String authRealm;
    /**
     * Session cookies found at the end of login; written to the saved state under "ev_cookie" and
     * read back in onActivityCreated.
     */
    public AxonSessionCookies cookies;

    /**
     * Injected in onAttach; resetWebViewData also uses it to clear WebView cookies, so injection
     * must have happened before any reset.
     */
    @Inject
    public LoginService presenter;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so presenter is set before any later lifecycle
        // callback can use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.login_federated, container, false);
        webView = v.findViewById(R.id.federated_webview);
        overlay = v.findViewById(R.id.waiting_overlay);
        ProgressBar progressBar = v.findViewById(R.id.waiting_spinner);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        progressDrawable.setColorFilter(getResources().getColor(R.color.axon_gold), PorterDuff.Mode.SRC_IN);
        // Cookies must be accepted, or the session cookies read in onPageFinished would never be
        // stored.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // Returning true marks every console message as handled, so page console output is not
        // logged.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView1, int code, String description, String aFailingUrl) {
                logger.error("onReceivedError: code:{} description: {} url: {}", code, description, StringSanitizer.sanitizeUrl(aFailingUrl));
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView webView1, HttpAuthHandler handler, String host, String realm) {
                logger.debug("onReceivedHttpAuthRequest() host: {} realm: {}", StringSanitizer.sanitizeHost(host), realm);
                // The challenge is kept in fields first so the dialog path can reach it after this
                // callback returns.
                httpAuthHandler = handler;
                authHost = host;
                authRealm = realm;
                setOverlayVisible(true);
                String[] credentials = webView1.getHttpAuthUsernamePassword(host, realm);
                // Saved credentials for this host and realm are sent only if the handler reports
                // them usable; a null lookup or an unusable pair falls back to the dialog, and the
                // overlay set above stays up meanwhile.
                if (credentials != null && handler.useHttpAuthUsernamePassword()) {
                    handler.proceed(credentials[0], credentials[1]);
                } else {
                    showAuthDialog();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // A request without a URL is logged with an empty string.
                String scrubbedUrl = request.getUrl() != null ? StringSanitizer.sanitizeUrl(request.getUrl().toString()) : "";
                logger.warn("onReceivedHttpError() request: {} response: {}", scrubbedUrl, errorResponse.getStatusCode());
            }

            @Override
            public void onReceivedSslError(WebView webView1, SslErrorHandler handler, SslError error) {
                logger.error("onReceivedSslError() error: {}", error);
                // The default handling cancels the load, so a page with a certificate error never
                // reaches the cookie check.
                super.onReceivedSslError(webView1, handler, error);
            }


            @Override
            public void onPageStarted(WebView webView1, String url, Bitmap favicon) {
                super.onPageStarted(webView1, url, favicon);
                logger.trace("page started loading: {}", StringSanitizer.sanitizeUrl(url));
                if (isCompanyHost(url)) {
                    // block clicks until the fragment has found the cookie
                    setOverlayVisible(true);
                }
            }

            @Override
            public void onPageFinished(WebView webView1, String url) {
                super.onPageFinished(webView1, url);
                logger.debug("page finished loading: {} hasLoadedSsoLogin: {}", StringSanitizer.sanitizeUrl(url), hasLoadedSsoLogin);

                // Pages can still finish after the fragment detaches; then only a warning is
                // logged.
                if (getActivity() != null) {
                    // this is where the redirect should happen.
                    boolean isUrlRedirectToEvidenceCom = isCompanyHost(url);
                    // Reaching .ixlevik.com after SSO is taken as the end of login, and the
                    // session cookies are read from it.
                    if (hasLoadedSsoLogin && isUrlRedirectToEvidenceCom) {
                        // Example: a cookie string "a=1; b=2" splits into "a=1" and " b=2", and
                        // the trim below drops the leading space before parsing. A null string,
                        // returned when no cookie is set for the URL, yields no pairs.
                        String cookieStrings = CookieManager.getInstance().getCookie(url);
                        String[] cookies = cookieStrings != null ?
                                cookieStrings.split(";") :
                                new String[0];
                        AxonSessionCookie primary = null;
                        AxonSessionCookie secondary = null;
                        logger.trace("Cookies for {}", StringSanitizer.sanitizeUrl(url));
                        for (String cookiePair : cookies) {
                            Pair<String, String> nv = SessionCookie.nameValueFromHeader(cookiePair.trim());
                            logger.trace("cookie: {}", nv.first);
                            // Only these two names are kept; if a name repeats, the later pair
                            // wins.
                            if ("TASEREVIDENCECOM".equals(nv.first)) {
                                secondary = AxonSessionCookie.createTaserCookie(nv.second, -1L);
                            }
                            if ("AXONSESSION".equals(nv.first)) {
                                primary = AxonSessionCookie.createAxonCookie(nv.second, -1L);
                            }
                        }
                        AxonSessionCookies cookies1 = null;
                        // Both cookies are required; with either one missing, the else branch
                        // below reports a permission failure and resets the web view.
                        if (secondary != null && primary != null) {
                            logger.debug("found both cookies");
                            logger.debug("resetWebview()");
                            resetWebViewData();
                            loadAgencyPage();
                            cookies1 = new AxonSessionCookies(secondary, primary);
                        }
                        if (cookies1 != null) {
                            setOverlayVisible(true);
                            logger.debug("Found cookie, completing login");
                            getArguments().putParcelable("ev_cookie", cookies1);
                            FederatedLoginFragment.this.cookies = cookies1;
                            webView.stopLoading();
                            setOverlayVisible(true);
                            presenter.attach(FederatedLoginFragment.this);
                            presenter.getSession(cookies1);
                        } else {
                            logger.debug("no cookie found after loading sso and then redirecting.. Assuming permission error");
                            // Passing true makes onLoginFailed clear the web view data and reload
                            // the agency page, so the user can start over.
                            onLoginFailed(getString(R.string.error_login_permission), true);
                        }
                    } else {
                        // A finished page off the company host sets the flag, so the next
                        // company-host page to finish is read for cookies.
                        if (!isUrlRedirectToEvidenceCom) {
                            hasLoadedSsoLogin = true;
                        }
                        // The overlay stays up on .ixlevik.com pages. Off .ixlevik.com it
                        // stays up only while the "dialog" fragment is visible.
                        setOverlayVisible(
                                isUrlRedirectToEvidenceCom ||
                                        (getFragmentManager() != null &&
                                                (getFragmentManager().findFragmentByTag("dialog") != null) &&
                                                getFragmentManager().findFragmentByTag("dialog").isVisible()));
                    }
                } else {
                    logger.warn("activity is null on page finished");
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String stringUrl) {
                // Returning false lets the WebView load every navigation itself, so redirects stay
                // inside this WebView where the callbacks above watch them.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        return v;
    }

    public final void loadAgencyPage() {
        if (getArguments() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        String url = "https://" + getArguments().getString("AGENCY_DOMAIN") + "?auth_client=" + getArguments().getInt("CLIENT_AUTH_ID");
        logger.info("loading webview url {}", StringSanitizer.sanitizeUrl(url));
        hasLoadedSsoLogin = false;
        webView.loadUrl(url);
    }


    /**
     * Stops the page, drops the overlay and shows the message through
     * LoginActivity.showLoginError, which hides the overlay as well; when attemptToResetWebview is
     * true it then clears web view data and reloads the agency page. The cast requires the host
     * activity to be a LoginActivity.
     */
    public final void onLoginFailed(final String message, boolean attemptToResetWebview) {
        logger.info("onLoginFailed({})", message);
        webView.stopLoading();
        setOverlayVisible(false);
        LoginActivity rootActivity = ((LoginActivity) getActivity());
        if (rootActivity != null) {
            String title = rootActivity.getString(R.string.alert_login_failed);
            rootActivity.showLoginError(message);
        }
        if (attemptToResetWebview) {
            logger.debug("resetWebview()");
            resetWebViewData();
            loadAgencyPage();
        }
    }

    /**
     * Clears the cache including disk files, form data, cookies through the presenter, and the
     * WebView database's saved HTTP auth credentials and form data, so a later challenge finds no
     * stored pair and goes to the dialog.
     */
    public final void resetWebViewData() {
        logger.debug("resetWebViewData()");
        webView.clearCache(true);
        webView.clearFormData();
        presenter.clearWebViewCookies();
        WebViewDatabase db = WebViewDatabase.getInstance(getContext());
        db.clearHttpAuthUsernamePassword();
        db.clearFormData();
    }


    /**
     * Runs on every creation, including after recreation, so the agency page is loaded again each
     * time while saved cookies come back from "ev_cookie". The host layout must contain the
     * toolbar view, since its lookup result is used directly.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = ((LoginActivity) getActivity());
        setOverlayVisible(true);
        if (savedInstanceState != null) {
            cookies = savedInstanceState.getParcelable("ev_cookie");
        }
        View actionBar = activity.findViewById(R.id.action_bar_toolbar);
        actionBar.setVisibility(View.GONE);
        String userVisitedBefore = getArguments() != null ? getArguments().getString("authAccount") : null;
        if (TextUtils.isEmpty(userVisitedBefore)) {
            // no known account: start from clean web view data
            resetWebViewData();
        }
        loadAgencyPage();
    }

    /** Whether the URL's host is one of the company's (*.ixlevik.com); a URL without a host is not. */
    static boolean isCompanyHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.endsWith(".ixlevik.com");
    }

    public void setOverlayVisible(boolean visible) {
        if (overlay != null) {
            if (visible) {
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written until a login has found cookies, so onActivityCreated then restores
        // null.
        if (cookies != null) {
            outState.putParcelable("ev_cookie", cookies);
        }
    }


    /**
     * Adds the credential dialog only when no fragment tagged "dialog" exists, so repeated
     * challenges do not stack dialogs; LoginActivity.showLoginError uses the same tag, so while
     * its error dialog is attached no auth dialog is added. The target fragment link lets the
     * dialog reach this fragment's handler fields. With no fragment manager nothing happens.
     */
    public void showAuthDialog() {
        if (getFragmentManager() != null) {
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            final FragmentManager mgr = getFragmentManager();
            FragmentTransaction fragmentTransaction = mgr.beginTransaction();
            if (prev == null) {
                DialogFragment dialog = new HttpAuthDialogFragment();
                dialog.setTargetFragment(this, 1);
                dialog.show(fragmentTransaction, "dialog");
            }
        }
    }

    /**
     * Collects a user name and password for the pending HTTP auth challenge and answers it on the
     * target fragment.
     */
    public static class HttpAuthDialogFragment extends DialogFragment implements View.OnClickListener {
        public TextView usernameField;
        public TextView passwordField;
        public Button submitButton;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Back in the dialog is passed to the host activity, which for LoginActivity cancels
            // the whole login rather than just closing the dialog.
            return new Dialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
                    getActivity().onBackPressed();
                }
            };
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.auth_dialog, container, false);
            usernameField = v.findViewById(R.id.HttpAuthUsernameValue);
            passwordField = v.findViewById(R.id.HttpAuthPasswordValue);
            submitButton = v.findViewById(R.id.HttpAuthButtonSubmit);
            submitButton.setOnClickListener(this);
            // Touches outside do not close it, so the dialog ends only through Back or Submit.
            getDialog().setCanceledOnTouchOutside(false);
            return v;
        }

        @Override
        public void onClick(View v) {
            if (v == submitButton) {
                // Requires that showAuthDialog set this fragment as target and that an auth
                // challenge filled httpAuthHandler, authHost and authRealm.
                FederatedLoginFragment target = (FederatedLoginFragment) getTargetFragment();
                String username = usernameField.getText().toString();
                String password = passwordField.getText().toString();
                // The pair is saved for the host and realm first, so a repeat challenge can be
                // answered without the dialog when the handler permits it.
                target.webView.setHttpAuthUsernamePassword(target.authHost, target.authRealm, username, password);
                target.httpAuthHandler.proceed(username, password);
                target.setOverlayVisible(true);
                dismiss();
            }
        }
    }

}
