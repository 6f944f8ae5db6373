package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the soft keyboard shown for the focused view; a null view does nothing.
     */
    public static void hideKeyboard(Context context, View focused) {
        if (focused == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
