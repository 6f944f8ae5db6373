/*
 * A username and password form for the native login activity. onCreateView inflates the layout,
 * binds the fields and buttons, and gets the view model it shares with the activity.
 * onActivityCreated then stores the activity, replays the loading flag and prefills the username.
 * A text watcher enables submit only when both fields are filled and the password has at least
 * four characters. A submit tap or the keyboard Done action checks the fields and hands them to
 * the view model's login, and the error and result observers later unlock the form through
 * setLoading.
 */
package app.login2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tellevel.mobile.auth.login.LoginType;
import com.tellevel.mobile.auth.login.NativeLoginActivity;
import com.tellevel.mobile.sdk.ui_components.ProgressButton;
import com.ixlevik.axon.devicemanager.R;

import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util.KeyboardUtils;

import java.net.URISyntaxException;
import java.util.Objects;

public class NormalLoginFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE;

    /**
     * Assigned in onActivityCreated and used by onClick for alerts, hiding the keyboard and
     * launching password reset.
     */
    public NativeLoginActivity activity;

    /**
     * Both are read from the fields by captureCredentials. prefillUsername reads username, so a
     * value set before onActivityCreated appears in the form.
     */
    public String username, password;

    public EditText usernameField;

    public EditText passwordField;

    public View forgotPasswordButton;

    public ProgressButton submitButton;

    public NativeLoginViewModel viewModel;

    public final Logger logger = LoggerFactory.getLogger("LoginNormalFragment");

    /**
     * Kept apart from the views, so a loading state set before the views exist is replayed in
     * onActivityCreated.
     */
    public boolean isLoading = false;

    /**
     * Does nothing before onCreateView or when the username is empty. Otherwise it moves focus to
     * the password field, which is the next thing to type.
     */
    public final void prefillUsername() {
        if (this.usernameField != null && !TextUtils.isEmpty(this.username)) {
            this.usernameField.setText(this.username);
            this.passwordField.requestFocus();
        }
    }

    /**
     * Before onCreateView only the flag is recorded. Once the views exist, loading starts the
     * button's progress and disables all four controls, and clearing it re-enables them.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        if (submitButton != null) {
            if (isLoading) {
                submitButton.startLoading();
                usernameField.setEnabled(false);
                passwordField.setEnabled(false);
                forgotPasswordButton.setEnabled(false);
                submitButton.setEnabled(false);
            } else {
                submitButton.stopLoading();
                usernameField.setEnabled(true);
                passwordField.setEnabled(true);
                forgotPasswordButton.setEnabled(true);
                submitButton.setEnabled(true);
            }
        }
    }

    /**
     * Needs onCreateView to have run, since both EditTexts are null before that.
     */
    public final void captureCredentials() {
        this.username = this.usernameField.getText().toString();
        this.password = this.passwordField.getText().toString();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = (NativeLoginActivity)getActivity();
        // Applies a loading state that was recorded before the views were bound.
        setLoading(isLoading);
        prefillUsername();
        // Needs action_bar_toolbar in the activity's layout, or findViewById returns null here.
        getActivity().findViewById(R.id.action_bar_toolbar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before super.onAttach runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the two bound controls, and any other view is
        // ignored.
        if (v == this.forgotPasswordButton) {
            try {
                this.activity.launchResetPassword();
            } catch (URISyntaxException e2) {
                // A URISyntaxException from the reset launch is logged, and the tap has no other
                // effect.
                this.logger.error("Failed to launch reset password", e2);
            }
        } else if (v == this.submitButton) {
            this.logger.debug("loginSubmit");
            captureCredentials();
            // The Done-key path reaches this method without the text watcher's check, so emptiness
            // is checked again here. The four-character minimum is not applied again.
            if (TextUtils.isEmpty(this.username) || TextUtils.isEmpty(this.password)) {
                this.activity.showAlert(getString(R.string.alert_login_failed), getString(R
                        .string.alert_missing_fields_login));
            } else {
                // Locks the form for the asynchronous login; the error or result observer unlocks
                // it.
                setLoading(true);
                KeyboardUtils.hideKeyboard(this.activity, this.activity.getCurrentFocus());
                NativeLoginViewModel viewModel = this.viewModel;
                String username = this.username;
                String password = this.password;
                // Needs arguments that hold TOKEN_TYPE. Missing arguments throw on
                // getSerializable, and a missing key fails checkNotNullParameter below.
                LoginType loginType = (LoginType) getArguments().getSerializable("TOKEN_TYPE");
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(username, "userName");
                Intrinsics.checkNotNullParameter(password, "password");
                Intrinsics.checkNotNullParameter(loginType, "authType");
                // The view model runs the login in its own coroutine, which outlives this view.
                viewModel.login(username, password, loginType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = this.requireActivity();
        // Reuse the activity's view model, or create it with the activity's default factory, so the
        // fragment and its activity share one instance.
        this.viewModel = new ViewModelProvider(activity).get(NativeLoginViewModel.class);
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        View fragment = inflater.inflate(R.layout.login, container, false);
        this.usernameField = (EditText) fragment.findViewById(R.id.LoginUsernameValue);
        this.passwordField = (EditText) fragment.findViewById(R.id.LoginPasswordValue);
        this.forgotPasswordButton = fragment.findViewById(R.id.ForgotPasswordButton);
        this.submitButton = (ProgressButton) fragment.findViewById(R.id.LoginButtonSubmit);
        this.forgotPasswordButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        // Starts with progress off; onActivityCreated then applies the stored loading flag.
        this.submitButton.stopLoading();
        // One watcher is shared by both fields, so editing either one re-evaluates whether submit
        // is enabled.
        this.usernameField.addTextChangedListener(this.textWatcher);
        this.passwordField.addTextChangedListener(this.textWatcher);
        this.passwordField.setOnEditorActionListener(new SubmitOnEditorActionListener(this));
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after every edit of either field. Example: username "a" with password "abc" keeps
     * submit disabled, and typing a fourth password character enables it.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            NormalLoginFragment loginFragment = NormalLoginFragment.this;
            loginFragment.captureCredentials();
            if (!TextUtils.isEmpty(loginFragment.username) && !TextUtils.isEmpty(loginFragment.password) &&
                    loginFragment.password.length() >= 4) {
                loginFragment.submitButton.setEnabled(true);
            } else {
                loginFragment.submitButton.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    static {
        DEFAULT_VALUE = 0;
    }
}
