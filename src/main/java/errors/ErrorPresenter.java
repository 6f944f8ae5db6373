package errors;

import app.devicesetup.ui.ProgressView;
import app.login.BasePresenter;
import app.ui2.ResourceStrings;

import com.ixlevik.axon.devicemanager.R;

import results.ResultNavigator;

/**
 * Shows one error message. With ok, the screen offers an OK button that hands the dismissal to the
 * host's onFinish; without it, only back leaves the screen.
 */
public class ErrorPresenter extends BasePresenter<ProgressView, ResultNavigator> {
    public final String message;
    public final ResourceStrings resources;
    public final boolean ok;

    public ErrorPresenter(String message, ResourceStrings resources, boolean ok) {
        this.message = message;
        this.resources = resources;
        this.ok = ok;
    }

    /**
     * A missing message shows the generic error text.
     */
    @Override
    public void onAttach() {
        view.showError(message != null ? message : resources.context.getString(R.string.error), ok);
    }

    public void onOk() {
        model.onFinish();
    }
}
