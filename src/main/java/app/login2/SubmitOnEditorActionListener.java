/*
 * Lets the keyboard's Done action act as the login submit. It hides the soft keyboard and passes
 * the fragment's submit button to its onClick.
 */
package app.login2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

public final class SubmitOnEditorActionListener implements TextView.OnEditorActionListener {
    public final NormalLoginFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        NormalLoginFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        boolean clicked = false;
        // Done hides the keyboard and reuses the submit tap. Other actions return false so the
        // system handles them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
            // This path calls onClick directly, so the button's enabled state does not gate it,
            // but onClick's own empty-field check still applies.
            fragment.onClick(fragment.submitButton);
            clicked = true;
        }
        return clicked;
    }

    public SubmitOnEditorActionListener(NormalLoginFragment fragment) {
        this.fragment = fragment;
    }
}
