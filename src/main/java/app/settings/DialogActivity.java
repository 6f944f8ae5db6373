/*
 * Activity that shows confirmation dialogs described by a ConfirmDialogConfig, hides the soft
 * keyboard when progress starts and finishes itself when the view detaches.
 */
package app.settings;

import android.text.TextUtils;

import com.ixlevik.axon.devicemanager.R;

import app.devicesetup.ui.ScreenView;
import app.ui2.ConfirmClickListener;
import app.ui2.ConfirmDialogConfig;
import app.ui2.DialogHelper;
import app.ui2.GuardedDismissListener;
import app.util.KeyboardUtils;

public class DialogActivity extends ManagedActivity implements ScreenView {

    @Override
    public void showProgress() {
        // Only the keyboard is hidden here; no progress indicator is drawn by this method.
        KeyboardUtils.hideKeyboard(this, getCurrentFocus());
    }

    @Override
    public void setListener(ConfirmDialogConfig config) {
        String confirm = TextUtils.isEmpty(config.buttonText) ? null : config.buttonText;
        // The cancel button text is set only when config.required is true; otherwise there is no
        // negative button.
        String cancel = TextUtils.isEmpty(null) ? (config.required ? getString(R.string.cancel_btn) : null) : null;

        // A positive listener is built whenever buttonText is non-null, even when an empty text
        // has left confirm null.
        ConfirmClickListener positiveListener = config.buttonText != null ? new ConfirmClickListener(config) : null;
        GuardedDismissListener negativeListener = !config.required ? null : new GuardedDismissListener(config);

        // A config with empty button text and required false leaves both buttons null and is
        // rejected with IllegalArgumentException.
        if (confirm == null && cancel == null) {
            throw new IllegalArgumentException("Dialog requires at least one button.");
        }
        // The -1 argument is passed through to the dialog builder unchanged.
        DialogHelper.buildDialog(this, config.title, config.message, -1, confirm, positiveListener,
                cancel, negativeListener);
    }

    @Override
    public void detachView() {
        finish();
    }
}
