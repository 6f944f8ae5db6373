package app.login2;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

public final class SubmitOnEditorActionListener implements TextView.OnEditorActionListener {
    public final NormalLoginFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        NormalLoginFragment fragment = this.fragment;
        int defaultValue = NormalLoginFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
        boolean clicked = false;
        // 6 is EditorInfo.IME_ACTION_DONE. The keyboard is hidden and the submit tap is reused.
        // Other actions return false so the system handles them.
        if (actionId == 6) {
            ((InputMethodManager)fragment.getActivity().getSystemService("input_method"))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
            fragment.onClick(fragment.submitButton);
            clicked = true;
        }
        return clicked;
    }

    public SubmitOnEditorActionListener(NormalLoginFragment fragment) {
        this.fragment = fragment;
    }
}
