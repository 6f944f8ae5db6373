/*
 * Shows an error in the host container. setPresenter first inflates the layout through the
 * superclass and then keeps the presenter as an ErrorPresenter. showError then fills in the
 * message, shows or hides the OK button, and has the button call the presenter's onOk. showError
 * looks up views in the inflated layout, so it must come after setPresenter.
 */
package results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import errors.ErrorPresenter;
import navigation.RegistrationNavigator;

import com.ixlevik.axon.devicemanager.R;

/**
 * The error screen: the message and, when the error may be dismissed, an OK button.
 */
public class ResultNavigator extends RegistrationNavigator<ErrorPresenter> {
    public ErrorPresenter presenter;

    public ResultNavigator(ViewGroup container, DeviceInfoBuilder infoBuilder) {
        super(container, infoBuilder);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        super.setPresenter(presenter);
        // A presenter that is not an ErrorPresenter fails here with ClassCastException, after the
        // layout has already been added.
        this.presenter = (ErrorPresenter) presenter;
    }

    public void showError(String message, boolean ok) {
        ((TextView) findView(R.id.error_message_text)).setText(message);
        View okButton = findView(R.id.error_ok_button);
        okButton.setVisibility(ok ? View.VISIBLE : View.GONE);
        // The click listener is set even when the button is hidden, and it reads the presenter
        // field at click time.
        okButton.setOnClickListener(v -> presenter.onOk());
    }

    @Override
    public int getLayoutId() {
        return R.layout.error_screen_layout;
    }

    @Override
    public String getScreenName() {
        return "Error";
    }
}
