/*
 * Builds a required confirm dialog from the presenter's resources and passes it to the presenter's
 * model. A click alone unassigns nothing; the UnassignAllCallback acts only once the user
 * confirms.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.View;

import com.ixlevik.axon.devicemanager.R;

import app.ui2.ConfirmDialogConfig;
import presenter.DeviceAssignedPresenter;
import presenter.UnassignAllCallback;

/**
 * Asks before the assigned devices go back to the agency.
 */
public final class UnassignClickListener implements View.OnClickListener {
    public final DeviceAssignedPresenter presenter;

    public UnassignClickListener(DeviceAssignedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        Context context = presenter.resources.context;
        ConfirmDialogConfig.ConfigBuilder builder = new ConfirmDialogConfig.ConfigBuilder();
        builder.title = context.getString(R.string.unassign_confirm_title);
        builder.message = context.getString(R.string.unassign_confirm_message);
        builder.buttonText = context.getString(R.string.unassign);
        // A new callback is made for each click and wraps the same presenter.
        builder.callback = new UnassignAllCallback(presenter);
        builder.required = true;
        presenter.model.setListener(builder.build());
    }
}
